/*
 * Timer task that restarts the activity's video player.
 */
package se.meltafen.vrtv;

import android.os.SystemClock;

import java.util.TimerTask;

final class ResumePlaybackTask extends TimerTask {
    final DisplayActivity activity;

    final long delay;

    ResumePlaybackTask(DisplayActivity activity, long delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public final void run() {
        activity.videoPlayer.start();
        // pauseTime must hold the elapsedRealtime reading taken at pause; for example, paused at
        // 5000 ms and resumed at 8000 ms leaves 3000.
        activity.pauseTime = SystemClock.elapsedRealtime() - activity.pauseTime;
    }
}
