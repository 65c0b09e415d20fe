/*
 * Exercises the 2D player activity under Robolectric with fake media: empty files in a temporary
 * folder are registered with ShadowMediaPlayer under a duration, and playback runs on the looper
 * clock that run() advances. Tests read the activity's package-visible fields, such as player, the
 * controls and panel layouts and subtitleTrack, and drive its toolbar, taken as the last child of
 * the content view. Stored positions go through the RecentFilesRegistry instance and
 * PlaybackState. await() polls with short real sleeps for work done off the main thread, such as
 * subtitle parsing and image decoding, while draining the looper.
 */
package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import se.dev.vrtv.free.R;

@RunWith(RobolectricTestRunner.class)
public class RegularPlayerActivityTest {
    /**
     * Holds the media files and the .srt files that sit beside them, so the player finds them as
     * neighbours.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private String video;

    @Before
    public void setUp() throws Exception {
        b.a.a.a.f.with(RuntimeEnvironment.getApplication(), new com.a.a.a_2());
        // Every test gets a two-minute film.mp4 as its default video.
        video = media("film.mp4", 120000);
    }

    /**
     * The file stays empty; the shadow answers for its path with the given duration in ms and a
     * zero preparation delay.
     */
    private String media(String name, int duration) throws Exception {
        File f = dir.newFile(name);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return f.getPath();
    }

    /**
     * The path travels in the "dataSource" extra.
     */
    private static ActivityController<RegularPlayerActivity> start(String path) {
        return Robolectric.buildActivity(RegularPlayerActivity.class, new Intent().putExtra("dataSource", path)).setup();
    }

