/*
 * Enables the headset-mode checkbox only while the VR player checkbox is checked, so it is
 * unavailable when the regular player is chosen.
 */
package se.meltafen.vrtv;

import android.widget.CompoundButton;

final class VrPlayerCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FileSelectFragment fragment;

    VrPlayerCheckListener(FileSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.fragment.headsetModeBox.setEnabled(true);
        } else {
            this.fragment.headsetModeBox.setEnabled(false);
        }
    }
}
