/*
 * Integer constants for four view modes, 2D, side-by-side, top-bottom and 360, numbered 1 to 4.
 */
package se.meltafen.vrui;

public final class ViewModes {
  public final static int MODE_2D = 1, MODE_SIDE_BY_SIDE = 2,
      MODE_TOP_BOTTOM = 3, MODE_360 = 4;
  private final static int[] MODES = { MODE_2D, MODE_SIDE_BY_SIDE,
      MODE_TOP_BOTTOM, MODE_360 };

  protected ViewModes() {
  }

}
