package se.meltafen.vrtv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Removes a faded-out panel from the layout once its animation has played out.
 */
final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    final View view;

    HideOnAnimationEndListener(RegularPlayerActivity activity, View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE comes only at the end, so the panel stays visible while it fades. A cancelled
        // animation also ends here.
        view.setVisibility(View.GONE);
    }
}
