package se.meltafen.vrtv;

import android.view.View;

/**
 * Second half of hide(), run once the controls have slid out: the action bar goes and the system
 * bars make way for the picture until the user swipes them back.
 */
final class ImmersiveModeRunnable implements Runnable {
    final RegularPlayerActivity activity;

    ImmersiveModeRunnable(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        android.support.v7.a.a_2 ab = activity.aC().aD();
        // With no ab, only the system bars hide.
        if (ab != null)
            ab.hide();
        // With STICKY, bars swiped in show briefly and hide again. The LAYOUT flags keep the
        // content laid out as if the bars were gone, so the picture does not jump.
        activity.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
