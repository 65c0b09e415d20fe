package se.meltafen.vrui;

import android.opengl.Matrix;

/**
 * Draws the room of the loaded EnvironmentData, seen from inside, and hands on where the data
 * puts the screen. setup() runs on the GL thread and answers false until the data is loaded.
 */
public final class EnvironmentRenderer extends UiElement {
  public float[] screenPosition;
  public float[] screenDimensions;
  public float uiScale = 0.5f;
  /** Set by the caller once setup() succeeded and the screen was laid out for it. */
  public boolean loaded;

  public EnvironmentRenderer(RenderState context) {
    super(context);
    passive = true;
  }

  @Override
  public boolean setup() {
    EnvironmentData data = EnvironmentData.getInstance();
    // Until the data is loaded the caller gets false and nothing is built, so the caller can try
    // again.
    if (!data.loaded)
      return false;
    // These arrays are shared with EnvironmentData, not copied.
    screenPosition = data.screenPosition;
    screenDimensions = data.screenDimensions;
    uiScale = data.uiScale;
    // a holds the minimum x, y, z and b the maximum.
    float[] a = data.roomMin, b = data.roomMax;
    // The six faces as one triangle strip, the faces joined by repeated vertices.
    float[] vertices = new float[] {
        a[0], a[1], a[2], a[0], b[1], a[2], b[0], a[1], a[2], b[0], b[1], a[2], // back
        b[0], b[1], a[2], b[0], a[1], a[2],
        b[0], a[1], a[2], b[0], b[1], a[2], b[0], a[1], b[2], b[0], b[1], b[2], // right
        b[0], b[1], b[2], b[0], a[1], b[2],
        b[0], a[1], b[2], b[0], b[1], b[2], a[0], a[1], b[2], a[0], b[1], b[2], // front
        a[0], b[1], b[2], a[0], a[1], b[2],
        a[0], a[1], b[2], a[0], b[1], b[2], a[0], a[1], a[2], a[0], b[1], a[2], // left
        a[0], b[1], a[2], a[0], a[1], a[2],
        a[0], a[1], a[2], b[0], a[1], a[2], a[0], a[1], b[2], b[0], a[1], b[2], // floor
        b[0], a[1], b[2], a[0], b[1], a[2],
        a[0], b[1], a[2], b[0], b[1], a[2], a[0], b[1], b[2], b[0], b[1], b[2] }; // ceiling
    // Six faces of four vertices plus two repeats between faces: 34 vertices.
    vertexBuffer = floatBuffer(vertices);
    // Every vertex samples the middle of a one-pixel texture of the room's colour.
    float[] texCoords = new float[vertices.length / 3 * 2];
    java.util.Arrays.fill(texCoords, 0.5f);
    texCoordBuffer = floatBuffer(texCoords);
    // The colour is ARGB, as EnvironmentData stores it.
    addTexture(solid(data.roomColor));
    // The room is placed by its corners alone, so it needs no local transform.
    Matrix.setIdentityM(localMatrix, 0);
    return true;
  }
}
