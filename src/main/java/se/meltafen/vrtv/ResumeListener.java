/*
 * Positive button of the resume dialog: launches the VR or regular player with the fragment's
 * currentVideo as it stands, including its stored lastPosition. It then remembers and saves that
 * video. The extras match those PlayClickListener sends for an immediate start.
 */
package se.meltafen.vrtv;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

final class ResumeListener implements DialogInterface.OnClickListener {
    final PlayClickListener clickListener;

    ResumeListener(PlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FileSelectFragment fragment = this.clickListener.fragment;
        Intent intent;
        if (fragment.vrPlayerBox.isChecked()) {
            intent = new Intent(fragment.activity, DisplayActivity.class);
        } else {
            intent = new Intent(fragment.activity, RegularPlayerActivity.class);
        }
        intent.putExtra("screenType", fragment.currentVideo.screenType);
        intent.putExtra("videoType", fragment.currentVideo.videoType);
        intent.putExtra("projectionType", fragment.currentVideo.projectionType);
        intent.putExtra("dataSource", fragment.currentVideo.dataSource);
        // The stored position is passed unchanged, which is what makes this a resume.
        intent.putExtra("lastPos", fragment.currentVideo.lastPosition);
        intent.putExtra("vrmode", fragment.headsetModeBox.isChecked());

        // Stays 1 when pref_screenSize does not parse as a float.
        float screenSize = 1;
        try {
            screenSize = Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(fragment.activity).getString("pref_screenSize", "1.0f"));
        } catch (NumberFormatException e) {
        }
        intent.putExtra("videoSize", screenSize);
        RecentFilesRegistry.getInstance().remember(fragment.currentVideo);
        RecentFilesRegistry.getInstance().save(fragment.activity);
        fragment.startActivity(intent);
    }
}
