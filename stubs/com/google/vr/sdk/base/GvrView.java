// Stand-in for the VR SDK's GvrView. It drives its StereoRenderer as a device would: once the
// view is resumed and laid out the surface is created and sized, then frames run on the main
// looper (new frame, the left and right eye on half-width viewports or one eye in mono, finish
// frame).
// Queued events run on that loop and a tap is the viewer's trigger. There is no head tracker:
// the head pose stays the identity. The GL version and the display switches (distortion, settings
// button, alignment marker, neck model, async reprojection) have nothing here to act on.
package com.google.vr.sdk.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Unlike the SDK's GvrView, which is a GL surface view, this is a plain View: no GL context is
 * made, and renderer callbacks run on the main thread.
 */
public class GvrView extends View {
  /**
   * Frames are paced by this fixed timer, not by the display's vsync.
   */
  private static final long FRAME_MILLIS = 16;
  private static final float INTERPUPILLARY = 0.064f;

  public interface StereoRenderer {
    void onSurfaceCreated();

    void setSize(int width, int height);

    void onRendererResume();

    void onNewFrame(HeadTransform headTransform);

    void onDrawEye(Eye eye);

    void onFinishFrame(Viewport viewport);
  }

  /** The viewer this view is paired with. */
  public static class ViewerParams {
    /** Whether the viewer has a magnet trigger. */
    public boolean aRm = true;
  }

  /** The VR runtime's switches. */
  public static class Api {
    /** Turns async reprojection on or off. */
    public void ah(boolean enabled) {
    }
  }

  public final Api aRb = new Api();
  private final ViewerParams viewerParams = new ViewerParams();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final HeadTransform headTransform = new HeadTransform();
  private final Eye leftEye = new Eye(Eye.Type.LEFT), rightEye = new Eye(Eye.Type.RIGHT),
      monoEye = new Eye(Eye.Type.MONOCULAR);
  private final Viewport frameViewport = new Viewport();
  private final float[] headView = new float[16];
  private StereoRenderer renderer;
  private boolean stereoMode = true;
  private boolean surfaceCreated, running, resumed;
  private int surfaceWidth, surfaceHeight;
  private float downX, downY;

  private final Runnable frame = new Runnable() {
    @Override
    public void run() {
      drawFrame();
      if (running)
        handler.postDelayed(this, FRAME_MILLIS);
    }
  };

  public GvrView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setRenderer(StereoRenderer renderer) {
    this.renderer = renderer;
  }

  public void setEGLContextClientVersion(int version) {
  }

  /** Runs the event on the render loop. */
  public void queueEvent(Runnable event) {
    handler.post(event);
  }

  public void setStereoModeEnabled(boolean enabled) {
    stereoMode = enabled;
  }

  public void setDistortionCorrectionEnabled(boolean enabled) {
  }

  public void setSettingsButtonEnabled(boolean enabled) {
  }

  public void setAlignmentMarkerEnabled(boolean enabled) {
  }

  public void setNeckModelEnabled(boolean enabled) {
  }

  public ViewerParams getGvrViewerParams() {
    return viewerParams;
  }

  /** Recentres the head tracker. */
  public void st() {
    android.opengl.Matrix.setIdentityM(headTransform.aRz, 0);
  }

  public void onResume() {
    resumed = true;
    if (!running && renderer != null) {
      running = true;
      handler.post(frame);
    }
  }

  public void onPause() {
    running = false;
    handler.removeCallbacks(frame);
  }

  private void drawFrame() {
    int width = getWidth(), height = getHeight();
    if (width == 0 || height == 0)
      return;
    if (!surfaceCreated) {
      surfaceCreated = true;
      resumed = false;
      renderer.onSurfaceCreated();
    } else if (resumed) {
      resumed = false;
      renderer.onRendererResume();
    }
    if (width != surfaceWidth || height != surfaceHeight) {
      surfaceWidth = width;
      surfaceHeight = height;
      renderer.setSize(width, height);
    }
    renderer.onNewFrame(headTransform);
    headTransform.c(headView);
    if (stereoMode) {
      leftEye.aQH.setViewport(0, 0, width / 2, height);
      rightEye.aQH.setViewport(width / 2, 0, width / 2, height);
      leftEye.setEyeView(headView, INTERPUPILLARY);
      rightEye.setEyeView(headView, INTERPUPILLARY);
      renderer.onDrawEye(leftEye);
      renderer.onDrawEye(rightEye);
    } else {
      monoEye.aQH.setViewport(0, 0, width, height);
      monoEye.setEyeView(headView, INTERPUPILLARY);
      renderer.onDrawEye(monoEye);
    }
    frameViewport.setViewport(0, 0, width, height);
    renderer.onFinishFrame(frameViewport);
  }

  /** A tap, a touch that ends where it began, pulls the trigger of the hosting GvrActivity. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
        && Math.hypot(event.getX() - downX, event.getY() - downY)
            < ViewConfiguration.get(getContext()).getScaledTouchSlop()
        && getContext() instanceof GvrActivity) {
      ((GvrActivity) getContext()).onCardboardTrigger();
    }
    return true;
  }
}
