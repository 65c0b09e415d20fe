package se.meltafen.vrtv;

import java.util.TimerTask;

final class StartPlaybackTask extends TimerTask {
    final DisplayActivity activity;

    StartPlaybackTask(DisplayActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the Timer's own thread, not the UI thread.
     */
    @Override
    public final void run() {
        new StringBuilder("OnDelayedStart starting, time = ").append(System.currentTimeMillis());
        activity.videoPlayer.start();
    }
}
