/*
 * When a hide animation ends, marks the activity's controls as hidden and makes the controls view
 * invisible.
 */
package se.meltafen.vrtv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideControlsAnimatorListener extends AnimatorListenerAdapter {

    final RegularPlayerActivity activity;

    HideControlsAnimatorListener(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The flag is updated together with the visibility, so the activity's record matches what
        // is on screen.
        activity.controlsVisible = false;
        activity.controlsView.setVisibility(View.INVISIBLE);
    }
}
