package se.meltafen.vrtv;

import se.meltafen.subtitle.SubtitleParser;

/**
 * Gives the 2D player the subtitles found beside its video; they show at once when there are
 * some.
 */
final class MediaInfoHandler implements SubtitleCallback {
    final RegularPlayerActivity activity;

    MediaInfoHandler(RegularPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubtitlesLoaded(SubtitleParser parser) {
        activity.subtitleTrack = parser;
        // A null parser turns subtitles off.
        activity.subtitlesEnabled = parser != null;
        // The options menu is built again with the new state.
        activity.invalidateOptionsMenu();
    }
}
