package se.meltafen.vrui.sensor;

import android.opengl.Matrix;

/**
 * A device rotation as a 4x4 row-major matrix, the layout SensorManager writes.
 */
public final class RotationMatrix {
  /**
   * Starts as the identity, so the matrix reads as no rotation until the first sensor event writes
   * it.
   */
  public final float[] matrix = new float[16];

  /**
   * Fills all 16 entries; leaves no zero matrix that a renderer would turn into a collapsed view.
   */
  public RotationMatrix() {
    Matrix.setIdentityM(matrix, 0);
  }
}
