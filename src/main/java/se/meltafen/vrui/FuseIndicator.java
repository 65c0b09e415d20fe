package se.meltafen.vrui;

import android.opengl.Matrix;

import com.google.vr.sdk.base.Eye;

/**
 * The gaze ring. While a fuse runs, a copy of the ring grows inside it with the progress, 0 to 1.
 */
public final class FuseIndicator extends UiElement {
  public float progress;

  public FuseIndicator(RenderState context) {
    super(context);
    passive = true;
  }

  @Override
  public void drawEye(Eye eye, GazeTarget target) {
    super.drawEye(eye, target);
    if (progress > 0f) {
      // Scaled after the full ring is drawn, so the copy shrinks within the ring's plane.
      Matrix.scaleM(worldMatrix, 0, progress, progress, 1f);
      super.drawEye(eye, target);
    }
  }
}
