package se.meltafen.vrtv;

import android.view.View;

/**
 * A tap on the image shows or hides the controls.
 */
final class ToggleClickListener implements View.OnClickListener {
    final RegularPlayerActivity activity;

    ToggleClickListener(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Showing finishes later in ShowControlsRunnable, after toggle() has brought the system
        // bars back.
        activity.toggle();
    }
}
