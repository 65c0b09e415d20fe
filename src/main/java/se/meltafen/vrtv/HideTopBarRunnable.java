package se.meltafen.vrtv;

import android.view.View;

/**
 * Closes the brightness panel once it has been laid out, leaving it as fadeOut does, so that the
 * menu's fadeIn opens it.
 */
final class HideTopBarRunnable implements Runnable {
    final RegularPlayerActivity activity;

    HideTopBarRunnable(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.brightnessLayout.setAlpha(0f);
        activity.brightnessLayout.setTranslationY(-activity.brightnessLayout.getHeight());
        activity.brightnessLayout.setVisibility(View.GONE);
    }
}
