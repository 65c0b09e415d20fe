package se.meltafen.vrtv;

import android.media.MediaPlayer;

/**
 * Player on the libVLC engine (loaded by LibVLC.init), which opens more formats than the
 * platform's player.
 */
public final class VlcMediaPlayer extends MediaPlayerWrapper {
    @Override
    final MediaPlayer createPlayer() {
        // Returned as the platform MediaPlayer type, so the wrapper drives it through that API.
        return new org.videolan.libvlc.MediaPlayer();
    }
}
