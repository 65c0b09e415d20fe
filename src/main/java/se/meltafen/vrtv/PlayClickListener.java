/*
 * Handles the play button. It copies the spinner selections into the fragment's currentVideo, then
 * either asks whether to resume an earlier position or launches the VR or regular player at once.
 * The intent extras carry the types, data source, position, headset mode and the pref_screenSize
 * preference as a float. The video is remembered in RecentFilesRegistry and saved before the
 * activity starts. Images never get the resume question.
 */
package se.meltafen.vrtv;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import se.dev.vrtv.free.R;

final class PlayClickListener implements View.OnClickListener {
    final FileSelectFragment fragment;

    PlayClickListener(FileSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With no configured file, a PlaybackState is built from initialPath so the assignments
        // below have a target.
        if (this.fragment.currentVideo == null) {
            this.fragment.currentVideo = new PlaybackState(this.fragment.initialPath);
        }

        // The spinner values recorded by onItemSelected replace the types init loaded.
        this.fragment.currentVideo.screenType = this.fragment.selectedScreenType;
        this.fragment.currentVideo.videoType = this.fragment.selectedVideoType;
        this.fragment.currentVideo.projectionType = this.fragment.selectedProjection;

        boolean isImage = false;
        String mimeType = FileSelectFragment.getType(this.fragment.currentVideo.dataSource);
        if (mimeType != null && mimeType.startsWith("image/")) {
            isImage = true;
        }

        // The dialog's resume and start-over listeners build the intent; this branch starts
        // nothing itself.
        if (this.fragment.currentVideo.lastPosition != 0 && !isImage) {
            // seems to have played this before
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.activity)
                .setTitle(this.fragment.activity.getString(R.string.resumedialog_title))
                .setMessage(this.fragment.activity.getString(R.string.resumedialog_message))
                .setPositiveButton(this.fragment.activity.getString(R.string.resumedialog_resume), new ResumeListener(this))
                .setNegativeButton(this.fragment.activity.getString(R.string.resumedialog_startover), new StartOverListener(this));
            builder.show();
        } else {
            Intent intent;
            if (this.fragment.vrPlayerBox.isChecked()) {
                intent = new Intent(this.fragment.activity, DisplayActivity.class);
            } else {
                intent = new Intent(this.fragment.activity, RegularPlayerActivity.class);
            }
            intent.putExtra("screenType", this.fragment.currentVideo.screenType);
            intent.putExtra("videoType", this.fragment.currentVideo.videoType);
            intent.putExtra("projectionType", this.fragment.currentVideo.projectionType);
            intent.putExtra("dataSource", this.fragment.currentVideo.dataSource);
            intent.putExtra("lastPos", this.fragment.currentVideo.lastPosition);
            intent.putExtra("vrmode", this.fragment.headsetModeBox.isChecked());

            // Stays 1 when pref_screenSize does not parse. The default "1.0f" does parse, because
            // Float.parseFloat accepts a trailing f.
            float screenSize = 1;
            try {
                screenSize = Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(this.fragment.activity).getString("pref_screenSize", "1.0f"));
            } catch (NumberFormatException e) {
            }
            intent.putExtra("videoSize", screenSize);

            // The registry is saved right away rather than waiting for the fragment's onPause.
            RecentFilesRegistry.getInstance().remember(this.fragment.currentVideo);
            RecentFilesRegistry.getInstance().save(this.fragment.activity);
            this.fragment.startActivity(intent);
        }
    }
}
