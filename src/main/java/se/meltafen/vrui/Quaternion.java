package se.meltafen.vrui;

/**
 * A rotation as { x, y, z, w }, the layout SensorManager.getRotationMatrixFromVector reads. Used
 * by the screen lock to ease the screen after the head.
 */
public final class Quaternion {
  /**
   * Starts as the identity rotation, with w last.
   */
  private final float[] q = { 0f, 0f, 0f, 1f };

  /** The backing array, written in place by callers. */
  public float[] getArray() {
    // Writes to the returned array change this rotation directly.
    return q;
  }

  /**
   * Reads the rotation of a column-major (GL) matrix, the transpose of the row-major ones
   * SensorManager writes, branching on the trace or the largest diagonal entry so the square root
   * stays well above zero.
   */
  public void setFromMatrix(float[] m) {
    // For the identity matrix, the trace is 3, so s is 2 and the result is 0, 0, 0, 1.
    float trace = m[0] + m[5] + m[10];
    if (trace >= 0f) {
      float s = (float) Math.sqrt(trace + 1f);
      float f = 0.5f / s;
      set((m[6] - m[9]) * f, (m[8] - m[2]) * f, (m[1] - m[4]) * f, 0.5f * s);
    } else if (m[0] > m[5] && m[0] > m[10]) {
      float s = (float) Math.sqrt(1f + m[0] - m[5] - m[10]);
      float f = 0.5f / s;
      set(0.5f * s, (m[4] + m[1]) * f, (m[2] + m[8]) * f, (m[6] - m[9]) * f);
    } else if (m[5] > m[10]) {
      float s = (float) Math.sqrt(1f + m[5] - m[0] - m[10]);
      float f = 0.5f / s;
      set((m[4] + m[1]) * f, 0.5f * s, (m[9] + m[6]) * f, (m[8] - m[2]) * f);
    } else {
      float s = (float) Math.sqrt(1f + m[10] - m[0] - m[5]);
      float f = 0.5f / s;
      set((m[2] + m[8]) * f, (m[9] + m[6]) * f, 0.5f * s, (m[1] - m[4]) * f);
    }
  }

  private void set(float x, float y, float z, float w) {
    q[0] = x;
    q[1] = y;
    q[2] = z;
    q[3] = w;
  }

  public void normalize() {
    float length = (float) Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
    // A zero quaternion is left as it is rather than divided by zero.
    if (length > 0f)
      set(q[0] / length, q[1] / length, q[2] / length, q[3] / length);
  }

  /**
   * Writes into out the rotation the fraction t of the way from this one to target, along the
   * shorter arc. Nearly equal rotations are blended linearly.
   */
  public void slerp(Quaternion target, Quaternion out, float t) {
    float[] b = target.q;
    float dot = q[0] * b[0] + q[1] * b[1] + q[2] * b[2] + q[3] * b[3];
    float sign = 1f;
    // q and -q give the same rotation. Negating the target's weight makes the blend take the
    // shorter arc.
    if (dot < 0f) {
      dot = -dot;
      sign = -1f;
    }
    float wa = 1f - t, wb = t;
    // Near a dot of 1, sin(angle) approaches zero, so the linear weights are kept. Their result is
    // not unit length, so callers normalize.
    if (dot < 0.9995f) {
      double angle = Math.acos(dot);
      double sin = Math.sin(angle);
      wa = (float) (Math.sin(wa * angle) / sin);
      wb = (float) (Math.sin(wb * angle) / sin);
    }
    wb *= sign;
    // Every component is computed before out is written, so out may be this quaternion or target.
    out.set(wa * q[0] + wb * b[0], wa * q[1] + wb * b[1], wa * q[2] + wb * b[2],
        wa * q[3] + wb * b[3]);
  }
}
