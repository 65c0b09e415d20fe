/*
 * Subtitle load callback that, given a parser, stores it in the activity, enables subtitles and
 * adds the two subtitle buttons to the activity's UI element list; given null, it disables
 * subtitles and removes those buttons.
 */
package se.meltafen.vrtv;

import se.meltafen.subtitle.SubtitleParser;

final class PlaybackStateListener implements SubtitleCallback {
    final DisplayActivity activity;

    PlaybackStateListener(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubtitlesLoaded(final SubtitleParser parser) {
        if (parser != null) {
            activity.subtitleParser = parser;
            activity.subtitlesEnabled = true;
            activity.uiElements.add(activity.subtitlesButton);
            activity.uiElements.add(activity.subtitleSizeUpButton);
            // Layout reads the parser just stored, so it must follow the assignments above.
            activity.layoutSubtitles();
            // The subtitles arrive after the surface hid their buttons: lay the buttons out again.
            activity.onRendererResume();
        }
        else {
            activity.subtitlesEnabled = false;
            activity.uiElements.remove(activity.subtitlesButton);
            activity.uiElements.remove(activity.subtitleSizeUpButton);
        }

    }
}
