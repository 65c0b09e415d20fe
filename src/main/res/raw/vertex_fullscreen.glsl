// A quad covering the viewport; the fragment shader works out where each pixel looks.
attribute vec2 position;

void main() {
  gl_Position = vec4(position, 0.0, 1.0);
}
