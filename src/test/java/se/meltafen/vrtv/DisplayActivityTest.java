package se.meltafen.vrtv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.google.vr.sdk.base.HeadTransform;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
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
import org.robolectric.shadows.util.DataSource;
import se.meltafen.vrui.EnvironmentData;
import se.meltafen.vrui.RenderState;
import se.meltafen.vrui.ToggleButton;
import se.meltafen.vrui.UiElement;
import se.meltafen.vrui.UiElementListener;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {
  @Rule public TemporaryFolder dir = new TemporaryFolder();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  private ActivityController<DisplayActivity> c;
  private DisplayActivity a;
  private String video;

  @Before
  public void setUp() throws Exception {
    b.a.a.a.f.with(RuntimeEnvironment.getApplication(), new com.a.a.a_2());
    prefs.edit().putString("pref_showEnv2", "none").commit();
    video = media("film.mp4", 120000);
  }

  @After
  public void tearDown() throws Exception {
    if (c != null) {
      Thread poll = (Thread) get(a, "pollThread");
      c.pause().stop().destroy();
      if (poll != null) poll.join(5000);
    }
  }

  private String media(String name, int duration) throws Exception {
    File f = dir.newFile(name);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(duration, 0));
    return f.getPath();
  }

  /** Starts the player as PlayClickListener does; a video is told its size (the shadow has none). */
  private DisplayActivity start(Intent intent) {
    if (c != null) c.pause().stop().destroy();
    c = Robolectric.buildActivity(DisplayActivity.class, intent).setup();
    a = c.get();
    run(100);
    if (a.videoPlayer.player != null) ((MediaPlayerWrapper) a.videoPlayer.player).onVideoSizeChanged(null, 1920, 1080);
    return a;
  }

  private DisplayActivity start(String path) {
    return start(new Intent().putExtra("dataSource", path));
  }

  private static void run(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static void await(BooleanSupplier done) throws Exception {
    for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
      Thread.sleep(10);
      run(0);
    }
    assertTrue(done.getAsBoolean());
  }

  static Object get(Object o, String name) throws Exception {
    for (Class<?> k = o.getClass(); ; k = k.getSuperclass()) {
      try {
        Field f = k.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
      } catch (NoSuchFieldException e) {
        if (k == Object.class) throw e;
      }
    }
  }

  private UiElement button(String name) throws Exception {
    return (UiElement) get(a, name);
  }

  private int state(String name) throws Exception {
    return ((ToggleButton) get(a, name)).state;
  }

  private long pos() {
    return a.videoPlayer.getTimeStamp();
  }

  /** Turns the SDK's head pose to look at the element's centre (or straight ahead at yaw 0). */
  private float[] look(UiElement e) throws Exception {
    return look((float) Math.toDegrees(Math.atan2(e.modelMatrix[12], -e.modelMatrix[14])),
        (float) Math.toDegrees(Math.atan2(e.modelMatrix[13], Math.hypot(e.modelMatrix[12], e.modelMatrix[14]))));
  }

  private float[] look(float yaw, float pitch) throws Exception {
    float[] m = ((HeadTransform) get(a.aQY, "headTransform")).aRz;
    Matrix.setIdentityM(m, 0);
    Matrix.rotateM(m, 0, -pitch, 1, 0, 0);
    Matrix.rotateM(m, 0, yaw, 0, 1, 0);
    run(20);
    return m.clone();
  }

  private void tap() {
    a.aQY.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
    a.aQY.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
    run(20);
  }

  private float[] translation(String name) throws Exception {
    float[] m = button(name).modelMatrix;
    return new float[] { m[12], m[13], m[14], m[0] };
  }

  @Test
  public void flatVideoScreenWithoutAndWithEnvironment() throws Exception {
    start(video);
    assertTrue(a.videoPlayer.isPlaying());
    assertArrayEquals(new float[] { 0, 0.25f, -11.95f, 8.5f }, translation("videoPlayer"), 1e-4f);
    assertEquals(0f, a.clearRed, 0);

    MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
    main.environment = "home";
    new EnvironmentLoader(main).doInBackground();
    prefs.edit().putString("pref_showEnv2", "home").putInt("pref_envBrightness", 50).commit();
    start(video);
    assertEquals(0xdd / 255f * 0.5f, a.clearRed, 1e-5);
    // The home environment's screen: 2.0 wide, 3.5 ahead, 0.2 up.
    assertArrayEquals(new float[] { 0, 0.2f, -3.5f, 2.0f }, translation("videoPlayer"), 1e-4f);
    EnvironmentData.getInstance().loaded = false;
  }

  @Test
  public void typesComeFromTheStoredStateOrTheIntentAndImagesHaveNoPlaybackControls() throws Exception {
    PlaybackState state = new PlaybackState(video);
    state.screenType = "Dome 180°";
    state.videoType = "3D side-by-side";
    state.lastPosition = 30000;
    RecentFilesRegistry.getInstance().remember(state);
    start(video);
    assertEquals("Dome 180°", a.videoPlayer.screenType);
    assertEquals(1, state("screenTypeButton"));
    assertEquals(1, state("videoTypeButton"));
    assertTrue(pos() >= 30000);
    assertTrue(button("sizeUpButton").hidden);
    assertFalse(button("backgroundPanel").hidden);

    String other = media("ball.mp4", 60000);
    start(new Intent().putExtra("dataSource", other).putExtra("screenType", "Sphere 360°")
        .putExtra("videoType", "3D over-under").putExtra("projectionType", "Fisheye"));
    assertEquals(4, state("screenTypeButton"));
    assertEquals(2, state("videoTypeButton"));
    assertEquals(1, state("projectionButton"));

    File jpeg = dir.newFile("photo.jpg");
    try (FileOutputStream out = new FileOutputStream(jpeg)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    start(jpeg.getPath());
    await(() -> a.videoPlayer.started);
    assertNull(a.videoPlayer.player);
    assertTrue(button("playButton").hidden);
    assertTrue(button("progressBar").hidden);
    assertFalse(button("screenLockButton").hidden);
  }

  @Test
  public void gazeHighlightsTheFuseFiresAndATapFiresOrRecentres() throws Exception {
    prefs.edit().putInt("pref_fuseTimeout", 1000).commit();
    start(video);
    look(button("fastForwardButton"));
    run(900);
    assertEquals(1f, button("fastForwardButton").alpha, 0);
    assertEquals(0.5f, button("playButton").alpha, 0);
    assertTrue(pos() < 5000);
    run(200);
    assertTrue(pos() >= 10000);

    prefs.edit().putBoolean("pref_UseFuse", false).commit();
    start(media("b.mp4", 120000));
    look(button("fastForwardButton"));
    run(2000);
    assertTrue(pos() < 5000);
    tap();
    assertTrue(pos() >= 10000);
    float[] pose = look(60, 0);
    tap();
    RenderState rs = (RenderState) get(a, "renderState");
    assertArrayEquals(pose, rs.calibrationMatrix, 1e-6f);
  }

  @Test
  public void stereoStartsOffWithoutVrModeAndBackLeavesItFirst() throws Exception {
    start(new Intent().putExtra("dataSource", video).putExtra("vrmode", false));
    assertFalse((Boolean) get(a.aQY, "stereoMode"));
    assertEquals(View.VISIBLE, a.cardboardButton.getVisibility());
    a.cardboardButton.performClick();
    run(50);
    assertTrue((Boolean) get(a.aQY, "stereoMode"));
    assertNotEquals(View.VISIBLE, a.cardboardButton.getVisibility());
    a.onBackPressed();
    run(50);
    assertFalse((Boolean) get(a.aQY, "stereoMode"));
    assertFalse(a.isFinishing());
    a.onBackPressed();
    assertTrue(a.isFinishing());
  }

  @Test
  public void pauseSavesPositionTypesAndSubtitleSize() throws Exception {
    start(new Intent().putExtra("dataSource", video).putExtra("videoType", "3D side-by-side"));
    run(3000);
    button("subtitleSizeUpButton").click();
    c.pause();
    PlaybackState state = RecentFilesRegistry.getInstance().get(video);
    assertTrue(state.lastPosition >= 3000);
    assertEquals("3D side-by-side", state.videoType);
    assertEquals("Flat", state.screenType);
    assertEquals(0.9f, prefs.getFloat("pref_subtitleSize", 0), 1e-5);
    c.resume();
  }
}
