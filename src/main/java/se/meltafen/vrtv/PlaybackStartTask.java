package se.meltafen.vrtv;

import se.dev.vrtv.free.R;

/**
 * Runs once the player has started a source: playback moves to the stored position and the
 * button offers pause.
 */
final class PlaybackStartTask implements Runnable {
    final RegularPlayerActivity activity;

    PlaybackStartTask(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With no player, nothing changes, not even the button.
        if (activity.player == null)
            return;
        // A position of 0 means start from the beginning, so no seek is made.
        if (activity.playbackState.lastPosition > 0)
            activity.player.seekTo(activity.playbackState.lastPosition);
        // The button offers pause only after the seek.
        activity.playPauseButton.setImageResource(R.drawable.ic_pause_white_24dp);
    }
}
