/*
 * Robolectric tests that run DisplayActivity end to end with shadowed media, sensors and clock.
 * Each test starts the activity on an intent and advances the main looper or the clock. It aims
 * the head pose by writing the SDK's head matrix, taps or clicks the scene's elements, and reads
 * private fields through reflection. From those fields it checks playback position, screen layout,
 * calibration and sync.
 */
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import org.robolectric.shadows.util.DataSource;
import se.meltafen.vrui.EnvironmentData;
import se.meltafen.vrui.RenderState;
import se.meltafen.vrui.ToggleButton;
import se.meltafen.vrui.UiElement;
import se.meltafen.vrui.UiElementListener;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {
  /**
   * A fresh directory per test for the media, image and subtitle files.
   */
  @Rule public TemporaryFolder dir = new TemporaryFolder();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  private ActivityController<DisplayActivity> c;
  private DisplayActivity a;
  private String video;

  @Before
  public void setUp() throws Exception {
    // Runs f.with with a new a_2, as AnswersTest does, before any activity is built.
    b.a.a.a.f.with(RuntimeEnvironment.getApplication(), new com.a.a.a_2());
    // "none" keeps the activity from loading an environment unless a test picks one.
    prefs.edit().putString("pref_showEnv2", "none").commit();
    // Two minutes long, so the 10 s and 30 s seeks below stay inside the media.
    video = media("film.mp4", 120000);
  }

  @After
  public void tearDown() throws Exception {
    if (c != null) {
      // The polling thread is read before destroy and joined after it, for at most 5 s, so a sync
      // thread does not outlive the test.
      Thread poll = (Thread) get(a, "pollThread");
      c.pause().stop().destroy();
      if (poll != null) poll.join(5000);
    }
  }

  private String media(String name, int duration) throws Exception {
    File f = dir.newFile(name);
    // Registering the path gives the shadow player this duration; the second MediaInfo argument is
    // the shadow's preparation delay, here none.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(duration, 0));
    return f.getPath();
  }

  /** Starts the player as PlayClickListener does; a video is told its size (the shadow has none). */
  private DisplayActivity start(Intent intent) {
    // Ending any earlier activity first lets one test start several in a row.
    if (c != null) c.pause().stop().destroy();
    c = Robolectric.buildActivity(DisplayActivity.class, intent).setup();
    a = c.get();
    // 100 ms of main-looper time lets the start-up work queued there run before the size is
    // reported.
    run(100);
    if (a.videoPlayer.player != null) ((MediaPlayerWrapper) a.videoPlayer.player).onVideoSizeChanged(null, 1920, 1080);
    return a;
  }

  private DisplayActivity start(String path) {
    return start(new Intent().putExtra("dataSource", path));
  }

  private static void run(long ms) {
    // Runs every main-looper task due within the next ms milliseconds, moving the shadow clock
    // with them.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static void await(BooleanSupplier done) throws Exception {
    // Waits up to about 5 s (500 rounds of 10 ms), running the main looper each round so results
    // posted from other threads are delivered.
    for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
      Thread.sleep(10);
      run(0);
    }
    assertTrue(done.getAsBoolean());
  }

  static Object get(Object o, String name) throws Exception {
    // A private field is found only in the class that declares it, so superclasses are searched up
    // to Object, where the last NoSuchFieldException is thrown.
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
    // Read as a number: on the screen type button the tests expect 0 for Flat, 1 for Dome 180° and
    // 4 for Sphere 360°.
    return ((ToggleButton) get(a, name)).state;
  }

  private long pos() {
    return a.videoPlayer.getTimeStamp();
  }

  /** Turns the SDK's head pose to look at the element's centre (or straight ahead at yaw 0). */
  private float[] look(UiElement e) throws Exception {
    // The view looks down negative z, so yaw is atan2 of x against -z and pitch is atan2 of y
    // against the horizontal distance. An element at x 10.375, z -11.95 gives a yaw of about 41°.
    return look((float) Math.toDegrees(Math.atan2(e.modelMatrix[12], -e.modelMatrix[14])),
        (float) Math.toDegrees(Math.atan2(e.modelMatrix[13], Math.hypot(e.modelMatrix[12], e.modelMatrix[14]))));
  }

  private float[] look(float yaw, float pitch) throws Exception {
    // Writing into the existing array changes the pose the SDK's head transform holds; run(20)
    // then lets a frame use it.
    float[] m = ((HeadTransform) get(a.aQY, "headTransform")).aRz;
    Matrix.setIdentityM(m, 0);
    Matrix.rotateM(m, 0, -pitch, 1, 0, 0);
    Matrix.rotateM(m, 0, yaw, 0, 1, 0);
    run(20);
    // A copy is returned because later looks overwrite the same array.
    return m.clone();
  }

  /** Moves the clock on by ms with only a frame or two run. */
  private static void skip(long ms) {
    // The clock jumps by ms with no tasks run in between, and run(20) then runs what became due,
    // so a long wait such as a 4 s hold passes in few frames.
    ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    run(20);
  }

  private void tap() {
    // Down and up at the same point and time make a tap with no movement.
    a.aQY.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
    a.aQY.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
    run(20);
  }

  private float[] translation(String name) throws Exception {
    float[] m = button(name).modelMatrix;
    // Indices 12 to 14 of the column-major model matrix are the translation. Index 0 is the x
    // scale when the matrix has no rotation, and it is read here as the element's width.
    return new float[] { m[12], m[13], m[14], m[0] };
  }

  @Test
  public void flatVideoScreenWithoutAndWithEnvironment() throws Exception {
    start(video);
    assertTrue(a.videoPlayer.isPlaying());
    // Without an environment, the screen is 8.5 wide, 11.95 ahead and 0.25 up, and the clear
    // colour's red is 0.
    assertArrayEquals(new float[] { 0, 0.25f, -11.95f, 8.5f }, translation("videoPlayer"), 1e-4f);
    assertEquals(0f, a.clearRed, 0);

    MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
    main.environment = "home";
    // doInBackground is called directly, so the environment is loaded before the activity starts.
    new EnvironmentLoader(main).doInBackground();
    prefs.edit().putString("pref_showEnv2", "home").putInt("pref_envBrightness", 50).commit();
    start(video);
    // The expected red is 0xdd of 255 at 50 percent brightness: 221 / 255 × 0.5 ≈ 0.433.
    assertEquals(0xdd / 255f * 0.5f, a.clearRed, 1e-5);
    // The home environment's screen: 2.0 wide, 3.5 ahead, 0.2 up.
    assertArrayEquals(new float[] { 0, 0.2f, -3.5f, 2.0f }, translation("videoPlayer"), 1e-4f);
    // EnvironmentData is a singleton, so it is marked unloaded again for the tests that follow.
    EnvironmentData.getInstance().loaded = false;
  }

  @Test
  public void typesComeFromTheStoredStateOrTheIntentAndImagesHaveNoPlaybackControls() throws Exception {
    PlaybackState state = new PlaybackState(video);
    state.screenType = "Dome 180°";
    state.videoType = "3D side-by-side";
    state.lastPosition = 30000;
    // The stored state for this file supplies the types and the last position when the intent
    // gives none.
    RecentFilesRegistry.getInstance().remember(state);
    start(video);
    assertEquals("Dome 180°", a.videoPlayer.screenType);
    assertEquals(1, state("screenTypeButton"));
    assertEquals(1, state("videoTypeButton"));
    // Playback is expected to resume at or past the stored 30000.
    assertTrue(pos() >= 30000);
    // The size buttons are hidden for a non-flat screen such as Dome 180°.
    assertTrue(button("sizeUpButton").hidden);
    assertFalse(button("backgroundPanel").hidden);
    // A screenType extra overrides the stored Dome 180°.
    start(new Intent().putExtra("dataSource", video).putExtra("screenType", "Flat"));
    assertEquals(0, state("screenTypeButton"));

    String other = media("ball.mp4", 60000);
    start(new Intent().putExtra("dataSource", other).putExtra("screenType", "Sphere 360°")
        .putExtra("videoType", "3D over-under").putExtra("projectionType", "Fisheye").putExtra("lastPos", 20000L));
    // Expected: 4 for Sphere 360°, 2 for 3D over-under and 1 for Fisheye.
    assertEquals(4, state("screenTypeButton"));
    assertEquals(2, state("videoTypeButton"));
    assertEquals(1, state("projectionButton"));
    look(button("fastForwardButton")); // on the panel below
    tap();
    // From the lastPos of 20000, one fast-forward adds 10 s, reaching 30000.
    assertTrue(pos() >= 30000);

    File jpeg = dir.newFile("photo.jpg");
    try (FileOutputStream out = new FileOutputStream(jpeg)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // For an image, the player is null and only the playback controls are hidden; started does not
    // become true at once, so it is awaited.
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
    // At 900 ms of the 1000 ms fuse, the gazed button is at full alpha and the others at half, and
    // nothing has fired yet.
    run(900);
    assertEquals(1f, button("fastForwardButton").alpha, 0);
    assertEquals(0.5f, button("playButton").alpha, 0);
    assertTrue(pos() < 5000);
    run(200);
    // 200 ms more passes the 1000 ms timeout, so the fast-forward fires.
    assertTrue(pos() >= 10000);

    prefs.edit().putBoolean("pref_UseFuse", false).commit();
    start(media("b.mp4", 120000));
    button("positionSetButton").click();
    skip(4100); // the end of a set-position hold leaves the fuse off too
    look(button("fastForwardButton"));
    run(2000);
    // With the fuse off, 2 s of gaze fires nothing. The clock has moved about 6.2 s (100 + 4120 +
    // 20 + 2000 ms), so the position is still under 8000.
    assertTrue(pos() < 8000);
    tap();
    // The tap fires the gazed button, adding 10 s to reach 16000 or more.
    assertTrue(pos() >= 16000);
    // Looking at yaw 60°, a tap is expected to recentre instead: the calibration matrix becomes
    // this pose.
    float[] pose = look(60, 0);
    tap();
    RenderState rs = (RenderState) get(a, "renderState");
    assertArrayEquals(pose, rs.calibrationMatrix, 1e-6f);
  }

  @Test
  public void stereoStartsOffWithoutVrModeAndBackLeavesItFirst() throws Exception {
    // vrmode false starts in mono with the cardboard button shown.
    start(new Intent().putExtra("dataSource", video).putExtra("vrmode", false));
    assertFalse((Boolean) get(a.aQY, "stereoMode"));
    assertEquals(View.VISIBLE, a.cardboardButton.getVisibility());
    a.cardboardButton.performClick();
    run(50);
    assertTrue((Boolean) get(a.aQY, "stereoMode"));
    assertNotEquals(View.VISIBLE, a.cardboardButton.getVisibility());
    // The first back press leaves stereo mode without finishing; the second finishes.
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
    // 3000 ms of playback puts the position at or past 3000.
    run(3000);
    // One click takes the subtitle size from 0.8 to 0.9.
    button("subtitleSizeUpButton").click();
    c.pause();
    PlaybackState state = RecentFilesRegistry.getInstance().get(video);
    assertTrue(state.lastPosition >= 3000);
    assertEquals("3D side-by-side", state.videoType);
    assertEquals("Flat", state.screenType);
    assertEquals(0.9f, prefs.getFloat("pref_subtitleSize", 0), 1e-5);
    // Resumed again so tearDown can pause, stop and destroy from the resumed state.
    c.resume();
  }

  @Test
  public void buttonsDoTheirWork() throws Exception {
    start(video);
    RenderState rs = (RenderState) get(a, "renderState");
    // The play button toggles: pause, then play again.
    button("playButton").click();
    assertFalse(a.videoPlayer.isPlaying());
    button("playButton").click();
    assertTrue(a.videoPlayer.isPlaying());
    // Rewind from about 100 ms is expected to land below 100.
    button("rewindButton").click();
    run(20);
    assertTrue(pos() < 100);
    button("fastForwardButton").click();
    run(20);
    assertTrue(pos() >= 10000);
    ((se.meltafen.vrui.SeekBar) button("progressBar")).seekPosition = 0.25f;
    // A seek position of 0.25 of the 120000 ms video is 30000 ms.
    button("progressBar").click();
    run(20);
    assertEquals(30000, pos(), 100);
    button("audioTrackButton").click(); // the shadow's media has no audio track: the sound goes off
    assertEquals(true, get(a.videoPlayer.player, "audioMuted"));
    // Screen size in 0.05 steps within 0.75 and 1.25 of 8.5.
    for (int i = 0; i < 8; i++) button("sizeUpButton").click();
    // Eight steps of 0.05 would reach 1.4 and twelve down from 1.25 would reach 0.65. The asserts
    // expect the limits instead: 8.5 × 1.25 = 10.625 and 8.5 × 0.75 = 6.375.
    assertEquals(8.5f * 1.25f, a.videoPlayer.localMatrix[0], 1e-4);
    for (int i = 0; i < 12; i++) button("sizeDownButton").click();
    assertEquals(8.5f * 0.75f, a.videoPlayer.localMatrix[0], 1e-4);
    // Subtitle size: 0.8 up in 0.1 steps to 1.5, then 0.5.
    for (int i = 0; i < 7; i++) button("subtitleSizeUpButton").click();
    assertEquals(1.5f, (Float) get(a, "subtitleSize"), 1e-4);
    button("subtitleSizeUpButton").click();
    assertEquals(0.5f, (Float) get(a, "subtitleSize"), 1e-4);
    a.subtitlesButton.click();
    assertFalse(a.subtitlesEnabled);
    a.subtitlesButton.click();
    assertTrue(a.subtitlesEnabled);
    // Screen lock: the screen follows the head (while it is looked at).
    button("screenLockButton").click();
    // With the lock on, 3 s spent looking at yaw 10°, pitch 5° is expected to leave the
    // calibration equal to that pose, within 1e-3.
    assertTrue(rs.lockState.locked);
    float[] ahead = look(10, 5);
    run(3000);
    assertArrayEquals(ahead, rs.calibrationMatrix, 1e-3f);
    button("screenLockButton").click();
    assertFalse(rs.lockState.locked);
    button("positionResetButton").click();
    // Reset puts the calibration back to identity, checked through its first element.
    assertEquals(1f, rs.calibrationMatrix[0], 0);
    // Set position: held 4 s, then the screen is centred where the head looks; reset undoes it.
    button("positionSetButton").click();
    float[] pose = look(30, 10);
    skip(3900);
    // At 3900 ms, before the 4 s hold ends, the calibration is still identity; 200 ms later it
    // equals the pose.
    assertEquals(1f, rs.calibrationMatrix[0], 0);
    skip(200);
    assertArrayEquals(pose, rs.calibrationMatrix, 1e-6f);
    button("positionResetButton").click();
    assertEquals(1f, rs.calibrationMatrix[0], 0);
    look(0, 0);
    // Type toggles re-lay the screen and the buttons.
    button("screenTypeButton").click();
    assertEquals("Dome 180°", a.videoPlayer.screenType);
    // Dome 180° is expected to drop the size scale to 1 and hide the size buttons.
    assertEquals(1f, a.videoPlayer.localMatrix[0], 0);
    assertTrue(button("sizeUpButton").hidden);
    // Four more clicks go from Dome 180° at 1 back to Flat at 0, a cycle of five types, and Flat
    // gets back the 0.75 size set earlier.
    for (int i = 0; i < 4; i++) button("screenTypeButton").click();
    assertEquals("Flat", a.videoPlayer.screenType);
    assertEquals(8.5f * 0.75f, a.videoPlayer.localMatrix[0], 1e-4);
    assertFalse(button("sizeUpButton").hidden);
    button("videoTypeButton").click();
    button("projectionButton").click();
    // Pausing writes the toggled video and projection types to the recent-files state.
    c.pause();
    assertEquals("3D side-by-side", RecentFilesRegistry.getInstance().get(video).videoType);
    assertEquals("Fisheye", RecentFilesRegistry.getInstance().get(video).projectionType);
    c.resume();
    // The menu toggle hides the others and shows them again.
    button("menuButton").click();
    // With the menu hidden, the play button goes and the menu button stays.
    assertTrue(button("playButton").hidden);
    assertFalse(button("menuButton").hidden);
    button("menuButton").click();
    assertFalse(button("playButton").hidden);
    // Stop finishes the activity.
    button("stopButton").click();
    assertTrue(a.isFinishing());
  }

  @Test
  public void mappedKeysReachTheirButtonsAndTheProOnlyOnesStayOff() throws Exception {
    start(video);
    KeyMapper mapper = KeyMapper.getInstance();
    // The bindings are cleared, and each action from index 1 on is mapped to KEYCODE_A + i, so
    // each key stands for one action.
    mapper.keyBindings.clear();
    KeyMappingStatus[] actions = KeyMappingStatus.values();
    for (int i = 1; i < actions.length; i++) mapper.setMapping(actions[i].prefKey, KeyEvent.KEYCODE_A + i);
    ArrayList<String> clicked = new ArrayList<>();
    a.uiElements.add(a.subtitlesButton); // no .srt: the subtitle buttons were taken out
    a.uiElements.add(a.subtitleSizeUpButton);
    // Each listener is replaced with one that records the element's name, so a key's effect shows
    // as the names clicked.
    for (Object e : a.uiElements) ((UiElement) e).listener = x -> clicked.add(x.name);
    // The gaze is at yaw 60°, where TRIGGER and CALIBRATE_VIEW are expected to click nothing and
    // recentre.
    float[] pose = look(60, 0);
    StringBuilder seen = new StringBuilder();
    for (int i = 1; i < actions.length; i++) {
      boolean handled = a.onKeyDown(KeyEvent.KEYCODE_A + i, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A + i));
      // ':' marks a key onKeyDown handled and '-' one it did not, followed by the names clicked
      // for that key.
      seen.append(actions[i]).append(handled ? ":" : "-").append(clicked).append(' ');
      clicked.clear();
    }
    // NEXT, PREVIOUS, SUBTITLE_SIZE_DOWN and OPEN_FILEBROWSER are expected unhandled;
    // CALIBRATE_VIEW and TRIGGER are handled without clicking an element.
    assertEquals("VOLUME_UP:[volup] VOLUME_DOWN:[voldown] FF:[ff] REW:[rew] SCREENSIZE_UP:[sizeUp] "
        + "SCREENSIZE_DOWN:[sizeDown] NEXT-[] PREVIOUS-[] PLAY_PAUSE:[play] STOP:[stop] CALIBRATE_VIEW:[] "
        + "RESET_VIEW:[scrposreset] TRIGGER:[] TOGGLE_SYNC:[sync] TOGGLE_MENU:[showmenu] TOGGLE_SUBTITLES:[subs] "
        + "TOGGLE_SCREENLOCK:[screenlock] SUBTITLE_SIZE_UP:[subsizeup] SUBTITLE_SIZE_DOWN-[] SCREENTYPE:[scrtype] "
        + "VIDEOTYPE:[videotype] PROJECTIONTYPE:[proj] OPEN_FILEBROWSER-[] ", seen.toString());
    // The trigger key recentred on the pose looked at, as the calibrate key does.
    assertArrayEquals(pose, ((RenderState) get(a, "renderState")).calibrationMatrix, 1e-6f);
  }

  @Test
  public void buttonGridForFlatAndCurvedScreens() throws Exception {
    start(video);
    // 16:9 on the 8.5 screen at 11.95, buttons 0.5 on a 1.25 grid.
    assertArrayEquals(new float[] { 1.25f, -5.15625f, -11.95f, 0.5f }, translation("playButton"), 1e-4f);
    // The screen is 8.5 × 9/16 = 4.78125 high, and the rows are 1.25 apart: progressBar's -6.40625
    // is 1.25 below playButton's -5.15625.
    assertArrayEquals(new float[] { 0, -6.40625f, -11.95f, 5f }, translation("progressBar"), 1e-4f);
    assertArrayEquals(new float[] { 0, 5.65625f, -11.95f, 0.5f }, translation("screenTypeButton"), 1e-4f);
    // volumeUpButton's x of 10.375 is the screen width 8.5 plus 1.875.
    assertArrayEquals(new float[] { 10.375f, 0.25f, -11.95f, 0.5f }, translation("volumeUpButton"), 1e-4f);
    assertArrayEquals(new float[] { -9.125f, -1f, -11.95f, 0.5f }, translation("screenLockButton"), 1e-4f);
    // 4:3 narrows the screen to 6.375 and the side columns move in.
    ((MediaPlayerWrapper) a.videoPlayer.player).onVideoSizeChanged(null, 640, 480);
    // 4:3 at the same height gives 4.78125 × 4/3 = 6.375 wide, and 6.375 + 1.875 = 8.25.
    assertEquals(8.25f, translation("volumeUpButton")[0], 1e-4);
    // Curved screens: a panel 1 ahead tilted down by pref_uiRot, buttons 0.03 on a 0.075 grid.
    prefs.edit().putInt("pref_uiRot", 60).commit();
    start(new Intent().putExtra("dataSource", media("dome.mp4", 1000)).putExtra("screenType", "Dome 220°"));
    // r is -60°, so the panel's centre sits at y = sin r ≈ -0.866 and z = -cos r = -0.5, one unit
    // from the eye.
    double r = Math.toRadians(-60);
    assertArrayEquals(new float[] { 0.075f, (float) Math.sin(r), (float) -Math.cos(r), 0.03f }, translation("playButton"), 1e-4f);
    float y = 0.075f;
    // The button's local y of 0.075 is turned by r about the x axis with the panel at distance 1:
    // y' = y cos r + sin r and z' = y sin r - cos r.
    assertArrayEquals(new float[] { 0.3f, (float) (y * Math.cos(r) + Math.sin(r)), (float) (y * Math.sin(r) - Math.cos(r)), 0.03f },
        translation("volumeUpButton"), 1e-4f);
  }

  @Test
  public void subtitlesBesideTheVideoShowAtTheirTimesAndAgainAfterASeekBack() throws Exception {
    // The subtitle file sits next to film.mp4 and is not parsed at once, so the parser is awaited.
    try (FileWriter w = new FileWriter(new File(dir.getRoot(), "film.srt"))) {
      w.write("1\n00:00:01,000 --> 00:00:02,000\nHello\n\n2\n00:00:03,000 --> 00:00:04,000\nWorld\n");
    }
    start(video);
    await(() -> a.subtitleParser != null);
    assertFalse(a.subtitlesButton.hidden);
    assertFalse(a.subtitleSizeUpButton.hidden);
    // Moves playback to 1.5 s, inside the 1 to 2 s "Hello" cue.
    skip(1500 - pos());
    assertEquals("Hello<br>", get(a.subtitleView, "text"));
    assertEquals(1f, a.subtitleView.alpha, 0);
    // At about 2.5 s, between the cues, the view's alpha is 0.
    skip(1000);
    assertEquals(0f, a.subtitleView.alpha, 0);
    // After the seek to 500 ms, the two skips put one frame at about 0.8 s, before the cue, and
    // another at about 1.5 s, inside it, where "Hello" shows again.
    a.videoPlayer.player.seekTo(500);
    skip(300);
    skip(700);
    assertEquals(1f, a.subtitleView.alpha, 0);
    assertEquals("Hello<br>", get(a.subtitleView, "text"));
  }

  @Test
  public void manualDragMagnetAndSensorProvidersAimAndTrigger() throws Exception {
    // Provider "1" hides the set-position button and aims by dragging.
    prefs.edit().putString("pref_orientationProvider", "1").commit();
    start(video);
    assertTrue(button("positionSetButton").hidden);
    float[] m = button("fastForwardButton").modelMatrix;
    float yaw = (float) Math.toDegrees(Math.atan2(m[12], -m[14]));
    float pitch = (float) Math.toDegrees(Math.atan2(m[13], Math.hypot(m[12], m[14])));
    // 0.2 degrees a pixel: a drag there is no tap, a tap then fires what is looked at.
    a.aQY.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0));
    // At 0.2° a pixel, yaw × 5 and pitch × 5 pixels turn the view onto the fast-forward button;
    // screen y grows downward, so the pitch term is subtracted.
    a.aQY.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500 + yaw * 5, 500 - pitch * 5, 0));
    a.aQY.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500 + yaw * 5, 500 - pitch * 5, 0));
    run(20);
    // The drag itself fires nothing; the tap after it fires the button looked at.
    assertTrue(pos() < 5000);
    tap();
    assertTrue(pos() >= 10000);

    // The viewer's magnet: a jump in the field's strength is the trigger.
    prefs.edit().putString("pref_orientationProvider", "0").commit();
    // "sensor" is the value of Context.SENSOR_SERVICE.
    SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor");
    Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    shadowOf(sm).addSensor(magnet);
    start(media("c.mp4", 60000));
    look(button("fastForwardButton"));
    // The magnet listener is not registered at once, so it is awaited before any event is sent.
    await(() -> !shadowOf(sm).getListeners().isEmpty());
    // The field's strength goes 40, 40, then 200, and that last reading fires the gazed
    // fast-forward.
    for (float strength : new float[] { 40, 40, 200 })
      shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnet)
          .setTimestamp(5000000000L).setValues(new float[] { strength, 0, 0 }).build());
    run(20);
    assertTrue(pos() >= 10000);

    // Sensor providers 2 to 6 give the head pose; 2 follows the rotation vector.
    Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
    shadowOf(sm).addSensor(rotation);
    // "2" runs last, so its rotation-vector listener is the one registered when the event below is
    // sent.
    for (String p : new String[] { "3", "4", "5", "6", "2" }) {
      prefs.edit().putString("pref_orientationProvider", p).commit();
      start(video);
      // Each provider is expected to start with headPose[15] = 1, the homogeneous corner of a 4x4
      // pose matrix.
      assertEquals(1f, ((float[]) get(a, "headPose"))[15], 0);
    }
    float[] before = ((float[]) get(a, "headPose")).clone();
    float s = (float) Math.sin(Math.toRadians(15));
    // (0, 0, sin 15°, cos 15°) is a 30° turn about z, which makes the matrix's first element cos
    // 30° ≈ 0.866. From an identity start that is a change of about 0.134, more than the 0.1
    // allowed.
    shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
        .setTimestamp(1).setValues(new float[] { 0, 0, s, (float) Math.cos(Math.toRadians(15)) }).build());
    run(20);
    assertNotEquals(before[0], ((float[]) get(a, "headPose"))[0], 0.1f);
  }

  @Test
  public void timeUpdatesAreAnsweredByDelayingSeekingOrAskingThePeerToWait() throws Exception {
    start(video);
    long now = System.currentTimeMillis();
    // Peer 20 s ahead: seek there.
    assertEquals(0, a.onTimeUpdate(now, pos() + 20000));
    run(20);
    // pos is about 100 after start, so the peer is at about 20100; onTimeUpdate returns 0 and the
    // player seeks there.
    assertEquals(20100, pos(), 200);
    // Peer 1 s ahead: it is asked to wait for this one.
    long answer = a.onTimeUpdate(System.currentTimeMillis(), pos() + 1000);
    // A peer 1 s ahead gets back about -1000, asking it to wait that long.
    assertEquals(-1000, answer, 100);
    // Peer 0.6 s behind: pause that long.
    assertEquals(0, a.onTimeUpdate(System.currentTimeMillis(), pos() - 600));
    // 600 ms behind pauses now and plays again after that wait, which is awaited.
    assertFalse(a.videoPlayer.isPlaying());
    await(() -> a.videoPlayer.isPlaying());
    // Within 50 ms nothing is done; a stopped player is started.
    a.videoPlayer.pause();
    // With no difference, onTimeUpdate returns 0 and starts the paused player.
    assertEquals(0, a.onTimeUpdate(System.currentTimeMillis(), pos()));
    assertTrue(a.videoPlayer.isPlaying());
  }

  @Test
  public void syncStartsTwoSecondsAfterPlayAndAnswersThePeerOverUdp() throws Exception {
    // Loopback, so the test's own send reaches the activity's listener.
    prefs.edit().putString("pref_IP", "127.0.0.1").commit();
    start(video);
    // Turning sync on leaves the player paused near 0.
    button("syncButton").click();
    run(20);
    assertFalse(a.videoPlayer.isPlaying());
    assertTrue(pos() < 100);
    Thread poll = (Thread) get(a, "pollThread");
    long pressed = System.currentTimeMillis();
    button("playButton").click();
    await(() -> a.videoPlayer.isPlaying());
    // Play starts about 2 s after the click, checked as at least 1900 ms.
    assertTrue(System.currentTimeMillis() - pressed >= 1900);
    // A time update from a peer 30 s ahead comes in on port 5001 and is answered by a seek.
    SntpSync.sendTimeUpdate(java.net.InetAddress.getByName("127.0.0.1"), System.currentTimeMillis(), pos() + 30000);
    // The seek lands close to 30 s ahead, checked as at least 29000.
    await(() -> pos() >= 29000);
    button("syncButton").click();
    // Sync off is expected to end the poll thread within 3 s.
    poll.join(3000);
    assertFalse(poll.isAlive());
    // java.util.Timer throws IllegalStateException when schedule is called after it has been
    // cancelled, so this passes only if turning sync off cancelled syncTimer.
    try {
      ((java.util.Timer) get(a, "syncTimer")).schedule(new SyncTimeTask(a, "127.0.0.1"), 1);
      fail("the re-sync timer still runs");
    } catch (IllegalStateException expected) {
    }
  }
}
