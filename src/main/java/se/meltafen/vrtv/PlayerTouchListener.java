package se.meltafen.vrtv;

import android.view.MotionEvent;
import android.view.View;

/**
 * Restarts the 3 s auto-hide on every touch of a control; the touch goes on to the control.
 */
final class PlayerTouchListener implements View.OnTouchListener {
    final RegularPlayerActivity activity;

    PlayerTouchListener(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every touch restarts the countdown, so the controls stay up while the user keeps using
        // them.
        activity.scheduleAutoHide(3000);
        // False leaves the event unconsumed, so the control still gets its own touch and click.
        return false;
    }
}
