package se.meltafen.vrtv;

import se.meltafen.subtitle.SubtitleParser;

/**
 * Told on the UI thread what SubtitleLoader found: the parsed subtitles, or null when there are
 * none.
 */
interface SubtitleCallback {
    /**
     * parser is also null when every existing candidate failed to read.
     */
    void onSubtitlesLoaded(SubtitleParser parser);
}
