package se.meltafen.vrtv;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;

/**
 * A media engine as the players use it. Setting a source opens it and starts playback; the
 * listener hears when it has started, its size and its position.
 */
public interface Player {
    /**
     * Called first, before any other method.
     */
    void initialize(Context context);

    void setListener(PlaybackListener listener);

    /**
     * Video goes to this surface (the VR screen's texture).
     */
    void setSurface(Surface surface);

    /**
     * Video goes to this view (the 2D player).
     */
    void setVideoView(SurfaceView view);

    void setDataSource(String path);

    void setDataSource(Context context, Uri uri);

    void play();

    void pause();

    /**
     * Closes the source; a new one can be set afterwards.
     */
    void stop();

    /**
     * Nothing may be called after release.
     */
    void release();

    boolean isPlaying();

    /**
     * In milliseconds; 0 until the source has opened.
     */
    long getCurrentPosition();

    /**
     * In milliseconds; 0 while unknown.
     */
    long getDuration();

    /**
     * In milliseconds; ignored until the source has opened.
     */
    void seekTo(long position);

    /**
     * Selects the next audio track. After the last one comes "no track", returned as -1.
     */
    int cycleAudioTrack();

    /**
     * For a track returned by cycleAudioTrack; -1 gives null.
     */
    String getTrackName(int track);
}
