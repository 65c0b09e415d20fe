package se.meltafen.vrtv;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button, whatever "which" is, only dismisses.
        dialog.dismiss();
    }
}
