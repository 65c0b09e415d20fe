/*
 * Runs the VR playback screen: one activity that is also the stereo renderer and the receiver of
 * gaze-button clicks and of player, file-browser, trigger and sync callbacks. onCreate merges the
 * stored PlaybackState, intent extras and preferences into the view modes and builds the control
 * objects. onSurfaceCreated then runs on the GL thread: it creates textures, calls loadVideo and
 * lays out the controls. Each frame, onNewFrame reads the head pose and drives fuses, screen lock,
 * subtitles and the progress bar. After it, onDrawEye builds the per-eye matrices in the shared
 * RenderState and draws the scene, then the overlays. The layout methods derive every position
 * from screenType, screenSize, videoScale and aspectRatio, and onPause and onStop stop timers,
 * threads and sensors.
 */
package se.meltafen.vrtv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.vr.sdk.base.AndroidCompat;
import com.google.vr.sdk.base.Eye;
import com.google.vr.sdk.base.FieldOfView;
import com.google.vr.sdk.base.GvrActivity;
import com.google.vr.sdk.base.GvrView;
import com.google.vr.sdk.base.HeadTransform;
import com.google.vr.sdk.base.Viewport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import se.meltafen.subtitle.SubtitleCue;
import se.meltafen.subtitle.SubtitleParser;
import se.meltafen.vrui.BrowserListener;
import se.meltafen.vrui.EnvironmentRenderer;
import se.meltafen.vrui.FileBrowser;
import se.meltafen.vrui.FrameTimer;
import se.meltafen.vrui.FuseIndicator;
import se.meltafen.vrui.GazeTarget;
import se.meltafen.vrui.MyGvrView;
import se.meltafen.vrui.PlayerListener;
import se.meltafen.vrui.PlayerResumeTask;
import se.meltafen.vrui.RenderState;
import se.meltafen.vrui.SeekBar;
import se.meltafen.vrui.SubtitleView;
import se.meltafen.vrui.ToggleButton;
import se.meltafen.vrui.UiElement;
import se.meltafen.vrui.UiElementListener;
import se.meltafen.vrui.VideoPlayer;
import se.meltafen.vrui.sensor.OrientationProvider;
import se.meltafen.vrui.sensor.RotationVectorProvider;
import se.meltafen.vrui.sensor.AccelerometerCompassProvider;
import se.meltafen.vrui.sensor.GravityCompassProvider;
import se.meltafen.vrui.sensor.GyroscopeProvider;
import se.meltafen.vrui.sensor.CorrectedGyroscopeProvider;
import se.dev.vrtv.free.R;

/**
 * Takes every listener role itself, so callbacks from controls, player, browser, trigger detector
 * and sync all land in this instance and share its fields. Apart from the synchronized block on
 * videoPlayer in onNewFrame, the shown code takes no locks around them.
 */
