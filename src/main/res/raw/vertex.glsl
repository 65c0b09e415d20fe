// Textured quads and meshes: position through u_MVP, texture coordinates through u_TexTransform.
uniform mat4 u_MVP;
uniform mat4 u_TexTransform;
attribute vec4 a_Position;
attribute vec2 a_TexCoordIn;
varying vec2 v_TexCoord;

void main() {
  v_TexCoord = (u_TexTransform * vec4(a_TexCoordIn, 0.0, 1.0)).xy;
  gl_Position = u_MVP * a_Position;
}
