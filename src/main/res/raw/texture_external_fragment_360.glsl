// Equirectangular content on a dome or sphere: each pixel samples the longitude and latitude
// it looks at. domesize is the coverage over 180 degrees.
// unCorners holds the four corners of the eye's view and its origin in world space, unViewport
// the eye's viewport; textureOffsets picks the stereo half: (u half, u scale, v half, v scale).
#extension GL_OES_EGL_image_external : require
precision highp float;
const float PI = 3.14159265;
uniform samplerExternalOES texture;
uniform vec3 unCorners[5];
uniform vec4 unViewport;
uniform vec4 textureOffsets;
uniform float domesize;

void main() {
  vec2 t = (gl_FragCoord.xy - unViewport.xy) / unViewport.zw;
  vec3 ray = normalize(mix(mix(unCorners[0], unCorners[1], t.x),
      mix(unCorners[3], unCorners[2], t.x), t.y) - unCorners[4]);
  float longitude = atan(ray.x, -ray.z);
  float latitude = asin(clamp(ray.y, -1.0, 1.0));
  vec2 uv = vec2(longitude / (PI * domesize) + 0.5, latitude / PI + 0.5);
  if (uv.x < 0.0 || uv.x > 1.0) {
    gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);
    return;
  }
  gl_FragColor = texture2D(texture, vec2(textureOffsets.x * 0.5, textureOffsets.z * 0.5)
      + uv * textureOffsets.yw);
}