public class DisplayActivity
  extends GvrActivity
  implements GvrView.StereoRenderer, UiElementListener, PlayerListener, BrowserListener, TriggerListener, SyncListener
{
  private static final RecentFilesRegistry registry = RecentFilesRegistry.getInstance();
  private static final float[] eyeOffset = { 0.0F, 2.0F, 0.0F, 1.0F };
  public SubtitleView subtitleView;
  private RenderState renderState;
  private UiElement previousButton;
  private UiElement rewindButton;
  private ToggleButton syncButton;
  private int backgroundColor;
  private ToggleButton menuButton;
  private SeekBar progressBar;
  private UiElement volumeUpButton;
  private UiElement volumeDownButton;
  private UiElement audioTrackButton;
  private UiElement sizeUpButton;
  private UiElement sizeDownButton;
  private UiElement stopButton;
  ToggleButton subtitlesButton;
  UiElement subtitleSizeUpButton;
  private ToggleButton screenLockButton;
  private UiElement positionResetButton;
  private UiElement positionSetButton;
  private ToggleButton videoTypeButton;
  private ToggleButton projectionButton;
  private ToggleButton screenTypeButton;
  private UiElement fileBrowserButton;
  private UiElement backgroundPanel;
  private FuseIndicator fuseIndicator;
  private EnvironmentRenderer environment;
  /**
   * Gaze controls in trigger-priority and draw order. The list is filled only when pref_showUI is
   * true, so with it off every loop over it does nothing.
   */
  ArrayList uiElements;
  private OrientationProvider orientationSource;
  private AudioManager audioManager;
  VideoPlayer videoPlayer;
  private GazeTarget pointerTarget;
  private ToggleButton playButton;
  private UiElement fastForwardButton;
  private UiElement nextButton;
  private Timer syncTimer;
  private GazeTarget fuseTarget;
  float clearRed;
  float clearGreen;
  float clearBlue;
  float clearAlpha;
  /**
   * Dwell time in ms before a gazed control fires, read from pref_fuseTimeout with a default of
   * 1500.
   */
  private float fuseTimeout;
  boolean subtitlesEnabled;
  private boolean hasEnvironment;
  private String environmentName;
  private String subtitleText;
  private long subtitleHideTime;
  /**
   * Multiplier on screenSize for the flat screen. It comes from the videoSize extra, and the size
   * buttons keep it within 0.75 to 1.25.
   */
  private float videoScale;
  /**
   * Set through setUiDistance and used as width over height in every layout calculation.
   */
  private float aspectRatio;
  private float subtitleSize;
  /**
   * Preference string that picks the pose source: "0" uses GVR head tracking, "1" the manual
   * rotation in MyGvrView, and "2" to "6" one of the sensor providers.
   */
  private String orientationProvider;
  private float[] lookMatrix;
  private float[] eyeViewMatrix;
  private float[] headPose;
  private float[] poseBufferA;
  private float[] poseBufferB;
  /**
   * Also published as renderState.screenMatrix by reference, so anything written into this array
   * changes the screen matrix directly.
   */
  private float[] inverseHead;
  private Vibrator vibrator;
  private String dataSource;
  private String projectionType;
  private String screenType;
  private String videoType;
  private long lastPosition;
  /**
   * From pref_showUI. When false, no controls are registered and a trigger goes to pointerTarget
   * or to aQY.st() instead.
   */
  private boolean showUi;
  private Thread pollThread;
  SntpSync sntpSync;
  public long syncTime;
  private Timer syncStartTimer;
  private int envBrightness;
  private float[] yawMatrix;
  private float[] tiltMatrix;
  private float[] inverseHeadPose;
  private float[] scratchMatrix;
  boolean stereoEnabled;
  ImageButton cardboardButton;
  private HeadTransform headTransform;
  /**
   * Visibility factor from 0 to 1 for the controls this frame. onNewFrame computes it and
   * updateGazeTarget applies it.
   */
  private float fuseAlpha;
  private FileBrowser fileBrowser;
  /**
   * elapsedRealtime of the previous frame, used to size the screen-lock blend step.
   */
  private long lastFrameTime;
  long pauseTime;
  float[] eyeTransform = new float[16];
  private final float[] vectorScratch = new float[4];
  private int maxLevel = 0;
  private float defaultDistance = 12.0F;
  private float screenDistance = 11.95F;
  private float screenSize = 8.5F;
  private float screenOffsetY = 0.25F;
  private float screenOffsetX = 0.0F;
  private float spacingA = 0.12F;
  private float spacingB = 0.12F;
  private long timestamp = -1L;
  private boolean resynced = true;
  /**
   * A value of -1 means no fuse is running; any other value is the elapsedRealtime at which gazing
   * started. It stays 0 when pref_UseFuse is off.
   */
  private long fuseStartTime = 0L;
  public SubtitleParser subtitleParser = null;
  /**
   * Starts at -1, so the first frame that has a parser looks up a cue straight away.
   */
  public long subtitleNextTime = -1L;
  private float manualRotX = 0.0F;
  private float manualRotY = 0.0F;
  private boolean positionSetPending = false;
  private int subtitleLevel = 2;
  /**
   * Per-eye offsets from the head, captured on the first drawn frames. They are used only when the
   * pose does not come from GVR tracking or when landscape is reversed.
   */
  private float[] leftEyeBase = null;
  private float[] rightEyeBase = null;
  private boolean stereoApplied = false;
  private TriggerDetector triggerDetector = null;
  /**
   * Set once onSurfaceCreated has set up the toggle buttons. Until then, layoutUi skips syncing
   * toggle states.
   */
  private AtomicBoolean rendererReady = new AtomicBoolean(false);
  /**
   * Reused every frame for position and duration, so no array is allocated per frame.
   */
  private final long[] playbackTimes = new long[2];
  
  /**
   * Advances the running fuse. Progress is elapsed divided by fuseTimeout, so with the default
   * 1500 ms a fuse started 750 ms ago shows 0.5. Once elapsed passes the timeout, the fuse is
   * cleared and fuseTarget.onTrigger runs with the current headPose. If the target is still gazed
   * at, the next frame's updateGazeTarget starts the timer again, so holding gaze repeats the
   * action every timeout.
   */
  private void updateFuse(long now)
  {
    if (fuseStartTime != -1L)
    {
      long elapsed = now - fuseStartTime;
      if (fuseTarget != null) {
        fuseIndicator.progress = ((float)elapsed / fuseTimeout);
      }
      if (elapsed > fuseTimeout)
      {
        fuseStartTime = -1L;
        fuseIndicator.progress = 0.0F;
        fuseTarget.onTrigger(headPose);
        fuseTarget = null;
      }
    }
  }
  
  /**
   * Pauses now and resumes after delay ms on a fresh Timer thread; used to let a peer catch
   * up.
   */
  private void delayPlayback(long delay)
  {
    pauseTime = SystemClock.elapsedRealtime();
    videoPlayer.pause();
    new Timer().schedule(new ResumePlaybackTask(this, delay), delay);
  }
  
  /**
   * Places a UI element on a grid around the screen. Arguments: aspect ratio, column, row, width
   * and height multipliers, and an edge (0 bottom, 1 left, 2 right, else top). Flat screens scale
   * the grid with the screen; other screen types use a small panel 1 unit ahead, tilted by the
   * pref_uiRot angle.
   */
  private void positionButton(UiElement element, float aspectRatio, float column, float row, float widthScale, float heightScale, int edge)
  {
    float tilt = 0.0F;
    float bottomY;
    float topY;
    float rowPitch;
    float leftX;
    float depth;
    float rightX;
    float columnPitch;
    float buttonScale;
    if ((screenType != null) && (screenType.equals(getString(R.string.screentype_flat))))
    {
      float halfWidth = screenSize * videoScale;
      // A video narrower than 16:9 (1.7777778) shrinks the half-width in proportion. A 4:3 video
      // (1.3333) turns 8.5 into 8.5 / 1.7777778 * 1.3333 ≈ 6.375, so the side controls stay next
      // to the visible picture. Wider videos keep the full half-width.
      if (aspectRatio < 1.7777778F) {
        halfWidth = halfWidth / 1.7777778F * aspectRatio;
      }
      if (hasEnvironment) {
        buttonScale = environment.uiScale;
      } else {
        buttonScale = 0.5F;
      }
      // The pitch is 2.5 button scales: a scale of 0.5 gives 1.25 between rows and between
      // columns.
      rowPitch = buttonScale / 2.0F + 2.0F * buttonScale;
      // Traced with no environment, screenSize 8.5, videoScale 1 and a 16:9 ratio: bottomY =
      // -4.78125 - 0.625 + 0.25 = -5.15625, topY = 5.65625 and leftX = -9.125. The bottom row
      // therefore sits just under the picture's lower edge.
      bottomY = -halfWidth / aspectRatio - rowPitch / 2.0F + screenOffsetY;
      topY = -bottomY + screenOffsetY * 2.0F;
      leftX = -halfWidth - rowPitch / 2.0F;
      depth = -screenDistance;
      rightX = -leftX;
      columnPitch = rowPitch;
    }
    else
    {
      // Non-flat screens use a fixed small panel one unit away, with 0.03 button scale and 0.075
      // pitch, so column -4 lands at x = -0.3.
      buttonScale = 0.03F;
      columnPitch = 0.074999996F;
      rowPitch = 0.074999996F;
      bottomY = 0.0F;
      topY = 0.074999996F;
      leftX = -0.225F;
      rightX = 0.225F;
      depth = -1.0F;
      // pref_uiRot is read on every call. With the default 70, the element is tilted by -70
      // degrees before it is moved out.
      tilt = -PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_uiRot", 70);
    }
    Matrix.setIdentityM(element.modelMatrix, 0);
    float y;
    float x;
    // 0 = bottom row, 1 = left column, 2 = right column, otherwise top row
    if (edge == 0)
    {
      // Bottom rows grow downward, so row 1 (the progress bar) sits one pitch below the buttons.
      // The side columns grow upward from screenOffsetY, and the top edge grows downward from
      // topY.
      y = bottomY - rowPitch * row;
      x = columnPitch * column;
    }
    else if (edge == 1)
    {
      y = rowPitch * row + screenOffsetY;
      x = columnPitch * column + leftX;
    }
    else if (edge == 2)
    {
      y = rowPitch * row + screenOffsetY;
      x = columnPitch * column + rightX;
    }
    else
    {
      y = topY - rowPitch * row;
      x = columnPitch * column;
    }
    element.baseScaleY = 1.0F;
    element.baseScaleX = 1.0F;
    element.tilt(tilt);
    element.translate(x, y, depth);
    // widthScale and heightScale multiply buttonScale. For example, the progress bar's factor of
    // 10 gives 5 units across on a flat screen with buttonScale 0.5.
    element.scale(buttonScale * widthScale, buttonScale * heightScale, 1.0F);
    element.updateMatrix();
  }
  
  /**
   * Runs once per target per frame from onNewFrame. A target that is not gazed at shows at half of
   * fuseAlpha. A gazed target lights the fuse ring at 0.4 and, unless it is passive or a
   * set-position countdown is pending, goes to full alpha. It then starts the fuse on first gaze,
   * or advances it while it owns the fuse. Gazing at another target while a fuse runs does not
   * take the fuse over.
   */
  private void updateGazeTarget(GazeTarget target)
  {
    target.setAlpha(0.5F * fuseAlpha);
    if (target.isGazedAt(headPose))
    {
      fuseIndicator.setAlpha(0.4F * fuseAlpha);
      if ((target.passive) || (positionSetPending)) {
        return;
      }
      fuseIndicator.setAlpha(0.7F * fuseAlpha);
      target.setAlpha(fuseAlpha);
      if (fuseStartTime == -1L)
      {
        fuseStartTime = SystemClock.elapsedRealtime();
        fuseTarget = target;
      }
      else if (fuseTarget == target)
      {
        updateFuse(SystemClock.elapsedRealtime());
      }
    }
    else if ((fuseTarget == target) && (!positionSetPending))
    {
      updateFuse(0L);
      fuseStartTime = -1L;
      fuseTarget = null;
    }
  }
  
  /**
   * Saves the current item's position and view modes into its PlaybackState before switching; the
   * load runs on the GL thread.
   */
  final void setDataSource(String source)
  {
    long position = videoPlayer.getTimeStamp();
    // Looks up the record of the item being left, since dataSource is only replaced further down.
    PlaybackState playbackState = RecentFilesRegistry.getInstance().get(dataSource);
    if (playbackState == null) {
      playbackState = new PlaybackState(dataSource);
    }
    playbackState.lastPosition = position;
    playbackState.screenType = screenType;
    playbackState.videoType = videoType;
    playbackState.projectionType = projectionType;
    dataSource = source;
    aQY.queueEvent(new ActivityActionRunnable(this));
  }
  
  /**
   * Makes pose the new reference orientation. inverseHead receives its inverse and becomes
   * renderState.screenMatrix, calibrationMatrix receives a copy of the pose, screenRotation
   * receives the matching rotation, and then every element's matrix is rebuilt. null resets all
   * three to identity, which recenters on the default forward view. Called by recentering, the
   * set-position countdown, screen-lock easing and the first eye frames.
   */
  private void applyHeadTransform(float[] pose)
  {
    if (pose == null)
    {
      Matrix.setIdentityM(inverseHead, 0);
      Matrix.setIdentityM(renderState.calibrationMatrix, 0);
    }
    else if (RenderState.reverseLandscape)
    {
      // In reverse landscape the pose is remapped to -X and -Y axes, a half turn about the viewing
      // axis, before being inverted. screenRotation still comes from the inverse of the unremapped
      // pose, with the remapped buffer reused as scratch.
      float[] remapped = new float[16];
      SensorManager.remapCoordinateSystem(pose, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remapped);
      Matrix.invertM(inverseHead, 0, remapped, 0);
      System.arraycopy(remapped, 0, renderState.calibrationMatrix, 0, 16);
      Matrix.invertM(remapped, 0, pose, 0);
      renderState.screenRotation.setFromMatrix(remapped);
    }
    else
    {
      Matrix.invertM(inverseHead, 0, pose, 0);
      System.arraycopy(pose, 0, renderState.calibrationMatrix, 0, 16);
      renderState.screenRotation.setFromMatrix(inverseHead);
    }
    renderState.screenMatrix = inverseHead;
    updateMatrices();
  }
  
  /**
   * Places the file browser and all controls for the current screen type and syncs the toggle
   * icons with the current modes. Visibility is changed only while the browser is hidden, so a
   * layout never undoes the hiding of controls that opening the browser does. Called after changes
   * to size, screen type, menu or browser, and from onRendererResume.
   */
  private void layoutUi(float aspectRatio)
  {
    // An unknown type is treated as video, so all playback controls appear.
    String mimeType = FileSelectFragment.getType(dataSource);
    if (mimeType == null) {
      mimeType = "video";
    }
    Matrix.setIdentityM(fileBrowser.modelMatrix, 0);
    if (screenType.equals(getString(R.string.screentype_flat)))
    {
      // On a flat screen the browser sits at the screen's distance and vertical offset and is
      // scaled like the buttons.
      fileBrowser.translate(0.0F, screenOffsetY, -screenDistance);
      if ((hasEnvironment) && (environment != null)) {
        fileBrowser.scale(environment.uiScale, environment.uiScale, 1.0F);
      } else {
        fileBrowser.scale(0.5F, 0.5F, 1.0F);
      }
    }
    else
    {
      float tilt = -PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_uiRot", 70);
      fileBrowser.tilt(tilt);
      fileBrowser.translate(0.0F, 0.0F, -1.0F);
      fileBrowser.scale(0.03F, 0.03F, 1.0F);
    }
    fileBrowser.updateMatrix();
    // The state numbers used here match the texture order added in onSurfaceCreated, for example
    // screen type 0 for flat through 4 for sphere.
    if (rendererReady.get())
    {
      if (videoPlayer.isPlaying()) {
        playButton.setState(1);
      } else {
        playButton.setState(0);
      }
      if (screenType.equals(getString(R.string.screentype_dome_180))) {
        screenTypeButton.setState(1);
      } else if (screenType.equals(getString(R.string.screentype_dome_220))) {
        screenTypeButton.setState(2);
      } else if (screenType.equals(getString(R.string.screentype_dome_270))) {
        screenTypeButton.setState(3);
      } else if (screenType.equals(getString(R.string.screentype_sphere))) {
        screenTypeButton.setState(4);
      } else {
        screenTypeButton.setState(0);
      }
      if (projectionType.equals(getString(R.string.projectiontype_fisheye))) {
        projectionButton.setState(1);
      } else {
        projectionButton.setState(0);
      }
      if (videoType.equals(getString(R.string.videotype_3dsbs))) {
        videoTypeButton.setState(1);
      } else if (videoType.equals(getString(R.string.videotype_3dou))) {
        videoTypeButton.setState(2);
      } else {
        videoTypeButton.setState(0);
      }
    }
    if (fileBrowser.hidden)
    {
      Iterator iterator = uiElements.iterator();
      while (iterator.hasNext())
      {
        UiElement element = (UiElement)iterator.next();
        element.show();
      }
      // With the manual rotation the set-position button stays hidden, as onSurfaceCreated hid it.
      if ("1".equals(orientationProvider)) {
        positionSetButton.hide();
      }
      // Images get no playback, audio, progress, subtitle or sync controls.
      if (mimeType.startsWith("image"))
      {
        playButton.hide();
        fastForwardButton.hide();
        rewindButton.hide();
        volumeDownButton.hide();
        audioTrackButton.hide();
        volumeUpButton.hide();
        progressBar.hide();
        subtitlesButton.hide();
        subtitleSizeUpButton.hide();
        syncButton.hide();
      }
      else
      {
        playButton.show();
        fastForwardButton.show();
        rewindButton.show();
        volumeDownButton.show();
        audioTrackButton.show();
        volumeUpButton.show();
        progressBar.show();
        // The subtitle buttons are hidden when subtitles are off, and always on non-flat screens.
        // They are shown again only on a flat screen while subtitlesEnabled is true.
        if (!subtitlesEnabled)
        {
          subtitlesButton.hide();
          subtitleSizeUpButton.hide();
        }
        syncButton.show();
      }
      if (screenType.equals(getString(R.string.screentype_flat)))
      {
        backgroundPanel.hide();
        sizeDownButton.show();
        sizeUpButton.show();
        if (subtitlesEnabled)
        {
          subtitlesButton.show();
          subtitleSizeUpButton.show();
        }
        screenLockButton.show();
      }
      else
      {
        backgroundPanel.show();
        subtitlesButton.hide();
        sizeUpButton.hide();
        sizeDownButton.hide();
        subtitleSizeUpButton.hide();
        screenLockButton.hide();
      }
    }
    // Bottom row, left to right at columns -4 to 3: menu, browser, previous, rewind, stop, play,
    // fast-forward, next. The progress bar takes row 1 below them. On the top edge, set, reset,
    // screen type, video type and projection take columns -2 to 2. Hidden elements are positioned
    // too.
    positionButton(menuButton, aspectRatio, -4.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(fileBrowserButton, aspectRatio, -3.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(previousButton, aspectRatio, -2.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(playButton, aspectRatio, 1.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(rewindButton, aspectRatio, -1.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(fastForwardButton, aspectRatio, 2.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(nextButton, aspectRatio, 3.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(stopButton, aspectRatio, 0.0F, 0.0F, 1.0F, 1.0F, 0);
    positionButton(progressBar, aspectRatio, 0.0F, 1.0F, 10.0F, 1.0F, 0);
    positionButton(positionSetButton, aspectRatio, -2.0F, 0.0F, 1.0F, 1.0F, 3);
    positionButton(positionResetButton, aspectRatio, -1.0F, 0.0F, 1.0F, 1.0F, 3);
    positionButton(screenTypeButton, aspectRatio, 0.0F, 0.0F, 1.0F, 1.0F, 3);
    positionButton(videoTypeButton, aspectRatio, 1.0F, 0.0F, 1.0F, 1.0F, 3);
    positionButton(projectionButton, aspectRatio, 2.0F, 0.0F, 1.0F, 1.0F, 3);
    // Side columns exist only on a flat screen. On other screens, volume and sync join the top row
    // at columns 3, 4 and -3, and the audio track goes to bottom-row column 4. The 12 by 5
    // background panel is centered on bottom-row column 0.
    if (screenType.equals(getString(R.string.screentype_flat)))
    {
      positionButton(audioTrackButton, aspectRatio, 0.0F, -1.0F, 1.0F, 1.0F, 2);
      positionButton(volumeDownButton, aspectRatio, 0.0F, 0.0F, 1.0F, 1.0F, 2);
      positionButton(volumeUpButton, aspectRatio, 1.0F, 0.0F, 1.0F, 1.0F, 2);
      positionButton(sizeDownButton, aspectRatio, 0.0F, 1.0F, 1.0F, 1.0F, 2);
      positionButton(sizeUpButton, aspectRatio, 1.0F, 1.0F, 1.0F, 1.0F, 2);
      positionButton(screenLockButton, aspectRatio, 0.0F, -1.0F, 1.0F, 1.0F, 1);
      positionButton(subtitlesButton, aspectRatio, 0.0F, 1.0F, 1.0F, 1.0F, 1);
      positionButton(subtitleSizeUpButton, aspectRatio, -1.0F, 1.0F, 1.0F, 1.0F, 1);
      positionButton(syncButton, aspectRatio, 0.0F, 0.0F, 1.0F, 1.0F, 1);
    }
    else
    {
      positionButton(backgroundPanel, aspectRatio, 0.0F, 0.0F, 12.0F, 5.0F, 0);
      positionButton(volumeDownButton, aspectRatio, 3.0F, 0.0F, 1.0F, 1.0F, 3);
      positionButton(volumeUpButton, aspectRatio, 4.0F, 0.0F, 1.0F, 1.0F, 3);
      positionButton(audioTrackButton, aspectRatio, 4.0F, 0.0F, 1.0F, 1.0F, 0);
      positionButton(syncButton, aspectRatio, -3.0F, 0.0F, 1.0F, 1.0F, 3);
    }
  }
  
  /**
   * Restores stored view modes and position for dataSource, creating a PlaybackState if missing.
   * It then starts playback and loads the related files in the background. Must run on the GL
   * thread.
   */
  final void loadVideo()
  {
    // The player stays hidden while the source and textures change, and is shown again at the end.
    videoPlayer.hide();
    PlaybackState playbackState = RecentFilesRegistry.getInstance().get(dataSource);
    if (playbackState == null)
    {
      playbackState = new PlaybackState(dataSource);
      RecentFilesRegistry.getInstance().remember(playbackState);
    }
    if (playbackState.screenType != null) {
      screenType = playbackState.screenType;
    }
    if (playbackState.projectionType != null) {
      projectionType = playbackState.projectionType;
    }
    if (playbackState.videoType != null) {
      videoType = playbackState.videoType;
    }
    // Both branches set lastPosition, so a value from the previous item is never carried over.
    if (playbackState.lastPosition != 0L) {
      lastPosition = playbackState.lastPosition;
    } else {
      lastPosition = 0L;
    }
    videoPlayer.setSource(dataSource);
    videoPlayer.load(dataSource, screenType, projectionType, videoType, lastPosition);
    videoPlayer.updateTransform();
    String[] subtitlePaths = FileSelectFragment.getSubtitlePaths(this, dataSource);
    // Subtitle files for the new source are parsed on the shared AsyncTask thread pool, so this
    // GL-thread call does not wait for them. The loader is handed a PlaybackStateListener bound to
    // this activity.
    new SubtitleLoader(new PlaybackStateListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[][] { subtitlePaths });
    videoPlayer.loadImageTexture();
    videoPlayer.show();
  }
  
  /**
   * Rebuilds the world matrices of the environment, video, subtitles, every control and the
   * browser after a calibration or layout change. The environment is included only when one is
   * configured, because environment is otherwise never created.
   */
  private void updateMatrices()
  {
    if (hasEnvironment) {
      environment.updateMatrix();
    }
    videoPlayer.updateTransform();
    subtitleView.updateMatrix();
    Iterator iterator = uiElements.iterator();
    while (iterator.hasNext())
    {
      UiElement element = (UiElement)iterator.next();
      element.updateMatrix();
    }
    fileBrowser.updateMatrix();
  }
  
  /**
   * Sizes and places the video screen and fuse ring for the current screen type. It then reruns
   * layoutUi and layoutSubtitles, which read the screenDistance, screenSize and screenOffsetY set
   * here. Called from setUiDistance, after the environment loads and on screen type changes.
   */
  private void layoutScreen()
  {
    if ((screenType != null) && (screenType.equals(getString(R.string.screentype_flat))))
    {
      // A loaded environment dictates the screen: its position gives the height and, negated, the
      // distance, and its first dimension gives the size. Otherwise the defaults 11.95 and 8.5
      // return, while screenOffsetY keeps its last value.
      if ((hasEnvironment) && (environment.loaded))
      {
        screenOffsetY = environment.screenPosition[1];
        screenDistance = (-environment.screenPosition[2]);
        screenSize = environment.screenDimensions[0];
      }
      else
      {
        screenDistance = 11.95F;
        screenSize = 8.5F;
      }
      videoPlayer.offsetY = (-screenDistance);
      videoPlayer.setSize(screenSize * videoScale);
      videoPlayer.height = screenOffsetY;
      videoPlayer.layoutScreen();
      videoPlayer.updateTransform();
      Matrix.setIdentityM(fuseIndicator.modelMatrix, 0);
      fuseIndicator.translate(0.0F, 0.0F, -screenDistance);
      // The fuse ring scales with the screen: 8.5 * 0.04 = 0.34.
      float fuseScale = screenSize * 0.04F;
      fuseIndicator.scale(fuseScale, fuseScale, 1.0F);
      fuseIndicator.updateMatrix();
    }
    else
    {
      // Non-flat screens put the ring one unit ahead at the same 0.03 scale as their buttons, and
      // reset the video's local matrix to identity.
      Matrix.setIdentityM(fuseIndicator.modelMatrix, 0);
      fuseIndicator.translate(0.0F, 0.0F, -1.0F);
      fuseIndicator.scale(0.03F, 0.03F, 1.0F);
      fuseIndicator.updateMatrix();
      Matrix.setIdentityM(videoPlayer.localMatrix, 0);
      videoPlayer.updateTransform();
    }
    layoutUi(aspectRatio);
    layoutSubtitles();
  }
  
  /**
   * Places subtitles just in front of the screen, at 99% of its distance, at the picture's lower
   * edge. Their size comes from screen size, videoScale and subtitleSize. With 8.5, 1.0, 0.8 and a
   * 16:9 ratio, the text scale is 8.5 * 1 * 0.8 * 0.75 = 5.1 and y = -4.78125 + 0.25 = -4.53125,
   * at depth -11.8305.
   */
  final void layoutSubtitles()
  {
    Matrix.setIdentityM(subtitleView.modelMatrix, 0);
    float textScale = screenSize * videoScale * subtitleSize * 0.75F;
    float y = -(screenSize * videoScale / aspectRatio) + screenOffsetY;
    subtitleView.translate(0.0F, y, -screenDistance * 0.99F);
    subtitleView.scale(textScale, textScale, 1.0F);
    subtitleView.updateMatrix();
  }
  
  @Override
  public final void onDelayedStart(long startTime)
  {
    // startTime is a wall-clock start time. A time already in the past starts immediately.
    startTime -= System.currentTimeMillis();
    if (startTime < 0L)
    {
      videoPlayer.start();
    }
    else
    {
      // StartPlaybackTask runs on a new Timer thread after the remaining time, so a start 2500 ms
      // ahead is scheduled at 2500.
      new Timer().schedule(new StartPlaybackTask(this), startTime);
    }
  }
  
  @Override
  public final void onDelayRequest(long delay)
  {
    // A peer's request to wait is served by pausing locally for delay ms.
    delayPlayback(delay);
  }
  
  @Override
  public final void setSize(int width, int height)
  {
    // Records the surface size in the shared RenderState for the drawing code.
    renderState.width = width;
    renderState.height = height;
  }
  
  /**
   * Dispatches a click by comparing element against each control in turn. Each comparison is a
   * separate if, so an element reaches only the branch for its own control.
   */
  @Override
  public final void onButtonClicked(UiElement element)
  {
    if (element == playButton)
    {
      // Play toggle: state 1 with nothing playing starts playback, and state 0 while playing
      // pauses it; other combinations are ignored. With sync on, the start goes to DelayedSyncTask
      // at once, and SyncTimeTask repeats every 10 s after a 10 s delay. Both tasks get the
      // pref_IP peer, which defaults to localhost.
      int state = playButton.state;
      if ((state == 1) && (!videoPlayer.isPlaying()))
      {
        String peerAddress = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_IP", "localhost");
        if (syncButton.state == 1)
        {
          syncStartTimer = new Timer();
          syncTimer = new Timer();
          syncStartTimer.schedule(new DelayedSyncTask(this, peerAddress), 0L);
          syncTimer.schedule(new SyncTimeTask(this, peerAddress), 10000L, 10000L);
        }
        else
        {
          videoPlayer.start();
        }
      }
      else if ((state == 0) && (videoPlayer.isPlaying()))
      {
        // Pausing cancels and purges both sync timers, so neither sync task runs after the pause.
        videoPlayer.pause();
        if (syncTimer != null)
        {
          syncTimer.cancel();
          syncTimer.purge();
        }
        if (syncStartTimer != null)
        {
          syncStartTimer.cancel();
          syncStartTimer.purge();
        }
      }
    }
    if (element == fastForwardButton) {
      videoPlayer.skipAhead();
    }
    if (element == nextButton) {
      new FindNextFileTask(this, this).execute(new String[] { dataSource });
    }
    if (element == previousButton) {
      new FindPreviousFileTask(this, this).execute(new String[] { dataSource });
    }
    if (element == rewindButton)
    {
      if (videoPlayer.player != null)
      {
        // Rewind steps back skipMillis but never below 0: at 3000 ms with a 10000 ms step, it
        // seeks to 0.
        long position = Math.max(0L, videoPlayer.player.getCurrentPosition() - videoPlayer.skipMillis);
        videoPlayer.player.seekTo(position);
      }
    }
    if (element == syncButton)
    {
      // Turning sync on pauses, sets the play toggle to 0 and seeks to the start. It then runs an
      // SntpSync with this activity as listener on pollThread, and keeps a second instance in
      // sntpSync. Turning sync off cancels both timers and interrupts pollThread.
      if (syncButton.state == 1)
      {
        videoPlayer.pause();
        playButton.setState(0);
        videoPlayer.player.seekTo(0L);
        SntpSync syncServer = new SntpSync();
        syncServer.listener = this;
        pollThread = new Thread(syncServer);
        pollThread.start();
        sntpSync = new SntpSync();
      }
      else
      {
        if (syncTimer != null) {
          syncTimer.cancel();
        }
        if (syncStartTimer != null) {
          syncStartTimer.cancel();
        }
        if (pollThread != null) {
          pollThread.interrupt();
        }
      }
    }
    if (element == menuButton) {
      // Menu state 0 restores the full layout. Any other state moves the menu button to column 0
      // and hides every other control, leaving one button to reopen the menu.
      if (menuButton.state == 0)
      {
        layoutUi(aspectRatio);
      }
      else
      {
        positionButton(menuButton, aspectRatio, 0.0F, 0.0F, 1.0F, 1.0F, 0);
        menuButton.updateMatrix();
        Iterator iterator = uiElements.iterator();
        while (iterator.hasNext())
        {
          UiElement other = (UiElement)iterator.next();
          if (other != menuButton) {
            other.hide();
          }
        }
      }
    }
    if (element == progressBar)
    {
      // Seeks to the chosen fraction of the duration: 0.5 of 600000 ms seeks to 300000.
      videoPlayer.player.seekTo((int)(videoPlayer.player.getDuration() * progressBar.seekPosition));
    }
    if (element == volumeUpButton) {
      // Flag 0 changes the music stream without showing the system volume panel.
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
    }
    if (element == volumeDownButton) {
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
    }
    if (element == audioTrackButton)
    {
      if (videoPlayer.player != null) {
        videoPlayer.player.cycleAudioTrack();
      }
    }
    if (element == sizeDownButton)
    {
      // Screen size steps by 0.05 within 0.75 to 1.25, so five presses from 1.0 reach the top. The
      // video, subtitles and controls are all laid out again because each derives from videoScale.
      videoScale = Math.max(0.75F, videoScale - 0.05F);
      videoPlayer.setSize(screenSize * videoScale);
      videoPlayer.layoutScreen();
      videoPlayer.updateTransform();
      layoutSubtitles();
      layoutUi(aspectRatio);
    }
    if (element == sizeUpButton)
    {
      videoScale = Math.min(1.25F, videoScale + 0.05F);
      videoPlayer.setSize(screenSize * videoScale);
      videoPlayer.layoutScreen();
      videoPlayer.updateTransform();
      layoutSubtitles();
      layoutUi(aspectRatio);
    }
    if (element == stopButton) {
      finish();
    }
    if (element == subtitlesButton) {
      // Subtitles button state 0 turns subtitles on; any other state turns them off.
      if (subtitlesButton.state == 0) {
        subtitlesEnabled = true;
      } else {
        subtitlesEnabled = false;
      }
    }
    if (element == subtitleSizeUpButton)
    {
      // Subtitle size cycles: above 1.5 it wraps back to 0.5 (half a step over, as the float sum
      // of 0.1 steps lands just above 1.5).
      subtitleSize += 0.1F;
      if (subtitleSize > 1.55F) {
        subtitleSize = 0.5F;
      }
      layoutSubtitles();
    }
    if (element == screenLockButton) {
      if (screenLockButton.state == 0) {
        renderState.lockState.locked = false;
      } else {
        renderState.lockState.locked = true;
      }
    }
    if (element == positionSetButton)
    {
      // Starts the 4000 ms set-position countdown run by onNewFrame. The countdown reuses
      // fuseStartTime, and while it is pending updateGazeTarget neither starts nor cancels fuses.
      positionSetPending = true;
      fuseStartTime = SystemClock.elapsedRealtime();
    }
    if (element == positionResetButton)
    {
      // Reset clears calibration to identity and zeroes the manual angles and rotation kept in
      // MyGvrView. The cast requires aQY to be a MyGvrView.
      applyHeadTransform(null);
      aQY.st();
      MyGvrView gvrView = (MyGvrView)aQY;
      gvrView.manualAngleY = 0.0F;
      gvrView.manualAngleX = 0.0F;
      Matrix.setIdentityM(gvrView.manualRotation, 0);
    }
    if (element == screenTypeButton)
    {
      // Screen type states 0 to 3 map to flat and the 180, 220 and 270 domes; 4 or higher maps to
      // sphere. The video is reloaded at lastPosition, the position restored at load, and then the
      // screen, controls and matrices are laid out again.
      int state = screenTypeButton.state;
      if (state == 0) {
        screenType = getString(R.string.screentype_flat);
      } else if (state == 1) {
        screenType = getString(R.string.screentype_dome_180);
      } else if (state == 2) {
        screenType = getString(R.string.screentype_dome_220);
      } else if (state == 3) {
        screenType = getString(R.string.screentype_dome_270);
      } else {
        screenType = getString(R.string.screentype_sphere);
      }
      videoPlayer.load(dataSource, screenType, projectionType, videoType, lastPosition);
      layoutScreen();
      updateMatrices();
    }
    if (element == videoTypeButton)
    {
      // State 0 is 2D, 1 is side-by-side, and anything higher is over-under. Only the player is
      // reloaded and its transform rebuilt.
      int state = videoTypeButton.state;
      if (state == 0) {
        videoType = getString(R.string.videotype_2d);
      } else if (state == 1) {
        videoType = getString(R.string.videotype_3dsbs);
      } else {
        videoType = getString(R.string.videotype_3dou);
      }
      videoPlayer.load(dataSource, screenType, projectionType, videoType, lastPosition);
      videoPlayer.updateTransform();
    }
    if (element == projectionButton)
    {
      int state = projectionButton.state;
      // States other than 0 and 1 leave projectionType unchanged, but the video is still reloaded.
      if (state == 0) {
        projectionType = getString(R.string.projectiontype_normal);
      } else if (state == 1) {
        projectionType = getString(R.string.projectiontype_fisheye);
      }
      videoPlayer.load(dataSource, screenType, projectionType, videoType, lastPosition);
      videoPlayer.updateTransform();
    }
    if (element == fileBrowserButton) {
      // Opening the browser lists the folder holding dataSource from index 0 and hides every
      // control. Closing it hides the browser and lets layoutUi show the controls again.
      if (fileBrowser.hidden)
      {
        fileBrowser.showFiles(FileSelectFragment.listDirectory(FileSelectFragment.getParentPath(this, dataSource), this), 0);
        Iterator iterator = uiElements.iterator();
        while (iterator.hasNext())
        {
          GazeTarget target = (GazeTarget)iterator.next();
          target.hide();
        }
      }
      else
      {
        fileBrowser.hide();
        layoutUi(aspectRatio);
      }
    }
  }
  
  @Override
  public final void onUrlChanged(String url)
  {
    // A null url is ignored. Otherwise setDataSource saves the current item's state and queues the
    // new item's load.
    if (url != null) {
      setDataSource(url);
    }
  }
  
  /**
   * Aligns local playback with a peer's position; a stopped player is started first. sentTime
   * becomes the transit time, and diff is how far local playback is ahead of where the peer is
   * now. Local 10000 against peer 9800 sent 100 ms ago gives 100, so playback pauses 100 ms. Gaps
   * within ±50 ms are ignored, and a local lag beyond 50 ms is returned as a negative value. Gaps
   * of 5000 ms or more are closed by seeking: diff -6900 seeks 6900 ms forward.
   */
  @Override
  public final long onTimeUpdate(long sentTime, long position)
  {
    long peerDelay = 0L;
    sentTime = System.currentTimeMillis() - sentTime;
    int diff = (int)(videoPlayer.getTimeStamp() - sentTime - position);
    if (!videoPlayer.isPlaying()) {
      videoPlayer.start();
    }
    if (Math.abs(diff) < 5000)
    {
      if (diff > 50) {
        delayPlayback(diff);
      } else if (diff < -50) {
        peerDelay = diff;
      }
    }
    else
    {
      videoPlayer.player.seekTo(-diff + videoPlayer.player.getCurrentPosition());
    }
    return peerDelay;
  }
  
  @Override
  public final void setUiDistance(float aspectRatio)
  {
    // Stores the given aspect ratio and reruns layoutScreen, which also re-lays out controls and
    // subtitles from it.
    this.aspectRatio = aspectRatio;
    layoutScreen();
  }
  
  @Override
  public void onBackPressed()
  {
    // When launched with vrmode false and stereo since switched on, back first returns to mono.
    // The switch is queued with aQY.queueEvent, stereoApplied is cleared so onNewFrame can apply
    // stereo again later, and the cardboard button reappears. Otherwise back closes the activity.
    if ((stereoEnabled) && (!getIntent().getBooleanExtra("vrmode", true)))
    {
      stereoEnabled = false;
      stereoApplied = false;
      aQY.queueEvent(new DisableStereoRunnable(this));
      cardboardButton.setVisibility(View.VISIBLE);
    }
    else
    {
      super.onBackPressed();
    }
  }
  
  /**
   * Handles a trigger from the viewer or a mapped key. With controls shown, a running fuse is
   * cancelled when fuses are on, and the first control in uiElements order that accepts the
   * trigger wins. Failing that, the file browser is tried, and a trigger on empty space recenters
   * the screen on the current head pose. Without controls, gazing at pointerTarget skips ahead;
   * otherwise aQY.st() is called.
   */
  @Override
  public final void onCardboardTrigger()
  {
    boolean hit;
    if (showUi)
    {
      if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_UseFuse", true)) {
        fuseStartTime = -1L;
        fuseIndicator.progress = 0.0F;
      }
      hit = false;
      Iterator iterator = uiElements.iterator();
      while (iterator.hasNext())
      {
        UiElement element = (UiElement)iterator.next();
        if (element.onTrigger(headPose))
        {
          hit = true;
          break;
        }
      }
      if (!hit)
      {
        hit = fileBrowser.onTrigger(headPose);
        // nothing was hit: recenter the screen on the current head pose
        if (!hit) {
          applyHeadTransform(headPose);
        }
      }
    }
    else if (pointerTarget.isGazedAt(headPose))
    {
      videoPlayer.skipAhead();
    }
    else
    {
      aQY.st();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Reads the launch intent and preferences, builds every control object and the player, and
    // wires up the view. Textures are made later, in onSurfaceCreated.
    super.onCreate(savedInstanceState);
    
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    tiltMatrix = new float[16];
    yawMatrix = new float[16];
    Matrix.setIdentityM(tiltMatrix, 0);
    Matrix.setIdentityM(yawMatrix, 0);
    Matrix.rotateM(tiltMatrix, 0, 90.0F, 1.0F, 0.0F, 0.0F);
    Matrix.rotateM(yawMatrix, 0, 270.0F, 0.0F, 1.0F, 0.0F);
    
    Intent intent = getIntent();
    dataSource = intent.getStringExtra("dataSource");
    PlaybackState playbackState = RecentFilesRegistry.getInstance().get(dataSource);
    lastPosition = 0L;
    if (playbackState != null)
    {
      projectionType = playbackState.projectionType;
      screenType = playbackState.screenType;
      videoType = playbackState.videoType;
      lastPosition = playbackState.lastPosition;
    }
    // Intent extras override stored PlaybackState values; anything still null falls back to flat,
    // normal and 2D.
    String projectionExtra = intent.getStringExtra("projectionType");
    if (projectionExtra != null) {
      projectionType = projectionExtra;
    }
    String screenExtra = intent.getStringExtra("screenType");
    if (screenExtra != null) {
      screenType = screenExtra;
    }
    String videoExtra = intent.getStringExtra("videoType");
    if (videoExtra != null) {
      videoType = videoExtra;
    }
    // A lastPos extra of 0 counts as absent, so it never overwrites a stored position with 0.
    long positionExtra = intent.getLongExtra("lastPos", 0L);
    if (positionExtra != 0L) {
      lastPosition = positionExtra;
    }
    if (projectionType == null) {
      projectionType = getString(R.string.projectiontype_normal);
    }
    if (screenType == null) {
      screenType = getString(R.string.screentype_flat);
    }
    if (videoType == null) {
      videoType = getString(R.string.videotype_2d);
    }
    // loadVideo restores from the stored record, so it keeps these merged values.
    if (playbackState == null) {
      playbackState = new PlaybackState(dataSource);
      RecentFilesRegistry.getInstance().remember(playbackState);
    }
    playbackState.projectionType = projectionType;
    playbackState.screenType = screenType;
    playbackState.videoType = videoType;
    playbackState.lastPosition = lastPosition;
    // videoSize defaults to 1, the full screen size.
    videoScale = intent.getFloatExtra("videoSize", 1.0F);
    
    fuseTimeout = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_fuseTimeout", 1500);
    showUi = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_showUI", true);
    environmentName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_showEnv2", getString(R.string.environmentname_hometheater_value));
    
    hasEnvironment = !environmentName.equals(getString(R.string.environmentname_none_value));
    envBrightness = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_envBrightness", 100);
    subtitleSize = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_subtitleSize", 0.8F);
    manualRotX = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_mRotX", 0.0F);
    manualRotY = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_mRotY", 0.0F);
    // With an environment and a flat screen, the screen starts nearer and smaller (4.95 and 3.0),
    // and backgroundColor stays 0, so the clear color starts with all channels zero. layoutScreen
    // later replaces these values from the loaded environment.
    if ((hasEnvironment) && (getString(R.string.screentype_flat).equals(screenType)))
    {
      screenDistance = 4.95F;
      screenSize = 3.0F;
    }
    else
    {
      try
      {
        // An unparsable pref_bgColor falls back to 0, with all four channels zero.
        backgroundColor = Color.parseColor(PreferenceManager.getDefaultSharedPreferences(this).getString("pref_bgColor", "black"));
      }
      catch (IllegalArgumentException | StringIndexOutOfBoundsException e)
      {
        backgroundColor = 0;
      }
      screenDistance = 11.95F;
      screenSize = 8.5F;
    }
    // Channels are scaled from 0–255 to 0–1 for glClearColor, so 128 gives about 0.502.
    clearRed = (Color.red(backgroundColor) / 255.0F);
    clearGreen = (Color.green(backgroundColor) / 255.0F);
    clearBlue = (Color.blue(backgroundColor) / 255.0F);
    clearAlpha = (Color.alpha(backgroundColor) / 255.0F);
    
    setContentView(R.layout.common_ui);
    MyGvrView gvrView = (MyGvrView)findViewById(R.id.cardboard_view);
    gvrView.setKeepScreenOn(true);
    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_EnableGL3", false)) {
      // Only with pref_EnableGL3 is the EGL context version chosen from the device's GL version;
      // otherwise the view keeps its default.
      gvrView.setEGLContextClientVersion(RenderState.toGlesVersion(RenderState.getGlVersion(this)));
    }
    RenderState.reverseLandscape = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_ReverseLandscape", false);
    
    inverseHead = new float[16];
    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    Matrix.setIdentityM(inverseHead, 0);
    orientationProvider = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_orientationProvider", "0");
    // Value "1" uses the view's manual rotation and creates no sensor provider. Values "2" to "6"
    // pick a sensor provider, which onResume starts and onPause stops. Any other value leaves
    // orientationSource null.
    if (orientationProvider.equals("1"))
    {
      gvrView.setUseManual(true);
    }
    else
    {
      SensorManager sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
      if (orientationProvider.equals("2")) {
        orientationSource = new RotationVectorProvider(sensorManager);
      } else if (orientationProvider.equals("3")) {
        orientationSource = new AccelerometerCompassProvider(sensorManager);
      } else if (orientationProvider.equals("4")) {
        orientationSource = new GravityCompassProvider(sensorManager);
      } else if (orientationProvider.equals("5")) {
        orientationSource = new GyroscopeProvider(sensorManager);
      } else if (orientationProvider.equals("6")) {
        orientationSource = new CorrectedGyroscopeProvider(sensorManager);
      }
    }
    gvrView.setRenderer(this);
    
    a(gvrView);
    
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    // -1 returns this window to the system's preferred brightness.
    layoutParams.screenBrightness = -1.0F;
    getWindow().setAttributes(layoutParams);
    
    renderState = new RenderState(getResources(), this);
    pointerTarget = new GazeTarget(renderState);
    fuseIndicator = new FuseIndicator(renderState);
    // Only an enabled fuse gets the -1 idle marker. With fuses off, fuseStartTime stays 0 and no
    // fuse ever arms.
    if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_UseFuse", true)) {
      fuseStartTime = -1L;
    }
    if (hasEnvironment) {
      environment = new EnvironmentRenderer(renderState);
    }
    uiElements = new ArrayList();
    backgroundPanel = new UiElement(renderState);
    backgroundPanel.name = "bg";
    // A passive element can be gazed at, which sets the fade, but never starts a fuse.
    backgroundPanel.passive = true;
    playButton = new ToggleButton(renderState);
    playButton.name = "play";
    playButton.listener = this;
    fastForwardButton = new UiElement(renderState);
    fastForwardButton.name = "ff";
    fastForwardButton.listener = this;
    nextButton = new UiElement(renderState);
    nextButton.name = "next";
    nextButton.listener = this;
    previousButton = new UiElement(renderState);
    previousButton.name = "prev";
    previousButton.listener = this;
    rewindButton = new UiElement(renderState);
    rewindButton.name = "rew";
    rewindButton.listener = this;
    syncButton = new ToggleButton(renderState);
    syncButton.name = "sync";
    syncButton.listener = this;
    menuButton = new ToggleButton(renderState);
    menuButton.name = "showmenu";
    menuButton.listener = this;
    progressBar = new SeekBar(renderState);
    progressBar.name = "progress";
    progressBar.listener = this;
    progressBar.orientation = 0;
    volumeUpButton = new UiElement(renderState);
    volumeUpButton.name = "volup";
    volumeUpButton.listener = this;
    volumeDownButton = new UiElement(renderState);
    volumeDownButton.name = "voldown";
    volumeDownButton.listener = this;
    audioTrackButton = new UiElement(renderState);
    audioTrackButton.name = "audiotrack";
    audioTrackButton.listener = this;
    sizeUpButton = new UiElement(renderState);
    sizeUpButton.name = "sizeUp";
    sizeUpButton.listener = this;
    sizeDownButton = new UiElement(renderState);
    sizeDownButton.name = "sizeDown";
    sizeDownButton.listener = this;
    stopButton = new UiElement(renderState);
    stopButton.name = "stop";
    stopButton.listener = this;
    subtitlesButton = new ToggleButton(renderState);
    subtitlesButton.name = "subs";
    subtitlesButton.listener = this;
    subtitleSizeUpButton = new UiElement(renderState);
    subtitleSizeUpButton.name = "subsizeup";
    subtitleSizeUpButton.listener = this;
    screenLockButton = new ToggleButton(renderState);
    screenLockButton.name = "screenlock";
    screenLockButton.listener = this;
    positionResetButton = new UiElement(renderState);
    positionResetButton.name = "scrposreset";
    positionResetButton.listener = this;
    positionSetButton = new UiElement(renderState);
    positionSetButton.name = "scrposset";
    positionSetButton.listener = this;
    screenTypeButton = new ToggleButton(renderState);
    screenTypeButton.name = "scrtype";
    screenTypeButton.listener = this;
    videoTypeButton = new ToggleButton(renderState);
    videoTypeButton.name = "videotype";
    videoTypeButton.listener = this;
    projectionButton = new ToggleButton(renderState);
    projectionButton.name = "proj";
    projectionButton.listener = this;
    fileBrowserButton = new UiElement(renderState);
    fileBrowserButton.name = "File Browser";
    fileBrowserButton.listener = this;
    
    subtitleView = new SubtitleView(renderState);
    fileBrowser = new FileBrowser(renderState);
    // Controls are registered only when the UI is enabled, and the order of the list sets both
    // trigger priority and draw order. Browser, next and previous are added only when
    // variant_name_pro reads "lite".
    if (showUi)
    {
      uiElements.add(backgroundPanel);
      uiElements.add(stopButton);
      uiElements.add(playButton);
      uiElements.add(fastForwardButton);
      uiElements.add(rewindButton);
      uiElements.add(syncButton);
      uiElements.add(menuButton);
      uiElements.add(progressBar);
      uiElements.add(volumeUpButton);
      uiElements.add(volumeDownButton);
      uiElements.add(audioTrackButton);
      uiElements.add(sizeUpButton);
      uiElements.add(sizeDownButton);
      uiElements.add(subtitlesButton);
      uiElements.add(subtitleSizeUpButton);
      uiElements.add(screenLockButton);
      uiElements.add(positionResetButton);
      uiElements.add(positionSetButton);
      uiElements.add(screenTypeButton);
      uiElements.add(videoTypeButton);
      uiElements.add(projectionButton);
      if ("lite".equals(getString(R.string.variant_name_pro)))
      {
        uiElements.add(fileBrowserButton);
        uiElements.add(nextButton);
        uiElements.add(previousButton);
      }
    }
    pointerTarget.hitMatrix = new float[16];
    lookMatrix = new float[16];
    eyeViewMatrix = new float[16];
    poseBufferA = new float[16];
    poseBufferB = new float[16];
    
    headPose = new float[16];
    inverseHeadPose = new float[16];
    scratchMatrix = new float[16];
    
    cardboardButton = ((ImageButton)findViewById(R.id.cardboard_button));
    cardboardButton.setOnClickListener(new CardboardButtonListener(this));
    
    videoPlayer = new VideoPlayer(renderState, this);
    // The player reports progress back to this activity through progressListener.
    videoPlayer.progressListener = this;
    
    boolean enableEds = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enableEDS", true);
    aQY.aRb.ah(enableEds);
    if (enableEds) {
      AndroidCompat.k(this);
    }
    setResult(RESULT_OK, new Intent());
    
    com.a.a.a.a_2.ez().a(new com.a.a.a.s().m("VR Video"));
    if (aQY.getGvrViewerParams().aRm)
    {
      // A trigger detector is created only when aRm is set in the viewer parameters. Its sensor
      // listener is registered with a Handler on the calling thread, and its thread is started in
      // onResume.
      triggerDetector = new TriggerDetector(this);
      triggerDetector.sensorListener.register(this, new Handler());
    }
    // Builds the initial matrices before the GL surface exists.
    updateMatrices();
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (videoPlayer != null)
    {
      // The player is released and its reference cleared when the activity is destroyed.
      if (videoPlayer.player != null)
      {
        videoPlayer.player.getCurrentPosition();
        videoPlayer.player.release();
        videoPlayer.player = null;
      }
    }
  }
  
  /**
   * Draws one eye after onNewFrame has set headPose and lookMatrix. It builds the eye view, a
   * cached projection and four combined matrices in RenderState. The environment and video draw
   * with depth testing; the overlays draw without it, so controls, subtitles, browser and fuse
   * ring always paint over the scene, in that order.
   */
  @Override
  public void onDrawEye(Eye eye)
  {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    RenderState.checkGlError("mColorParam");
    // With a non-GVR orientation source or reverse landscape, the GVR eye view is rebuilt around
    // headPose, so each eye's offset must be captured first.
    if ((!orientationProvider.equals("0")) || (RenderState.reverseLandscape))
    {
      // first frames: remember each eye's offset from the head pose
      if ((rightEyeBase == null) || (leftEyeBase == null))
      {
        // eyeBase = eyeView * inverse(head view), which removes the head rotation and leaves that
        // eye's fixed offset. A pass that captures it draws nothing past the clear, and it
        // recenters on the current pose.
        float[] eyeBase = new float[16];
        float[] headView = new float[16];
        headTransform.c(headView);
        Matrix.invertM(eyeBase, 0, headView, 0);
        Matrix.multiplyMM(eyeBase, 0, eye.getEyeView(), 0, eyeBase, 0);
        if (eye.type == Eye.Type.LEFT) {
          leftEyeBase = eyeBase;
        } else if (eye.type == Eye.Type.RIGHT) {
          rightEyeBase = eyeBase;
        }
        applyHeadTransform(headPose);
        return;
      }
      if (RenderState.reverseLandscape)
      {
        // Reverse landscape swaps the offsets: the left eye uses the right offset, and the right
        // eye the left.
        if (eye.type != Eye.Type.LEFT) {
          Matrix.multiplyMM(eyeTransform, 0, headPose, 0, leftEyeBase, 0);
        } else {
          Matrix.multiplyMM(eyeTransform, 0, headPose, 0, rightEyeBase, 0);
        }
      }
      else if (eye.type == Eye.Type.LEFT) {
        Matrix.multiplyMM(eyeTransform, 0, headPose, 0, leftEyeBase, 0);
      } else {
        Matrix.multiplyMM(eyeTransform, 0, headPose, 0, rightEyeBase, 0);
      }
      // eyeViewMatrix = eyeTransform * lookMatrix, matching the head view built in onNewFrame.
      Matrix.multiplyMM(eyeViewMatrix, 0, eyeTransform, 0, lookMatrix, 0);
    }
    else
    {
      Matrix.multiplyMM(eyeViewMatrix, 0, eye.getEyeView(), 0, lookMatrix, 0);
    }
    renderState.viewMatrix = eyeViewMatrix;
    Matrix.invertM(renderState.inverseViewMatrix, 0, renderState.viewMatrix, 0);
    // perspective with near 0.1 and far 100, cached on the eye
    float[] projection;
    // Reuses the projection stored on the eye unless the eye's aQJ flag is set or its planes
    // differ from 0.1 and 100.
    if ((!eye.aQJ) && (eye.aQL == 0.1F) && (eye.aQM == 100.0F))
    {
      projection = eye.aQK;
    }
    else
    {
      if (eye.aQK == null) {
        eye.aQK = new float[16];
      }
      FieldOfView fieldOfView = eye.aQI;
      float[] perspective = eye.aQK;
      if (16 > perspective.length) {
        throw new IllegalArgumentException("Not enough space to write the result");
      }
      // Frustum edges are tan(angle) times the near plane, so a 40-degree left angle gives
      // -tan(40°) * 0.1 ≈ -0.0839.
      Matrix.frustumM(perspective, 0, (float)-Math.tan(Math.toRadians(fieldOfView.left)) * 0.1F,
          (float)Math.tan(Math.toRadians(fieldOfView.right)) * 0.1F,
          (float)-Math.tan(Math.toRadians(fieldOfView.bottom)) * 0.1F,
          (float)Math.tan(Math.toRadians(fieldOfView.top)) * 0.1F, 0.1F, 100.0F);
      eye.aQL = 0.1F;
      eye.aQM = 100.0F;
      eye.aQJ = false;
      projection = eye.aQK;
    }
    renderState.projectionMatrix = projection;
    // worldMvp = projection * view * inverseHeadView * worldModel, and headLockedMvp is the same
    // without worldModel. screenMvp uses the calibrated screenMatrix, and screenHeadMvp places it
    // with headView instead of the eye view. tempMatrix is scratch, reused for each product.
    Matrix.multiplyMM(renderState.tempMatrix, 0, renderState.inverseHeadView, 0, renderState.worldModel, 0);
    Matrix.multiplyMM(renderState.worldModelView, 0, renderState.viewMatrix, 0, renderState.tempMatrix, 0);
    Matrix.multiplyMM(renderState.worldMvp, 0, renderState.projectionMatrix, 0, renderState.worldModelView, 0);
    Matrix.multiplyMM(renderState.tempMatrix, 0, renderState.viewMatrix, 0, renderState.inverseHeadView, 0);
    Matrix.multiplyMM(renderState.headLockedMvp, 0, renderState.projectionMatrix, 0, renderState.tempMatrix, 0);
    Matrix.multiplyMM(renderState.tempMatrix, 0, renderState.viewMatrix, 0, renderState.screenMatrix, 0);
    Matrix.multiplyMM(renderState.screenMvp, 0, renderState.projectionMatrix, 0, renderState.tempMatrix, 0);
    Matrix.multiplyMM(renderState.tempMatrix, 0, renderState.headView, 0, renderState.screenMatrix, 0);
    Matrix.multiplyMM(renderState.screenHeadMvp, 0, renderState.projectionMatrix, 0, renderState.tempMatrix, 0);
    
    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    
    GLES20.glEnable(GLES20.GL_BLEND);
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    // The environment is set up lazily on the first flat frame. The frame on which setup succeeds
    // skips drawing it and re-lays out the screen to the environment's dimensions. Only the home
    // environment changes the clear color.
    if ((hasEnvironment) && (screenType.equals(getString(R.string.screentype_flat))))
    {
      if (!environment.loaded)
      {
        if (environment.setup())
        {
          if (environmentName.equals(getString(R.string.environmentname_home_value)))
          {
            backgroundColor = Color.parseColor("#ffddeeff");
            // For the "home" environment the clear color is scaled by the brightness preference, a
            // percentage. With envBrightness 50, a red of 0xdd gives 221/255 * 0.5 ≈ 0.43.
            clearRed = (Color.red(backgroundColor) / 255.0F * envBrightness / 100.0F);
            clearGreen = (Color.green(backgroundColor) / 255.0F * envBrightness / 100.0F);
            clearBlue = (Color.blue(backgroundColor) / 255.0F * envBrightness / 100.0F);
            clearAlpha = (Color.alpha(backgroundColor) / 255.0F * envBrightness / 100.0F);
          }
          environment.updateMatrix();
          environment.loaded = true;
          layoutScreen();
        }
      }
      else {
        environment.draw(eye, null);
      }
    }
    videoPlayer.draw(eye, null);
    // Depth testing is off after the video, so the overlays draw in list order whatever their
    // depth.
    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    Iterator iterator = uiElements.iterator();
    while (iterator.hasNext())
    {
      UiElement element = (UiElement)iterator.next();
      element.draw(eye, null);
    }
    if (subtitlesEnabled) {
      subtitleView.draw(eye, null);
    }
    fileBrowser.draw(eye, null);
    
    fuseIndicator.draw(eye, null);
  }

  @Override
  public void onFinishFrame(Viewport viewport) {}
  
  /**
   * Maps the key through KeyMapper first. Mapped actions click the matching control or run the
   * trigger, and consume the key. Screen size keys act only on a flat screen but are consumed
   * either way. Next, previous and browser keys fall through when variant_name_pro does not read
   * "lite". Then volume keys adjust music volume directly, and any other key goes to the
   * superclass.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    KeyMappingStatus mappingStatus = KeyMapper.getInstance().getAction(keyCode);
    switch (mappingStatus) {
    case TRIGGER:
      onCardboardTrigger();
      return true;   
    case FF:
      fastForwardButton.click();
      return true;
    case REW:
      rewindButton.click();
      return true;
    case SCREENSIZE_UP:
      if (getString(R.string.screentype_flat).equals(screenType))
        sizeUpButton.click();
      return true;
    case  SCREENSIZE_DOWN:
      if (getString(R.string.screentype_flat).equals(screenType))
        sizeDownButton.click();
      return true;
    case VOLUME_UP:
      volumeUpButton.click();
      return true;
    case VOLUME_DOWN:
      volumeDownButton.click();
      return true;
    case NEXT:
      if ("lite".equals(getString(R.string.variant_name_pro))) {
        nextButton.click();
        return true;
      }
      break;
    case PREVIOUS:
      if ("lite".equals(getString(R.string.variant_name_pro))) {
        previousButton.click();
        return true;
      }
      break;
    case PLAY_PAUSE:
      playButton.click();
      return true;
    case STOP:
      stopButton.click();
      return true;
    case CALIBRATE_VIEW:
      // Calibrate recenters on the current pose, as a trigger on empty space does.
      applyHeadTransform(headPose);
      return true;
    case RESET_VIEW:
      positionResetButton.click();
      return true;
    case TOGGLE_SYNC:
      syncButton.click();
      return true;
    case TOGGLE_MENU:
      menuButton.click();
      return true;
    case TOGGLE_SUBTITLES:
      subtitlesButton.click();
      return true;
    case TOGGLE_SCREENLOCK:
      screenLockButton.click();
      return true;
    case SUBTITLE_SIZE_UP:
      subtitleSizeUpButton.click();
      return true;
    case SCREENTYPE:
      screenTypeButton.click();
      return true;
    case VIDEOTYPE:
      videoTypeButton.click();
      return true;
    case PROJECTIONTYPE:
      projectionButton.click();
      return true;
    case OPEN_FILEBROWSER:
      if ("lite".equals(getString(R.string.variant_name_pro))) {
        fileBrowserButton.click();
        return true;
      }
      break;
    default:
      break;
    }
    
    switch (keyCode) {
    case KeyEvent.KEYCODE_VOLUME_UP:
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
      break; 
    case KeyEvent.KEYCODE_VOLUME_DOWN:
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
      break;
    default:
      return super.onKeyDown(keyCode, event);
    }
    return true;
  }

  /**
   * Per-frame update before the eyes are drawn. It applies a pending stereo switch, reads the head
   * pose and derives head and gaze matrices in RenderState. It then runs the set-position
   * countdown, control fading and fuses, screen-lock easing, subtitles and the progress bar, and
   * finally updates the video texture.
   */
  @Override
  public void onNewFrame(HeadTransform headTransform)
  {
    FrameTimer.tick();
    
    long time;
    if ((stereoEnabled) && (!stereoApplied))
    {
      aQY.setStereoModeEnabled(true);
      stereoApplied = true;
    }
    // The camera sits 0.01 in front of the origin, looking at it with Y up; headView = headPose *
    // this look matrix.
    Matrix.setLookAtM(lookMatrix, 0, 0.0F, 0.0F, 0.01F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
    GLES20.glClearColor(clearRed, clearGreen, clearBlue, clearAlpha);
    float[] pose = new float[16];
    // Pose source by orientationProvider: null or "0" uses headTransform.c, "1" the manual
    // rotation from MyGvrView, and any other value the sensor provider's matrix remapped to the Y
    // and -X axes.
    if ((orientationProvider == null) || (orientationProvider.equals("0"))) {
      headTransform.c(pose);
    } else if ((orientationProvider != null) && (orientationProvider.equals("1"))) {
      pose = ((MyGvrView)aQY).getRotMatrix();
    } else {
      SensorManager.remapCoordinateSystem(orientationSource.getRotationMatrix().matrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, pose);
    }
    headPose = pose;
    this.headTransform = headTransform;
    renderState.headTransform = headTransform;
    Matrix.multiplyMM(renderState.headView, 0, headPose, 0, lookMatrix, 0);
    Matrix.invertM(inverseHeadPose, 0, headPose, 0);
    Matrix.invertM(renderState.inverseHeadView, 0, renderState.headView, 0);
    // calibratedGaze is forwardVector carried through calibration and the inverse head view, and
    // headGaze is gazeVector carried through headView.
    Matrix.multiplyMM(renderState.calibratedInverseHead, 0, renderState.calibrationMatrix, 0, renderState.inverseHeadView, 0);
    Matrix.multiplyMV(renderState.calibratedGaze, 0, renderState.calibratedInverseHead, 0, renderState.forwardVector, 0);
    Matrix.multiplyMV(renderState.headGaze, 0, renderState.headView, 0, renderState.gazeVector, 0);
    // resynced starts true and is only ever set true again, so this resync block does not run in
    // the code shown.
    if (!resynced)
    {
      long syncTimestamp = timestamp;
      long syncWallTime = syncTime;
      videoPlayer.syncTimestamp = syncTimestamp;
      videoPlayer.syncTime = syncWallTime;
      if ((videoPlayer.player != null) && (!videoPlayer.stopped))
      {
        if (!videoPlayer.player.isPlaying()) {
          videoPlayer.start();
        }
        time = System.currentTimeMillis() - videoPlayer.syncTime;
        long currentPosition = videoPlayer.player.getCurrentPosition();
        time = time + syncTimestamp;
        if (time > currentPosition)
        {
          if (time - currentPosition > 100L) {
            videoPlayer.player.seekTo((int)time);
          }
        }
        else
        {
          videoPlayer.player.pause();
          new Timer().schedule(new PlayerResumeTask(videoPlayer), currentPosition - time);
        }
      }
      resynced = true;
    }
    fuseIndicator.setAlpha(0.0F);
    if (showUi)
    {
      if ((positionSetPending) && (fuseStartTime != -1L))
      {
        // During the set-position countdown the ring shows at full alpha and fills over 4000 ms,
        // so 1000 ms in gives 0.25. When it finishes, the current pose becomes the new screen
        // reference.
        fuseIndicator.setAlpha(1.0F);
        time = SystemClock.elapsedRealtime();
        if (fuseStartTime != -1L)
        {
          long elapsed = time - fuseStartTime;
          fuseIndicator.progress = ((float)elapsed / 4000.0F);
          if (elapsed > 4000.0F)
          {
            positionSetPending = false;
            fuseIndicator.progress = 0.0F;
            applyHeadTransform(headPose);
            // Back to the fuse's idle value: -1 with the fuse on; 0, which never arms it, with it off.
            fuseStartTime = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_UseFuse", true) ? -1L : 0L;
          }
        }
      }
      time = SystemClock.elapsedRealtime();
      long frameDelta = time - lastFrameTime;
      lastFrameTime = time;
      fuseAlpha = 0.0F;
      // On a flat screen, controls are fully visible while gaze is off the video, and fade to 0
      // while gaze is on it. In that case, with screen lock on, the screen is also eased toward
      // the head.
      if (videoPlayer.getString(R.string.screentype_flat).equals(videoPlayer.screenType))
      {
        if (!videoPlayer.isGazedAt(headPose))
        {
          fuseAlpha = 1.0F;
        }
        else if (renderState.lockState.locked)
        {
          // screen lock: ease the screen towards the current head rotation
          float[] quaternion = renderState.headQuaternion.getArray();
          if (4 > quaternion.length) {
            throw new IllegalArgumentException("Not enough space to write the result");
          }
          float[] headView = headTransform.aRz;
          // Converts the rotation part of headTransform.aRz to a quaternion by the trace method.
          // It takes the branch with the largest diagonal term, so the square root is never taken
          // of a value near zero.
          float trace = headView[0] + headView[5] + headView[10];
          float qx;
          float qy;
          float qz;
          float qw;
          if (trace >= 0.0F)
          {
            float root = (float)Math.sqrt(trace + 1.0F);
            qw = 0.5F * root;
            float factor = 0.5F / root;
            qx = (headView[9] - headView[6]) * factor;
            qy = (headView[2] - headView[8]) * factor;
            qz = factor * (headView[4] - headView[1]);
          }
          else if ((headView[0] > headView[5]) && (headView[0] > headView[10]))
          {
            float root = (float)Math.sqrt(1.0F + headView[0] - headView[5] - headView[10]);
            qx = root * 0.5F;
            float factor = 0.5F / root;
            qy = (headView[4] + headView[1]) * factor;
            qz = (headView[2] + headView[8]) * factor;
            qw = factor * (headView[9] - headView[6]);
          }
          else if (headView[5] > headView[10])
          {
            float root = (float)Math.sqrt(1.0F + headView[5] - headView[0] - headView[10]);
            qy = root * 0.5F;
            float factor = 0.5F / root;
            qx = (headView[4] + headView[1]) * factor;
            qz = (headView[9] + headView[6]) * factor;
            qw = factor * (headView[2] - headView[8]);
          }
          else
          {
            float root = (float)Math.sqrt(1.0F + headView[10] - headView[0] - headView[5]);
            qz = 0.5F * root;
            float factor = 0.5F / root;
            qx = (headView[2] + headView[8]) * factor;
            qy = (headView[9] + headView[6]) * factor;
            qw = factor * (headView[4] - headView[1]);
          }
          quaternion[0] = qx;
          quaternion[1] = qy;
          quaternion[2] = qz;
          quaternion[3] = qw;
          renderState.headQuaternion.normalize();
          
          // The blend fraction grows with frame time: a 16 ms frame moves 16 / 500 = 0.032 of the
          // way from screenRotation to the head rotation. The screen therefore follows with a time
          // constant of roughly half a second.
          float fraction = (float)frameDelta / 500.0F;
          renderState.screenRotation.slerp(renderState.headQuaternion, renderState.blendedQuaternion, fraction);
          
          renderState.blendedQuaternion.normalize();
          float[] blended = renderState.blendedQuaternion.getArray();
          // The blended quaternion becomes a rotation matrix in eyeTransform and is applied as the
          // new screen reference.
          SensorManager.getRotationMatrixFromVector(eyeTransform, blended);
          applyHeadTransform(eyeTransform);
        }
      }
      else if (backgroundPanel.isGazedAt(headPose))
      {
        fuseAlpha = 1.0F;
      }
      else if (!backgroundPanel.hidden)
      {
        // Off the background panel, alpha falls with gaze distance: 2 - sqrt(x² + y²), clamped to
        // 0–1. A gaze 1.5 from the centre gives 0.5, and 2 or more hides the controls.
        float gazeXSquared = backgroundPanel.gazeX * backgroundPanel.gazeX;
        float gazeYSquared = backgroundPanel.gazeY * backgroundPanel.gazeY;
        float alpha = 2.0F - (float)Math.sqrt(gazeYSquared + gazeXSquared);
        fuseAlpha = Math.min(1.0F, Math.max(0.0F, alpha));
      }
      fuseIndicator.setAlpha(0.4F * fuseAlpha);
      Iterator iterator = uiElements.iterator();
      while (iterator.hasNext())
      {
        GazeTarget target = (GazeTarget)iterator.next();
        updateGazeTarget(target);
      }
      // Browser items always get full alpha, whatever the gaze.
      fuseAlpha = 1.0F;
      iterator = fileBrowser.getItems().iterator();
      while (iterator.hasNext())
      {
        GazeTarget target = (GazeTarget)iterator.next();
        updateGazeTarget(target);
      }
    }
    if ((subtitlesEnabled) && (subtitleParser != null))
    {
      time = videoPlayer.getTimeStamp();
      // Subtitles are hidden once the current cue's end time passes. A new cue is fetched only
      // after subtitleNextTime, so findCue is not called every frame.
      if (time > subtitleHideTime) {
        subtitleView.setAlpha(0.0F);
      }
      if (time > subtitleNextTime)
      {
        SubtitleCue cue = subtitleParser.findCue(time);
        if (cue != null)
        {
          if (cue.text != null)
          {
            subtitleText = cue.text;
            // Cues with more than subtitleLevel (2) lines are trimmed of surrounding whitespace.
            // Newlines become <br> because onSurfaceCreated turns on HTML in the subtitle
            // renderer.
            if (SubtitleParser.countLines(subtitleText) > subtitleLevel) {
              subtitleText = subtitleText.trim();
            }
            subtitleText =  subtitleText.replace("\n", "<br>");
            subtitleHideTime = cue.endTime;
            subtitleView.setText(subtitleText);
            subtitleView.setAlpha(1.0F);
          }
          // subtitleNextTime moves on even for a cue with no text.
          subtitleNextTime = cue.nextStartTime;
        }
      }
    }
    // Positions are read only once the player has started; otherwise both are 0.
    if ((videoPlayer.player != null) && (videoPlayer.started))
    {
      playbackTimes[0] = videoPlayer.player.getCurrentPosition();
      playbackTimes[1] = videoPlayer.player.getDuration();
    }
    else
    {
      playbackTimes[0] = 0L;
      playbackTimes[1] = 0L;
    }
    // refresh the progress bar once per second of playback
    if ((!progressBar.hidden) && (playbackTimes[0] / 1000L != progressBar.displayedSecond))
    {
      progressBar.displayedSecond = playbackTimes[0] / 1000L;
      // progress is position over duration. The fill bar is scaled by progress and shifted by
      // progress - 1, so 0.25 gives width 0.25 and offset -0.75.
      progressBar.progress = (float)playbackTimes[0] / playbackTimes[1];
      progressBar.duration = playbackTimes[1];
      progressBar.timeLabel.setTime(playbackTimes[0]);
      Matrix.setIdentityM(progressBar.fillBar.modelMatrix, 0);
      progressBar.fillBar.translate(-1.0F + progressBar.progress, 0.0F, 0.0F);
      progressBar.fillBar.scale(progressBar.progress, 0.1F, 1.0F);
      progressBar.updateMatrix();
    }
    synchronized (videoPlayer)
    {
      // frameAvailable is checked and cleared while holding the videoPlayer lock. updateTexImage
      // has to run here on the GL thread, and texTransform receives the frame's texture transform.
      if (videoPlayer.frameAvailable)
      {
        videoPlayer.surfaceTexture.updateTexImage();
        videoPlayer.surfaceTexture.getTransformMatrix(videoPlayer.texTransform);
        videoPlayer.frameAvailable = false;
      }
    }
    RenderState.checkGlError("onReadyToDraw");
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // Saves position and view modes into the item's record if one exists. It then stops sync
    // timers and threads, sensors and the trigger detector, and writes subtitleSize to preferences
    // with a synchronous commit.
    long position = 0L;
    if (videoPlayer != null)
    {
      if (videoPlayer.isPlaying()) {
        videoPlayer.pause();
      }
      position = videoPlayer.getTimeStamp();
    }
    PlaybackState playbackState = RecentFilesRegistry.getInstance().get(dataSource);
    if (playbackState != null)
    {
      playbackState.lastPosition = position;
      playbackState.screenType = screenType;
      playbackState.videoType = videoType;
      playbackState.projectionType = projectionType;
    }
    if (syncTimer != null)
    {
      syncTimer.cancel();
      syncTimer = null;
    }
    if (syncStartTimer != null)
    {
      syncStartTimer.cancel();
      syncStartTimer = null;
    }
    if (pollThread != null)
    {
      pollThread.interrupt();
      pollThread = null;
    }
    if (orientationSource != null) {
      orientationSource.stop();
    }
    if (triggerDetector != null)
    {
      if (triggerDetector.thread != null)
      {
        triggerDetector.thread.interrupt();
        triggerDetector.sensorListener.sensorManager.unregisterListener(triggerDetector.sensorListener);
      }
    }
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
    editor.putFloat("pref_subtitleSize", subtitleSize);
    editor.commit();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    if (orientationSource != null) {
      orientationSource.start();
    }
    if (triggerDetector != null)
    {
      // A new Thread is made on each resume, since a Thread object can be started only once.
      triggerDetector.thread = new Thread(triggerDetector.sensorListener);
      triggerDetector.thread.start();
    }
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    // Repeats onPause's sync cleanup; each check is skipped when onPause has already cleared the
    // field.
    if (syncTimer != null)
    {
      syncTimer.cancel();
      syncTimer = null;
    }
    if (syncStartTimer != null)
    {
      syncStartTimer.cancel();
      syncStartTimer = null;
    }
    if (pollThread != null)
    {
      pollThread.interrupt();
      pollThread = null;
    }
  }

  /**
   * Runs on the GL thread once the surface exists. It reads the texture size limit, resets
   * calibration, applies display preferences and stereo mode, and creates the player texture
   * before loadVideo needs it. It then builds every control's textures and matches toggle states
   * to the current modes.
   */
  @Override
  public final void onSurfaceCreated()
  {
    int[] maxTextureSize = new int[1];
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
    renderState.maxTextureSize = maxTextureSize[0];
    
    lastFrameTime = SystemClock.elapsedRealtime();
    applyHeadTransform(null);
    
    aQY.setDistortionCorrectionEnabled(!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_DisableDist", false));
    
    aQY.setSettingsButtonEnabled(!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_hideSettingsButton", false));
    
    aQY.setAlignmentMarkerEnabled(!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_hideAlignmentMarker", true));
    
    aQY.setNeckModelEnabled(false);
    // Stereo stays on when the vrmode extra asks for it (default true) or when it is already
    // enabled. HideViewRunnable is then posted to the UI thread.
    if ((getIntent().getBooleanExtra("vrmode", true)) || (stereoEnabled))
    {
      stereoEnabled = true;
      runOnUiThread(new HideViewRunnable(this));
    }
    else
    {
      aQY.setStereoModeEnabled(false);
    }
    if (hasEnvironment) {
      environment.finishSetup();
    }
    videoPlayer.createTexture();
    videoPlayer.finishSetup();
    
    loadVideo();
    
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // inScaled false keeps the icons at their pixel size whatever the screen density.
    localOptions.inScaled = false;
    Bitmap localBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.whitecircle, localOptions);
    fuseIndicator.setup();
    fuseIndicator.addTexture(localBitmap1);
    fuseIndicator.finishSetup();
    fuseIndicator.setAlpha(0.0F);
    
    backgroundPanel.setup();
    backgroundPanel.addTexture(null);
    Bitmap localBitmap2 = renderState.getBitmap("black");
    backgroundPanel.setBackgroundTexture(localBitmap2);
    backgroundPanel.setAlpha(0.7F);
    backgroundPanel.finishSetup();
    
    Bitmap localBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_arrow_white_128, localOptions);
    Bitmap localBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pause_white_128, localOptions);
    playButton.setup();
    // Toggle textures are added in state order, play icon for 0 and pause for 1; playButton starts
    // in state 1.
    playButton.addTexture(localBitmap3);
    playButton.addTexture(localBitmap4);
    playButton.setState(1);
    playButton.finishSetup();
    
    Bitmap localBitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_stop_white_128, localOptions);
    stopButton.setup();
    stopButton.addTexture(localBitmap5);
    stopButton.finishSetup();
    
    Bitmap localBitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fast_forward_white_128, localOptions);
    fastForwardButton.setup();
    fastForwardButton.addTexture(localBitmap6);
    fastForwardButton.finishSetup();
    
    Bitmap localBitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_skip_next_white_128, localOptions);
    nextButton.setup();
    nextButton.addTexture(localBitmap7);
    nextButton.finishSetup();
    
    Bitmap localBitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_skip_previous_white_128, localOptions);
    previousButton.setup();
    previousButton.addTexture(localBitmap8);
    previousButton.finishSetup();
    
    Bitmap localBitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fast_rewind_white_128, localOptions);
    rewindButton.setup();
    rewindButton.addTexture(localBitmap9);
    rewindButton.finishSetup();
    
    syncButton.setup();
    Bitmap localBitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sync_disabled_white_128, localOptions);
    Bitmap localBitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sync_white_128, localOptions);
    syncButton.addTexture(localBitmap10);
    syncButton.addTexture(localBitmap11);
    syncButton.finishSetup();
    
    menuButton.setup();
    Bitmap localBitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_menu_white_128, localOptions);
    Bitmap localBitmap13 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_menu_white_128, localOptions);
    menuButton.addTexture(localBitmap12);
    menuButton.addTexture(localBitmap13);
    menuButton.finishSetup();
    
    subtitlesButton.setup();
    Bitmap localBitmap14 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_subtitles_white_128, localOptions);
    Bitmap localBitmap15 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_subtitles_off_white_128, localOptions);
    subtitlesButton.addTexture(localBitmap14);
    subtitlesButton.addTexture(localBitmap15);
    subtitlesButton.finishSetup();
    // Subtitle controls depend on whether a parser already exists at this point, and
    // subtitlesEnabled is set true only in that case.
    if (subtitleParser == null) {
      subtitlesButton.hide();
    } else {
      subtitlesEnabled = true;
    }
    subtitleSizeUpButton.setup();
    Bitmap localBitmap16 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_format_size_white_128, localOptions);
    subtitleSizeUpButton.addTexture(localBitmap16);
    subtitleSizeUpButton.finishSetup();
    if (!subtitlesEnabled) {
      subtitleSizeUpButton.hide();
    }
    screenLockButton.setup();
    Bitmap localBitmap17 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_lock_open_white_128, localOptions);
    Bitmap localBitmap18 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_lock_white_128, localOptions);
    screenLockButton.addTexture(localBitmap17);
    screenLockButton.addTexture(localBitmap18);
    screenLockButton.finishSetup();
    
    renderState.lockState.locked = false;
    
    positionSetButton.setup();
    Bitmap localBitmap19 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_gps_fixed_white_128, localOptions);
    positionSetButton.addTexture(localBitmap19);
    positionSetButton.finishSetup();
    if ((orientationProvider != null) && (orientationProvider.equals("1"))) {
      positionSetButton.hide();
    }
    positionResetButton.setup();
    Bitmap localBitmap20 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_gps_off_white_128, localOptions);
    positionResetButton.addTexture(localBitmap20);
    positionResetButton.finishSetup();
    
    progressBar.setup();
    progressBar.finishSetup();
    
    volumeUpButton.setup();
    Bitmap localBitmap21 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_volume_up_white_128, localOptions);
    volumeUpButton.addTexture(localBitmap21);
    volumeUpButton.finishSetup();
    
    volumeDownButton.setup();
    Bitmap localBitmap22 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_volume_down_white_128, localOptions);
    volumeDownButton.addTexture(localBitmap22);
    volumeDownButton.finishSetup();
    
    audioTrackButton.setup();
    Bitmap localBitmap23 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_audiotrack_white_128, localOptions);
    audioTrackButton.addTexture(localBitmap23);
    audioTrackButton.finishSetup();
    
    sizeUpButton.setup();
    Bitmap localBitmap24 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add_to_queue_white_128, localOptions);
    sizeUpButton.addTexture(localBitmap24);
    sizeUpButton.finishSetup();
    
    sizeDownButton.setup();
    Bitmap localBitmap25 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_remove_from_queue_white_128, localOptions);
    sizeDownButton.addTexture(localBitmap25);
    sizeDownButton.finishSetup();
    
    screenTypeButton.setup();
    // Texture order 0 flat, 1 to 3 domes and 4 sphere must match the state mapping in layoutUi and
    // onButtonClicked.
    Bitmap localBitmap26 = BitmapFactory.decodeResource(getResources(), R.drawable.screentype_new_flat_white_128, localOptions);
    Bitmap localBitmap27 = BitmapFactory.decodeResource(getResources(), R.drawable.screentype_new_180_white_128, localOptions);
    Bitmap localBitmap28 = BitmapFactory.decodeResource(getResources(), R.drawable.screentype_new_220_white_128, localOptions);
    Bitmap localBitmap29 = BitmapFactory.decodeResource(getResources(), R.drawable.screentype_new_270_white_128, localOptions);
    Bitmap localBitmap30 = BitmapFactory.decodeResource(getResources(), R.drawable.screentype_new_360_white_128, localOptions);
    screenTypeButton.addTexture(localBitmap26);
    screenTypeButton.addTexture(localBitmap27);
    screenTypeButton.addTexture(localBitmap28);
    screenTypeButton.addTexture(localBitmap29);
    screenTypeButton.addTexture(localBitmap30);
    screenTypeButton.finishSetup();
    
    fileBrowserButton.setup();
    Bitmap localBitmap31 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_eject_white_128, localOptions);
    fileBrowserButton.addTexture(localBitmap31);
    fileBrowserButton.finishSetup();
    if (screenType == null) {
      screenType = getString(R.string.screentype_flat);
    }
    // A flat screen type matches no branch here, so the button keeps its initial state.
    if (screenType.equals(getString(R.string.screentype_dome_180))) {
      screenTypeButton.setState(1);
    } else if (screenType.equals(getString(R.string.screentype_dome_220))) {
      screenTypeButton.setState(2);
    } else if (screenType.equals(getString(R.string.screentype_dome_270))) {
      screenTypeButton.setState(3);
    } else if (screenType.equals(getString(R.string.screentype_sphere))) {
      screenTypeButton.setState(4);
    }
    videoTypeButton.setup();
    Bitmap localBitmap32 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_videotype_2d_128_white, localOptions);
    Bitmap localBitmap33 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_videotype_sbs_128_white, localOptions);
    Bitmap localBitmap34 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_videotype_ou_128_white, localOptions);
    videoTypeButton.addTexture(localBitmap32);
    videoTypeButton.addTexture(localBitmap33);
    videoTypeButton.addTexture(localBitmap34);
    videoTypeButton.finishSetup();
    if (videoType == null) {
      videoType = getString(R.string.videotype_2d);
    }
    if (videoType.equals(getString(R.string.videotype_3dsbs))) {
      videoTypeButton.setState(1);
    } else if (videoType.equals(getString(R.string.videotype_3dou))) {
      videoTypeButton.setState(2);
    }
    projectionButton.setup();
    Bitmap localBitmap35 = BitmapFactory.decodeResource(getResources(), R.drawable.fisheye_off, localOptions);
    Bitmap localBitmap36 = BitmapFactory.decodeResource(getResources(), R.drawable.fisheye_on, localOptions);
    projectionButton.addTexture(localBitmap35);
    projectionButton.addTexture(localBitmap36);
    projectionButton.finishSetup();
    if (projectionType == null) {
      projectionType = getString(R.string.projectiontype_normal);
    }
    if (projectionType.equals(getString(R.string.projectiontype_fisheye))) {
      projectionButton.setState(1);
    }
    subtitleView.setup();
    subtitleView.createText();
    subtitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    if (subtitleView.renderer != null) {
      subtitleView.renderer.htmlEnabled = true;
    }
    subtitleView.layoutText();
    subtitleView.finishSetup();
    subtitleView.setAlpha(0.0F);
    
    fileBrowser.init();
    fileBrowser.listener = this;
    fileBrowser.hide();
    if (!"lite".equals(getString(R.string.variant_name_pro))) {
      fileBrowserButton.hide();
    }
    // From here on, layoutUi also syncs toggle states. This first layout assumes 16:9 until
    // setUiDistance supplies the real ratio.
    rendererReady.set(true);
    layoutUi(1.7777778F);
    
    videoPlayer.baseScaleX = 1.0F;
    videoPlayer.baseScaleY = 1.0F;
    
    RenderState.checkGlError("onSurfaceCreated");
  }
  
  @Override
  public final void onRendererResume()
  {
    // Lays out the controls again with the last known aspect ratio.
    layoutUi(aspectRatio);
  }
  
  @Override
  public final void onCardboardButtonPressed()
  {
    // Handled exactly like a trigger.
    onCardboardTrigger();
  }
}
