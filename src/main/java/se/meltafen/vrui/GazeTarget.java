package se.meltafen.vrui;

import android.opengl.Matrix;

/**
 * Something that can be looked at: the square from -1 to 1 in the plane z = 0 of its hitMatrix,
 * which places it in the frame the UI is laid out in (the screen calibration's).
 */
public class GazeTarget {
  public final RenderState context;
  public float[] hitMatrix = new float[16];
  /** Passive targets are looked at but never fire. */
  public boolean passive;
  public boolean hidden;
  public float alpha = 1f;
  /** Where the last gaze met the target's plane, in its own units (-1 to 1 across). */
  public float gazeX, gazeY;

  private final float[] toLocal = new float[16];
  private final float[] scratch = new float[16];
  private final float[] origin = new float[4];
  private final float[] direction = new float[4];

  public GazeTarget(RenderState context) {
    this.context = context;
    Matrix.setIdentityM(hitMatrix, 0);
  }

  /**
   * Casts the gaze of the head pose (a view matrix: the head looks down its -z) onto the target's
   * plane and tells whether it meets the target in front of the viewer.
   */
  public boolean isGazedAt(float[] headPose) {
    // Infinity means no hit, also for the early returns below.
    gazeX = gazeY = Float.POSITIVE_INFINITY;
    if (hidden)
      return false;
    // With head tracking the UI frame is screenMatrix, so the full placement is screenMatrix times
    // hitMatrix.
    if (context.headTracking.enabled)
      Matrix.multiplyMM(scratch, 0, context.screenMatrix, 0, hitMatrix, 0);
    else
      System.arraycopy(hitMatrix, 0, scratch, 0, 16);
    // A placement that cannot be inverted, e.g. with zero scale, cannot be looked at.
    if (!Matrix.invertM(toLocal, 0, scratch, 0))
      return false;
    if (context.headTracking.enabled) {
      // The inverted view matrix maps head space to the world, so toLocal then maps head space
      // into the target's.
      Matrix.invertM(scratch, 0, headPose, 0);
      Matrix.multiplyMM(toLocal, 0, toLocal.clone(), 0, scratch, 0);
    }
    // The eye at the head's origin and its -z gaze direction (w = 0, so no translation), both in
    // target space.
    Matrix.multiplyMV(origin, 0, toLocal, 0, new float[] { 0f, 0f, 0f, 1f }, 0);
    Matrix.multiplyMV(direction, 0, toLocal, 0, new float[] { 0f, 0f, -1f, 0f }, 0);
    // t is where the ray reaches z = 0. A zero divisor gives infinity or NaN, which the next check
    // rejects. t <= 0 means the plane is behind the viewer.
    float t = -origin[2] / direction[2];
    if (direction[2] == 0f || t <= 0f)
      return false;
    gazeX = origin[0] + t * direction[0];
    gazeY = origin[1] + t * direction[1];
    // Points on the edge count as a hit.
    return Math.abs(gazeX) <= 1f && Math.abs(gazeY) <= 1f;
  }

  /** Fires the target when it is looked at, shown and not passive; tells whether it fired. */
  public boolean onTrigger(float[] headPose) {
    return !passive && isGazedAt(headPose);
  }

  public void setAlpha(float alpha) {
    this.alpha = alpha;
  }

  public void hide() {
    hidden = true;
  }

  public void show() {
    hidden = false;
  }
}
