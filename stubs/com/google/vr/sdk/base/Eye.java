// Stand-in for the VR SDK's Eye: one eye of a frame with its view, viewport, field of view and a
// projection cache the renderer fills.
package com.google.vr.sdk.base;

import android.opengl.Matrix;

public class Eye {
  public static final class Type {
    public static final int MONOCULAR = 0, RIGHT = 1, LEFT = 2;
  }

  public final int type;
  /** Viewport and field of view. */
  public final Viewport aQH = new Viewport();
  public final FieldOfView aQI = new FieldOfView();
  /** Projection cache: dirty flag, matrix, and the near and far planes it was made for. */
  public boolean aQJ = true;
  public float[] aQK;
  public float aQL, aQM;
  private final float[] eyeView = new float[16];

  public Eye(int type) {
    this.type = type;
    Matrix.setIdentityM(eyeView, 0);
  }

  public float[] getEyeView() {
    return eyeView;
  }

  /** The eye's view is the head view moved by half the distance between the eyes. */
  void setEyeView(float[] headView, float interpupillary) {
    float offset = type == Type.LEFT ? interpupillary / 2 : type == Type.RIGHT ? -interpupillary / 2 : 0;
    Matrix.setIdentityM(eyeView, 0);
    Matrix.translateM(eyeView, 0, offset, 0, 0);
    Matrix.multiplyMM(eyeView, 0, eyeView.clone(), 0, headView, 0);
  }
}
