// Stand-in for the VR SDK's FieldOfView: an eye's four half angles in degrees.
package com.google.vr.sdk.base;

public class FieldOfView {
  public float left = 40f, right = 40f, bottom = 40f, top = 40f;

  /** The angles as { left, right, bottom, top }. */
  public float[] sz() {
    return new float[] { left, right, bottom, top };
  }
}
