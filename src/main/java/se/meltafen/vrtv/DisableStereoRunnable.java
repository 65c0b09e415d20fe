/*
 * Runnable that calls setStereoModeEnabled(false) on the activity's aQY field whenever it runs.
 */
package se.meltafen.vrtv;

final class DisableStereoRunnable implements Runnable {
    final DisplayActivity activity;

    DisableStereoRunnable(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.aQY.setStereoModeEnabled(false);
    }
}
