package se.meltafen.vrui;

import android.os.SystemClock;
import android.util.Log;

/**
 * Counts rendered frames and logs the frame rate once a second.
 */
public final class FrameTimer {
  private static long start = -1;
  private static int frames;

  public static void tick() {
    long now = SystemClock.elapsedRealtime();
    if (start < 0)
      start = now;
    frames++;
    // E.g. 72 frames over 1000 ms logs 72.0. The count starts at the first tick.
    if (now - start >= 1000) {
      Log.d("VRTV", "fps: " + frames * 1000f / (now - start));
      frames = 0;
      start = now;
    }
  }
}
