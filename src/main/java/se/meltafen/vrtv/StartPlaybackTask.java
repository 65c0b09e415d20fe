/*
 * Timer task that starts the activity's video player when its timer fires, with no other work.
 */
package se.meltafen.vrtv;

import java.util.TimerTask;

final class StartPlaybackTask extends TimerTask {
    final DisplayActivity activity;

    StartPlaybackTask(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.videoPlayer.start();
    }
}
