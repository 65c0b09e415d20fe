/*
 * Runnable that asks the held display activity to load its video each time it runs.
 */
package se.meltafen.vrtv;

final class ActivityActionRunnable implements Runnable {
    final DisplayActivity activity;

    ActivityActionRunnable(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadVideo();
    }
}
