package se.meltafen.vrtv;

import android.view.View;

/**
 * A tap on the picture shows or hides the controls.
 */
final class OverlayClickListener implements View.OnClickListener {
    final RegularPlayerActivity activity;

    OverlayClickListener(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // toggle decides from the activity's state; this listener keeps none.
        activity.toggle();
    }
}
