package se.meltafen.vrtv;

import android.view.View;

/**
 * The cardboard button of a mono start enters stereo: the next frame switches the view and the
 * button goes.
 */
final class CardboardButtonListener implements View.OnClickListener {
    final DisplayActivity activity;

    CardboardButtonListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only sets the flag; the next frame reads it and switches to stereo.
        activity.stereoEnabled = true;
        // INVISIBLE keeps the button's space in the layout.
        activity.cardboardButton.setVisibility(View.INVISIBLE);
    }
}
