// Stand-in for the VR SDK's GvrActivity: an activity that hosts a GvrView, keeps it in step with
// its own life cycle and gets the view's trigger.
package com.google.vr.sdk.base;

import android.app.Activity;

public class GvrActivity extends Activity {
  /** The hosted view. */
  public GvrView aQY;

  /** Sets the hosted view. */
  public void a(GvrView view) {
    aQY = view;
  }

  /** Called when the viewer's trigger is pulled (a tap on the view). */
  public void onCardboardTrigger() {
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (aQY != null)
      aQY.onResume();
  }

  @Override
  protected void onPause() {
    if (aQY != null)
      aQY.onPause();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // The SDK's GvrActivity shuts its view down here; this only pauses it.
    if (aQY != null)
      aQY.onPause();
    super.onDestroy();
  }
}
