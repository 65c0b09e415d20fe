package se.meltafen.vrui;

import java.util.TimerTask;

/**
 * Resumes a screen's playback when the Timer runs it.
 */
public final class PlayerResumeTask extends TimerTask {
  final VideoPlayer screen;

  public PlayerResumeTask(VideoPlayer screen) {
    this.screen = screen;
  }

  @Override
  public void run() {
    // This runs on the Timer's own thread, not on the UI or GL thread.
    screen.start();
  }
}
