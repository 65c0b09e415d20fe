package se.meltafen.vrtv;

import android.view.View;

/**
 * Second half of showing the controls, run 200 ms after toggle() has brought the system bars
 * back: the action bar and the controls slide in again.
 */
final class ShowControlsRunnable implements Runnable {
    final RegularPlayerActivity activity;

    ShowControlsRunnable(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        android.support.v7.a.a_2 ab = activity.aC().aD();
        if (ab != null)
            ab.show();
        // Made visible before the slide, so the controls are seen moving back into place from
        // their hidden offset.
        activity.controlsView.setVisibility(View.VISIBLE);
        // The listener is cleared so the hide listener of the last slide-out doesn't run again.
        activity.controlsView.animate().translationY(0).setDuration(200).setListener(null);
    }
}
