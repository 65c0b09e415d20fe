// UI elements: a plain texture faded by u_Alpha.
precision mediump float;
uniform sampler2D u_Texture;
uniform float u_Alpha;
varying vec2 v_TexCoord;

void main() {
  vec4 color = texture2D(u_Texture, v_TexCoord);
  gl_FragColor = vec4(color.rgb, color.a * u_Alpha);
}
