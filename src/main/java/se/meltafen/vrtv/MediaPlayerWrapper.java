/*
 * Adapts MediaPlayer to Player; initialize must run first, since every other method uses the
 * MediaPlayer it creates. Each source goes through open, which attaches the output and prepares in
 * the background. onPrepared then starts playback, tells the listener and starts the run loop on
 * the main looper. That loop reports the position every 250 ms until stop or release removes it.
 * The prepared flag keeps position, duration, seek and track calls away from MediaPlayer until
 * preparation is done; stop resets the player so a new source can be set.
 */
package se.meltafen.vrtv;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Player on the platform's MediaPlayer. A source is prepared in the background and starts once
 * ready; from then on the position is reported every 250 ms until the source is closed.
 */
public class MediaPlayerWrapper implements Player, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, Runnable {
    /**
     * Bound to the main looper, so run and every listener call it makes happen on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private PlaybackListener listener;
    private Surface surface;
    private SurfaceHolder holder;
    /**
     * True only between onPrepared and the next stop or release; until then the getters return 0,
     * -1 or null.
     */
    private boolean prepared;
    /**
     * Carries the wish to play across the asynchronous prepare, so a pause called while preparing
     * keeps onPrepared from starting playback.
     */
    private boolean playWhenReady;
    /**
     * Muting works by volume 0, not by deselecting a track; while it is set, the next cycle starts
     * from the first track.
     */
    private boolean audioMuted;
    /**
     * Not cleared by stop, so it still holds the previous source's last position when a new source
     * starts.
     */
    private long lastPosition;

    /**
     * A subclass can override this to supply its own MediaPlayer instance.
     */
    MediaPlayer createPlayer() {
        return new MediaPlayer();
    }

    @Override
    public final void initialize(Context context) {
        mediaPlayer = createPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public final void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setSurface(Surface surface) {
        this.surface = surface;
        attachDisplay();
    }

    @Override
    public final void setVideoView(SurfaceView view) {
        holder = view.getHolder();
        // A view's surface may not exist yet; surfaceCreated attaches it then.
        holder.addCallback(this);
        attachDisplay();
    }

    /**
     * A Surface takes precedence over the view. The view's holder is used only once its surface is
     * valid, and otherwise surfaceCreated attaches it later.
     */
    private void attachDisplay() {
        if (surface != null)
            mediaPlayer.setSurface(surface);
        else if (holder != null && holder.getSurface() != null && holder.getSurface().isValid())
            mediaPlayer.setDisplay(holder);
    }

    @Override
    public final void setDataSource(String path) {
        // On a bad path or an I/O error the failure is only logged; open is skipped, so nothing is
        // prepared and no callbacks follow.
        try {
            mediaPlayer.setDataSource(path);
            open();
        } catch (IOException | IllegalArgumentException e) {
            Log.e("VRTV", "Can't open " + path);
        }
    }

    @Override
    public final void setDataSource(Context context, Uri uri) {
        try {
            mediaPlayer.setDataSource(context, uri);
            open();
        } catch (IOException | IllegalArgumentException e) {
            Log.e("VRTV", "Can't open " + uri);
        }
    }

    private void open() {
        // A reset player has lost its display, so it is attached again for each source.
        attachDisplay();
        playWhenReady = true;
        // Returns at once; onPrepared arrives later on the looper.
        mediaPlayer.prepareAsync();
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenReady)
            mp.start();
        if (listener != null) {
            // A new source starts over, so what followed the previous one's position is reset.
            listener.onReset();
            listener.onPlaybackStarted();
            listener.onSizeChangedResume(mp.getVideoWidth(), mp.getVideoHeight());
        }
        // Removing first keeps a second prepare from starting a second loop, which would double
        // the reports.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (listener != null)
            listener.onSizeChangedResume(width, height);
    }

    /**
     * Reports the position, or a reset when it went back since the last report.
     */
    @Override
    public final void run() {
        long position = mediaPlayer.getCurrentPosition();
        if (listener != null) {
            // Example: the old source ended at 90000 ms and the new one's first tick reads 0.
            // Since 0 < 90000, the listener gets onReset; the next tick reads about 250 and is
            // reported as a position.
            if (position < lastPosition)
                listener.onReset();
            else
                listener.onPlaybackPosition(position);
        }
        lastPosition = position;
        // Reschedules itself; only the removeCallbacks in stop and release end the loop.
        handler.postDelayed(this, 250);
    }

    @Override
    public final void play() {
        playWhenReady = true;
        if (prepared)
            mediaPlayer.start();
    }

    @Override
    public final void pause() {
        // Cleared even before preparation, so a pending prepare will not start playback.
        playWhenReady = false;
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public final void stop() {
        handler.removeCallbacks(this);
        prepared = false;
        // Reset returns MediaPlayer to idle without a source or display; the next open attaches
        // the output again.
        mediaPlayer.reset();
    }

    @Override
    public final void release() {
        handler.removeCallbacks(this);
        prepared = false;
        if (holder != null)
            holder.removeCallback(this);
        // After this the wrapper cannot be used again without another initialize.
        mediaPlayer.release();
    }

    @Override
    public final boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public final long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public final long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public final void seekTo(long position) {
        // MediaPlayer takes milliseconds as an int.
        if (prepared)
            mediaPlayer.seekTo((int) position);
    }

    @Override
    public final int cycleAudioTrack() {
        if (!prepared)
            return -1;
        MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
        // Example: tracks are video, audio, audio at indices 0, 1, 2. With 1 selected, the loop
        // picks 2. With 2 selected, no audio follows, so the sound is muted and -1 is returned.
        // While muted, the search starts at 0 and picks 1.
        int current = audioMuted ? -1
                : mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        // The audio tracks after the current one come first; after the last one the sound is off.
        for (int i = current + 1; i < tracks.length; i++) {
            if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                mediaPlayer.selectTrack(i);
                mediaPlayer.setVolume(1f, 1f);
                audioMuted = false;
                return i;
            }
        }
        mediaPlayer.setVolume(0f, 0f);
        audioMuted = true;
        return -1;
    }

    @Override
    public final String getTrackName(int track) {
        if (track < 0 || !prepared)
            return null;
        // The index is one returned by cycleAudioTrack; the name is the track's language code.
        return mediaPlayer.getTrackInfo()[track].getLanguage();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        attachDisplay();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display when its surface goes away.
        mediaPlayer.setDisplay(null);
    }
}
