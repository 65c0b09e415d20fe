package se.meltafen.vrtv;

import android.view.View;

/**
 * Closes the volume panel once it has been laid out, leaving it as fadeOut does, so that the
 * menu's fadeIn opens it.
 */
final class HideBottomBarRunnable implements Runnable {
    final RegularPlayerActivity activity;

    HideBottomBarRunnable(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.volumeLayout.setAlpha(0f);
        // Needs the laid-out height; before layout it is 0 and the panel would not move.
        activity.volumeLayout.setTranslationY(-activity.volumeLayout.getHeight());
        activity.volumeLayout.setVisibility(View.GONE);
    }
}
