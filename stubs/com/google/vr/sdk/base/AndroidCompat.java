// Stand-in for the VR SDK's AndroidCompat, which asks the platform for its VR performance mode.
// This host has no such mode, so there is nothing to ask.
package com.google.vr.sdk.base;

import android.app.Activity;

public class AndroidCompat {
  public static void k(Activity activity) {
  }
}
