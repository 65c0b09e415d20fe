/*
 * Runnable that hides the activity's cardboard button; INVISIBLE keeps its layout space, unlike
 * View.GONE.
 */
package se.meltafen.vrtv;

import android.view.View;

final class HideViewRunnable implements Runnable {
    final DisplayActivity activity;

    HideViewRunnable(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cardboardButton.setVisibility(View.INVISIBLE);
    }
}
