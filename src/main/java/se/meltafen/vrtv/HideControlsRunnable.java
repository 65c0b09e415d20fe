/*
 * Posted with a delay, it hides the player's controls through the activity's hide().
 */
package se.meltafen.vrtv;

/**
 * The auto-hide step scheduled by scheduleAutoHide.
 */
final class HideControlsRunnable implements Runnable {
    final RegularPlayerActivity activity;

    HideControlsRunnable(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hide();
    }
}
