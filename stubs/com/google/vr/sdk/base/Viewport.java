// Stand-in for the VR SDK's Viewport: the part of the surface one eye is drawn into.
package com.google.vr.sdk.base;

public class Viewport {
  public int x, y, width, height;

  public void setViewport(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