    /**
     * Moves the paused looper's clock forward by ms, running every task due in that span,
     * including the player's progress.
     */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Up to 300 tries of 10 ms real sleep, about three seconds, each followed by draining due
     * tasks, so results posted back from background threads get delivered; fails if the condition
     * still does not hold.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int n = 0; n < 300 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            run(0);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Toolbar toolbar(RegularPlayerActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The toolbar is found by position, so it must stay the last view added to the content.
        return (Toolbar) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * getCreatedFromResId gives the drawable resource an icon came from, so tests compare icons by
     * id.
     */
    private static int icon(RegularPlayerActivity a, int item) {
        return shadowOf(toolbar(a).getMenu().findItem(item).getIcon()).getCreatedFromResId();
    }

    /**
     * Runs the item as if tapped, then gives its posted UI changes 100 ms.
     */
    private static void select(RegularPlayerActivity a, int item) {
        toolbar(a).getMenu().performIdentifierAction(item, 0);
        run(100);
    }

    /**
     * A single-pointer event at mid-height of the view, at horizontal position x.
     */
    private static void touch(View v, int action, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, v.getHeight() / 2f, 0));
    }

    @Test
    public void actionBarShowsTheFileItsMenuAndAnUpArrowToTheBrowser() {
        RegularPlayerActivity a = start(video).get();
        run(100);
        Toolbar bar = toolbar(a);
        assertEquals("film.mp4", bar.getTitle().toString());
        // The toolbar menu is expected to hold exactly four items, and the up arrow's parent is
        // MainActivity.
        assertEquals(4, bar.getMenu().size());
        assertNotNull(bar.getNavigationIcon());
        assertEquals(MainActivity.class.getName(), a.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void videoResumesFromItsStoredPositionAndPauseSavesIt() {
        PlaybackState state = new PlaybackState(video);
        state.lastPosition = 30000;
        RecentFilesRegistry.getInstance().remember(state);
        ActivityController<RegularPlayerActivity> c = start(video);
        RegularPlayerActivity a = c.get();
        run(1000);
        assertTrue(a.player.isPlaying());
        assertTrue(a.player.getCurrentPosition() >= 30000);
        // 120000 ms is shown as " 2:00", with a leading space.
        assertEquals(" 2:00", ((android.widget.TextView) a.findViewById(R.id.ui2d_duration)).getText().toString());
        a.playPauseButton.performClick();
        assertFalse(a.player.isPlaying());
        // Pausing releases the player, so it becomes null, and stores the current position.
        c.pause();
        assertNull(a.player);
        long saved = RecentFilesRegistry.getInstance().get(video).lastPosition;
        assertTrue(saved >= 30000);
        // Resuming builds a new player that starts from the saved position or later.
        c.resume();
        run(500);
        assertTrue(a.player.getCurrentPosition() >= saved);
    }

    @Test
    public void nextFileKeepsEachFilesOwnPosition() throws Exception {
        String other = media("other.mp4", 60000);
        // notes.txt sorts between the two videos; reaching other.mp4 means next skips the text
        // file, else the registry lookup for other.mp4 would find nothing.
        dir.newFile("notes.txt");
        PlaybackState state = new PlaybackState(video);
        state.lastPosition = 30000;
        RecentFilesRegistry.getInstance().remember(state);
        ActivityController<RegularPlayerActivity> c = start(video);
        RegularPlayerActivity a = c.get();
        run(1000);
        a.findViewById(R.id.ui2d_next_button).performClick();
        run(1000);
        assertTrue(a.player.getCurrentPosition() < 2000);
        c.pause();
        // film.mp4 keeps its 30000 ms start plus the second played, while other.mp4 has its own
        // entry near zero.
        assertTrue(RecentFilesRegistry.getInstance().get(video).lastPosition >= 31000);
        assertTrue(RecentFilesRegistry.getInstance().get(other).lastPosition < 2000);
    }

    @Test
    public void controlsHideAfterThreeSecondsAndATapTogglesThem() {
        RegularPlayerActivity a = start(video).get();
        // Four seconds passes the three-second hide delay: controls go INVISIBLE while the toolbar
        // goes GONE.
        run(4000);
        assertFalse(a.controlsVisible);
        assertEquals(View.INVISIBLE, a.controlsView.getVisibility());
        assertEquals(View.GONE, toolbar(a).getVisibility());
        // A tap brings both back.
        a.contentView.performClick();
        run(500);
        assertTrue(a.controlsVisible);
        assertEquals(View.VISIBLE, a.controlsView.getVisibility());
        assertEquals(View.VISIBLE, toolbar(a).getVisibility());
        // 500 plus 3500 ms since the tap again passes the hide delay.
        run(3500);
        assertFalse(a.controlsVisible);
    }

    @Test
    public void panelsOpenOneAtATime() {
        RegularPlayerActivity a = start(video).get();
        run(300);
        assertEquals(View.GONE, a.brightnessLayout.getVisibility());
        select(a, R.id.action_brightness);
        run(300);
        assertEquals(View.VISIBLE, a.brightnessLayout.getVisibility());
        // Opening the volume panel closes the brightness one, so at most one panel shows.
        select(a, R.id.action_volume);
        run(300);
        assertEquals(View.GONE, a.brightnessLayout.getVisibility());
        assertEquals(View.VISIBLE, a.volumeLayout.getVisibility());
    }

    @Test
    public void subtitlesShowAtTheirTimesAndAgainAfterASeekBack() throws Exception {
        // The upper-case extension still matches film.mp4; the cues run from 1 to 2 s and from 5
        // to 6 s.
        FileWriter w = new FileWriter(new File(dir.getRoot(), "film.SRT"));
        w.write("1\n00:00:01,000 --> 00:00:02,000\nHello\n\n2\n00:00:05,000 --> 00:00:06,000\nWorld\n");
        w.close();
        RegularPlayerActivity a = start(video).get();
        await(() -> a.subtitleTrack != null);
        assertTrue(a.subtitlesEnabled);
        View subs = a.findViewById(R.id.ui2d_subtitles);
        // At 1.5 s the first cue is shown at full alpha; at 2.5 s it is gone.
        run(1500);
        assertEquals(1f, subs.getAlpha(), 0f);
        run(1000);
        assertEquals(0f, subs.getAlpha(), 0f);
        // Seeking back to 1.2 s falls inside the first cue, which must show again.
        a.player.seekTo(1200);
        run(300);
        assertEquals(1f, subs.getAlpha(), 0f);
    }

    @Test
    public void imageZoomsAndPansWithinItsEdges() throws Exception {
        File img = dir.newFile("pic.jpg");
        FileOutputStream os = new FileOutputStream(img);
        // A 400 by 200 image, two to one, so fitted to the view width its height is half that
        // width.
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        os.close();
        RegularPlayerActivity a = start(img.getPath()).get();
        assertEquals(View.GONE, a.playPauseButton.getVisibility());
        TouchImageView iv = a.findViewById(R.id.ui2d_imageview);
        await(() -> iv.getVisibility() == View.VISIBLE && iv.origWidth > 0);
        assertEquals(iv.viewWidth / 2, iv.origHeight, 0.5f);
        // Zooms to 2x about the view centre by setting the matrix and currentScale directly.
        iv.matrix.postScale(2, 2, iv.viewWidth / 2, iv.viewHeight / 2);
        iv.currentScale = 2;
        // A drag of 300 right and 200 down would move the image past its left edge.
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400, 400, 0));
        float[] v = new float[9];
        iv.matrix.getValues(v);
        // Dragged right past the left edge: stops at 0. The image is lower than the view: stays centred.
        assertEquals(0f, v[2], 0.01f);
        assertEquals((iv.viewHeight - 2 * iv.origHeight) / 2, v[5], 0.01f);
        // Pinching stops at 4x and at the fitted size.
        TouchImageViewScaleListener pinch = new TouchImageViewScaleListener(iv);
        // Starting at 2x: 10 gives 20, clamped to 4; 4 gives 16, clamped to 4; 0.01 gives 0.04,
        // clamped to the fitted 1.
        for (float f : new float[] {10, 4, 0.01f}) {
            pinch.onScale(new ScaleGestureDetector(a, pinch) { public float getScaleFactor() { return f; } });
            iv.matrix.getValues(v);
            assertEquals(f < 1 ? 1 : 4, iv.currentScale, 0f);
            // Matrix scale equals the displayed width over the bitmap's 400 pixels, i.e.
            // currentScale times origWidth / 400.
            assertEquals(iv.currentScale * iv.origWidth / 400, v[0], 0.001f);
        }
        // Back at fitted size the image again starts at the left edge.
        assertEquals(0f, v[2], 0.01f);
        // No sound, track or subtitles for an image: those items are off and greyed.
        run(100);
        int[][] items = {{R.id.action_volume, R.drawable.ic_volume_disabled_24dp},
                {R.id.action_audiotrack, R.drawable.ic_audiotrack_disabled_24dp}, {R.id.action_subtitle, R.drawable.ic_subtitles_disabled_24dp}};
        for (int[] item : items) {
            assertFalse(toolbar(a).getMenu().findItem(item[0]).isEnabled());
            assertEquals(item[1], icon(a, item[0]));
        }
        // A tap toggles the controls, which stay on screen for an image until then.
        assertTrue(a.controlsVisible);
        // A down and up one pixel apart still counts as a tap.
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 100, 200, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 101, 200, 0));
        run(300);
        assertFalse(a.controlsVisible);
    }

    @Test
    public void seekBarDragPausesSeeksAndResumesOnlyIfItWasPlaying() throws Exception {
        RegularPlayerActivity a = start(media("long.mp4", 7200000)).get();
        run(1000);
        SeekBar bar = a.findViewById(R.id.ui2d_seekBar);
        // Pressing the bar pauses playback at once.
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        assertFalse(a.player.isPlaying());
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
        run(0);
        assertTrue(a.player.isPlaying());
        // Half of two hours: progress times duration must not overflow int.
        assertEquals(3600000, a.player.getCurrentPosition(), 60000);
        assertEquals(" 2:00:00", ((TextView) a.findViewById(R.id.ui2d_duration)).getText().toString());
        run(300);
        // 300 ms of updates lets the bar's progress catch up with the position.
        assertEquals(a.player.getCurrentPosition() * 1000 / 7200000, bar.getProgress(), 1);
        // Paused first, so a drag back to the start seeks without resuming.
        a.playPauseButton.performClick();
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_UP, 0);
        run(0);
        assertFalse(a.player.isPlaying());
        assertTrue(a.player.getCurrentPosition() < 60000);
    }

    @Test
    public void rotateTogglesRefitsTheVideoAndIsRemembered() {
        ActivityController<RegularPlayerActivity> c = start(video);
        RegularPlayerActivity a = c.get();
        View decor = a.getWindow().getDecorView(), surface = a.findViewById(R.id.surface);
        int shortSide = Math.min(decor.getWidth(), decor.getHeight()), longSide = Math.max(decor.getWidth(), decor.getHeight());
        // A 1920 by 1080 video in portrait fits the short side, e.g. 1080 wide gives 1080 * 1080 /
        // 1920 = 607 high, with integer division.
        a.onSizeChangedResume(1920, 1080);
        assertEquals(shortSide, surface.getLayoutParams().width);
        assertEquals(shortSide * 1080 / 1920, surface.getLayoutParams().height);
        // Rotating requests sensor landscape; the configuration change then refits the video to
        // the long side.
        a.findViewById(R.id.ui2d_rotatebutton).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(land);
        assertEquals(longSide, surface.getLayoutParams().width);
        assertEquals(longSide * 1080 / 1920, surface.getLayoutParams().height);
        c.pause().stop().destroy();
        // A fresh activity keeps landscape, so the choice is stored, and a second press turns it
        // to sensor portrait.
        RegularPlayerActivity b = start(video).get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, b.getRequestedOrientation());
        b.findViewById(R.id.ui2d_rotatebutton).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, b.getRequestedOrientation());
    }

    @Test
    public void volumeKeysAndPanelBarsSetVolumeAndBrightness() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        AudioManager am = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        RegularPlayerActivity a = start(video).get();
        SeekBar volume = a.findViewById(R.id.ui2d_volumeSeekbar), brightness = a.findViewById(R.id.ui2d_brightnessSeekbar);
        int v = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertEquals(v, volume.getProgress());
        // The brightness bar mirrors the system value 128 on a 0 to 255 scale.
        assertEquals(128, brightness.getProgress());
        // Each volume key moves the music stream one step, and the bar follows.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(v + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(v + 1, volume.getProgress());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(v, volume.getProgress());
        // Moving the bar sets the stream volume.
        volume.setProgress(2);
        assertEquals(2, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // 51 / 255 = 0.2, the window brightness on its 0 to 1 scale.
        brightness.setProgress(51);
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void audioTrackItemCyclesToNoTrackAndSwitchesItsIcon() {
        RegularPlayerActivity a = start(video).get();
        run(500);
        assertEquals(R.drawable.ic_audiotrack_white_24dp, icon(a, R.id.action_audiotrack));
        // One press moves from the only track to no track, which swaps the icon.
        select(a, R.id.action_audiotrack);
        assertEquals(R.drawable.ic_audiotrack_off_white_24dp, icon(a, R.id.action_audiotrack));
    }

    @Test
    public void vrButtonOpensTheVrPlayerWithTheSameFileAndTypes() {
        // The screen, video and projection types and vrmode are given so the test can see them
        // handed on.
        RegularPlayerActivity a = Robolectric.buildActivity(RegularPlayerActivity.class, new Intent().putExtra("dataSource", video)
                .putExtra("screenType", "S").putExtra("videoType", "V").putExtra("projectionType", "P").putExtra("vrmode", false)).setup().get();
        run(3000);
        a.findViewById(R.id.ui2d_vrbutton).performClick();
        Intent vr = shadowOf(a).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals(video, vr.getStringExtra("dataSource"));
        assertEquals("SVP", vr.getStringExtra("screenType") + vr.getStringExtra("videoType") + vr.getStringExtra("projectionType"));
        assertFalse(vr.getBooleanExtra("vrmode", true));
        // After three seconds of play, the position passed on is at least 3000 ms.
        assertTrue(vr.getLongExtra("lastPos", 0) >= 3000);
    }

    @Test
    public void bothPlayersPlayAsThePreferenceChooses() {
        RegularPlayerActivity a = start(video).get();
        assertTrue(a.player instanceof VlcMediaPlayer);
        // With the preference set, a new activity uses MediaPlayerWrapper; getClass equality rules
        // out subclasses.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("pref_video_useandroidplayer", true).commit();
        RegularPlayerActivity b = start(video).get();
        run(500);
        assertEquals(MediaPlayerWrapper.class, b.player.getClass());
        assertTrue(b.player.isPlaying());
    }

    @Test
    public void subtitleItemTogglesThemAndAVideoWithoutSrtShowsNone() throws Exception {
        media("other.mp4", 60000);
        FileWriter w = new FileWriter(new File(dir.getRoot(), "film.srt"));
        w.write("1\n00:00:01,000 --> 00:00:02,000\nHello\n");
        w.close();
        // AsyncTasks run synchronously on the calling thread, so subtitles load during start
        // without await.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RegularPlayerActivity a = start(video).get();
        View subs = a.findViewById(R.id.ui2d_subtitles);
        run(1500);
        assertEquals(1f, subs.getAlpha(), 0f);
        // The next video has no .srt: the last cue of this one goes and none follows.
        a.findViewById(R.id.ui2d_next_button).performClick();
        // Switching drops the track and sets the subtitle icon to off.
        run(300);
        assertEquals(0f, subs.getAlpha(), 0f);
        assertNull(a.subtitleTrack);
        assertEquals(R.drawable.ic_subtitles_off_white_24dp, icon(a, R.id.action_subtitle));
        run(2000);
        assertEquals(0f, subs.getAlpha(), 0f);
        // Going back to film.mp4 finds its .srt and turns the icon on again.
        a.findViewById(R.id.ui2d_prev_button).performClick();
        run(100);
        assertEquals(R.drawable.ic_subtitles_white_24dp, icon(a, R.id.action_subtitle));
        // The toolbar item turns subtitles off, so at 1.5 s nothing shows.
        select(a, R.id.action_subtitle);
        assertEquals(R.drawable.ic_subtitles_off_white_24dp, icon(a, R.id.action_subtitle));
        run(1500);
        assertEquals(0f, subs.getAlpha(), 0f);
    }
}
