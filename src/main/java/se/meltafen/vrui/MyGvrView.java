package se.meltafen.vrui;

import android.content.Context;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.vr.sdk.base.GvrView;

/**
 * A GvrView that can also be aimed by hand: with setUseManual(true), dragging turns the view,
 * horizontal drags about y (manualAngleY) and vertical ones about x (manualAngleX), and
 * getRotMatrix gives the resulting head rotation.
 */
public class MyGvrView extends GvrView {
  /** Degrees per pixel dragged. */
  static final float DEGREES_PER_PIXEL = 0.2f;
  public float manualAngleX, manualAngleY;
  public final float[] manualRotation = new float[16];
  private boolean useManual;
  private float lastX, lastY;

  public MyGvrView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Matrix.setIdentityM(manualRotation, 0);
  }

  public void setUseManual(boolean useManual) {
    this.useManual = useManual;
  }

  /**
   * This is the live array, rewritten on every drag move, not a copy.
   */
  public float[] getRotMatrix() {
    return manualRotation;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (useManual) {
      // Only moves turn the view. Every event still records its position, so a new drag starts
      // from the touch point instead of jumping.
      if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        manualAngleY += (event.getX() - lastX) * DEGREES_PER_PIXEL;
        manualAngleX += (event.getY() - lastY) * DEGREES_PER_PIXEL;
        // The matrix is rebuilt from the summed angles, x first, then y. For example, a 50-pixel
        // drag turns 10 degrees.
        Matrix.setIdentityM(manualRotation, 0);
        Matrix.rotateM(manualRotation, 0, manualAngleX, 1f, 0f, 0f);
        Matrix.rotateM(manualRotation, 0, manualAngleY, 0f, 1f, 0f);
      }
      lastX = event.getX();
      lastY = event.getY();
    }
    // GvrView still receives every event.
    return super.onTouchEvent(event);
  }
}
