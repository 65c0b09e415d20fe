package se.meltafen.vrtv;

/**
 * Callbacks a Player gives its owner, on the UI thread.
 */
public interface PlaybackListener {
    /**
     * The position, reported about four times a second while a source is open.
     */
    void onPlaybackPosition(long position);

    /**
     * The video size, once the source has opened and whenever the stream changes it.
     */
    void onSizeChangedResume(int width, int height);

    /**
     * The position went back (a seek back, a new source or a restart), so anything that follows
     * the position forward has to start over.
     */
    void onReset();

    /**
     * The source has opened and its playback has begun.
     */
    void onPlaybackStarted();
}
