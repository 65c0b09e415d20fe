package se.meltafen.vrtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import se.dev.vrtv.free.R;

@RunWith(RobolectricTestRunner.class)
public class RegularPlayerActivityTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private String video;

    @Before
    public void setUp() throws Exception {
        b.a.a.a.f.with(RuntimeEnvironment.getApplication(), new com.a.a.a_2());
        video = media("film.mp4", 120000);
    }

    private String media(String name, int duration) throws Exception {
        File f = dir.newFile(name);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return f.getPath();
    }

    private static ActivityController<RegularPlayerActivity> start(String path) {
        return Robolectric.buildActivity(RegularPlayerActivity.class, new Intent().putExtra("dataSource", path)).setup();
    }

    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int n = 0; n < 300 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            run(0);
        }
        assertTrue(done.getAsBoolean());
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
        assertEquals(" 2:00", ((android.widget.TextView) a.findViewById(R.id.ui2d_duration)).getText().toString());
        a.playPauseButton.performClick();
        assertFalse(a.player.isPlaying());
        c.pause();
        assertNull(a.player);
        long saved = RecentFilesRegistry.getInstance().get(video).lastPosition;
        assertTrue(saved >= 30000);
        c.resume();
        run(500);
        assertTrue(a.player.getCurrentPosition() >= saved);
    }

    @Test
    public void nextFileKeepsEachFilesOwnPosition() throws Exception {
        String other = media("other.mp4", 60000);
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
        assertTrue(RecentFilesRegistry.getInstance().get(video).lastPosition >= 31000);
        assertTrue(RecentFilesRegistry.getInstance().get(other).lastPosition < 2000);
    }

    @Test
    public void controlsHideAfterThreeSecondsAndATapTogglesThem() {
        RegularPlayerActivity a = start(video).get();
        run(4000);
        assertFalse(a.controlsVisible);
        assertEquals(View.INVISIBLE, a.controlsView.getVisibility());
        a.contentView.performClick();
        run(500);
        assertTrue(a.controlsVisible);
        assertEquals(View.VISIBLE, a.controlsView.getVisibility());
        run(3500);
        assertFalse(a.controlsVisible);
    }

    @Test
    public void panelsOpenOneAtATime() {
        RegularPlayerActivity a = start(video).get();
        run(300);
        assertEquals(View.GONE, a.brightnessLayout.getVisibility());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_brightness));
        run(300);
        assertEquals(View.VISIBLE, a.brightnessLayout.getVisibility());
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_volume));
        run(300);
        assertEquals(View.GONE, a.brightnessLayout.getVisibility());
        assertEquals(View.VISIBLE, a.volumeLayout.getVisibility());
    }

    @Test
    public void subtitlesShowAtTheirTimesAndAgainAfterASeekBack() throws Exception {
        FileWriter w = new FileWriter(new File(dir.getRoot(), "film.SRT"));
        w.write("1\n00:00:01,000 --> 00:00:02,000\nHello\n\n2\n00:00:05,000 --> 00:00:06,000\nWorld\n");
        w.close();
        RegularPlayerActivity a = start(video).get();
        await(() -> a.subtitleTrack != null);
        assertTrue(a.subtitlesEnabled);
        View subs = a.findViewById(R.id.ui2d_subtitles);
        run(1500);
        assertEquals(1f, subs.getAlpha(), 0f);
        run(1000);
        assertEquals(0f, subs.getAlpha(), 0f);
        a.player.seekTo(1200);
        run(300);
        assertEquals(1f, subs.getAlpha(), 0f);
    }

    @Test
    public void imageZoomsAndPansWithinItsEdges() throws Exception {
        File img = dir.newFile("pic.jpg");
        FileOutputStream os = new FileOutputStream(img);
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        os.close();
        RegularPlayerActivity a = start(img.getPath()).get();
        assertEquals(View.GONE, a.playPauseButton.getVisibility());
        TouchImageView iv = a.findViewById(R.id.ui2d_imageview);
        await(() -> iv.getVisibility() == View.VISIBLE && iv.origWidth > 0);
        assertEquals(iv.viewWidth / 2, iv.origHeight, 0.5f);
        iv.matrix.postScale(2, 2, iv.viewWidth / 2, iv.viewHeight / 2);
        iv.currentScale = 2;
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400, 400, 0));
        float[] v = new float[9];
        iv.matrix.getValues(v);
        // Dragged right past the left edge: stops at 0. The image is lower than the view: stays centred.
        assertEquals(0f, v[2], 0.01f);
        assertEquals((iv.viewHeight - 2 * iv.origHeight) / 2, v[5], 0.01f);
    }
}
