// Stand-in for the VR SDK's HeadTransform: the head pose of a frame. This host has no head
// tracker, so the pose is the identity.
package com.google.vr.sdk.base;

import android.opengl.Matrix;

public class HeadTransform {
  /** The head's rotation matrix. */
  public final float[] aRz = new float[16];

  public HeadTransform() {
    Matrix.setIdentityM(aRz, 0);
  }

  /** Copies the head view matrix into headView. */
  public void c(float[] headView) {
    System.arraycopy(aRz, 0, headView, 0, 16);
  }
}
