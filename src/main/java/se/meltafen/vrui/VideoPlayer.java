/*
 * Shows a video or a single image on a flat quad or on the inside of a dome or sphere, in 2D or in
 * side-by-side or top-bottom stereo. load records the screen, projection and video types and fills
 * the vertex and texture-coordinate buffers. setSource wraps textureId in a SurfaceTexture and
 * either starts a Player on it or leaves the surface for loadImageTexture, so createTexture has to
 * run before setSource. drawEye draws a mesh with the screen program or, with the shader renderer
 * on a curved screen, a full-screen quad with the sphere or fisheye program. The size callbacks
 * set the aspect ratio and mark the screen started, and start depends on that flag.
 */
package se.meltafen.vrui;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;

import com.google.vr.sdk.base.Eye;
import com.google.vr.sdk.base.Viewport;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import se.meltafen.vrtv.DisplayActivity;
import se.meltafen.vrtv.FileSelectFragment;
import se.meltafen.vrtv.MediaPlayerWrapper;
import se.meltafen.vrtv.PlaybackListener;
import se.meltafen.vrtv.Player;
import se.meltafen.vrtv.SceneUtils;
import se.meltafen.vrtv.VlcMediaPlayer;
import se.dev.vrtv.free.R;

/**
 * Screen that shows video or image content on a flat quad, a dome or a sphere.
 */
public final class VideoPlayer extends UiElement implements SurfaceTexture.OnFrameAvailableListener,
    MediaPlayer.OnBufferingUpdateListener, SizeListener, PlaybackListener {

  public long syncTimestamp = -1;
  public long syncTime;
  public boolean stopped;
  public PlayerListener progressListener;
  public SurfaceTexture surfaceTexture;
  public boolean frameAvailable = false;
  /**
   * Skip step in milliseconds for taps and skipAhead. The constructor replaces this default with
   * the saved preference.
   */
  public int skipMillis = 10000;
  /**
   * Set by either size callback. start does nothing until it is true.
   */
  public boolean started = false;

  /**
   * 4x4 texture matrix sent as u_TexTransform on the mesh path. It is allocated in createTexture.
   */
  public float[] texTransform;
  public String screenType;
  public boolean ready;
  public float height;
  public float offsetY;
  public long lastPosition;
  public Player player;

  /**
   * Renderer preference, read once in the constructor. It chooses between the mesh path and the
   * shader path.
   */
  private String renderer;

  /**
   * Sent as the textureOffsets vec4. The side-by-side pair differ only in the first value and the
   * top-bottom pair only in the third, and the second or fourth value is halved on the axis the
   * frame is split along.
   */
  float[] fullOffsets = new float[] { 0, 1, 0, 1 };
  float[] sbsLeftOffsets = new float[] { 0, 0.5f, 0, 1 };
  float[] sbsRightOffsets = new float[] { 1, 0.5f, 0, 1 };
  float[] tbLeftOffsets = new float[] { 0, 1, 0, 0.5f };
  float[] tbRightOffsets = new float[] { 0, 1, 1, 0.5f };

  /**
   * Dome sizes are the covered angle divided by 180: 220/180 = 1.2222, 270/180 = 1.5, and the
   * default 2 matches 360 degrees.
   */
  float domeScaleDefault = 2f;
  float domeScale180 = 1f;
  float domeScale220 = 1.2222f;
  float domeScale270 = 1.5f;

  /**
   * Surface over surfaceTexture, handed either to the player or to ImageLoadTask.
   */
  private Surface surface;
  /**
   * Eight signed bytes holding the full-screen quad that the shader renderers draw.
   */
  private ByteBuffer quadVertices;
  private FloatBuffer leftUv, rightUv;
  private int positionAttrib;
  private int mvpUniform;
  private DisplayActivity activity;
  private float size;
  private float scaleFactor;
  private float aspectRatio;
  /**
   * Seek position given to load. onSizeChangedResume applies it once, and 0 means no seek.
   */
  private long seekTarget;
  private int spherePositionAttrib, sphereOffsetsUniform;
  private int sphereProgram;
  private int screenProgram;
  private int sphereTextureUniform;
  private int sphereCornersUniform;
  private int sphereViewportUniform, sphereDomeSizeUniform;
  private int fisheyePositionAttrib, fisheyeOffsetsUniform;
  private int fisheyeProgram;
  private int fisheyeTextureUniform;
  private int fisheyeCornersUniform;
  private int fisheyeViewportUniform, fisheyeDomeSizeUniform;

  private String sourcePath;
  private String videoType;
  private String mimeType;
  private String projectionType;

  private boolean initialized = false;

  @Override
  public void onPlaybackPosition(long position) {
  }

  @Override
  public void drawEye(Eye eye, GazeTarget target) {
    // A hidden screen draws nothing on either path.
    if (hidden)
      return;

    // The mesh path handles every flat screen and every renderer except the shader one. The other
    // two branches run only for the shader renderer on a curved screen.
    if (!renderer.equals(this.getString(R.string.panorenderer_shader))
        || screenType.equals(this.getString(R.string.screentype_flat))) {
      // Rebuilds mvpMatrix before it is uploaded below.
      updateModelView(context.headTracking.enabled);

      // draw
      GLES20.glUseProgram(screenProgram);

      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
      GLES20.glUniformMatrix4fv(texTransformUniform, 1, false, texTransform, 0);
      GLES20.glVertexAttribPointer(positionAttrib, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
      GLES20.glUniformMatrix4fv(mvpUniform, 1, false, mvpMatrix, 0);
      // Stereo content picks the half-frame UVs for each eye. With swapEyes set, the left eye gets
      // the right buffer and the right eye gets the left buffer.
      if (!this.videoType.equals(this.getString(R.string.videotype_2d))) {
        if (RenderState.swapEyes) {
          if (eye.type == Eye.Type.LEFT)
            GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, rightUv);
          else
            GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, leftUv);
        } else {
          if (eye.type == Eye.Type.LEFT)
            GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, leftUv);
          else
            GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, rightUv);

        }
      } else {
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
      }
      GLES20.glUniform1i(textureUniform, 0);
      // Each vertex holds three floats, so the float count divided by 3 is the vertex count: 12
      // floats give a 4-vertex strip.
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexBuffer.limit() / 3);

    } else if (projectionType.equals(this.getString(R.string.projectiontype_fisheye)))
      drawWithShader(eye, fisheyeProgram, fisheyePositionAttrib, fisheyeTextureUniform,
          fisheyeCornersUniform, fisheyeViewportUniform,
          fisheyeOffsetsUniform, fisheyeDomeSizeUniform);
    else
      drawWithShader(eye, sphereProgram, spherePositionAttrib, sphereTextureUniform,
          sphereCornersUniform, sphereViewportUniform,
          sphereOffsetsUniform, sphereDomeSizeUniform);
  }

  /**
   * Draws a full-screen quad; the fragment shader maps each pixel onto the
   * dome or sphere using the world-space view frustum corners.
   */
  private void drawWithShader(Eye eye, int program, int quadPositionAttrib, int textureSampler,
      int cornersUniform, int viewportUniform, int offsetsUniform, int domeSizeUniform) {
    GLES20.glUseProgram(program);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    // Two signed bytes per vertex give (-1,1), (-1,-1), (1,1), (1,-1), a strip that covers all of
    // clip space.
    GLES20.glVertexAttribPointer(quadPositionAttrib, 2, GLES20.GL_BYTE, false, 0, quadVertices);
    GLES20.glUniform1i(textureSampler, 0);

    Viewport viewport = eye.aQH;
    // Each of the four angles is turned from degrees into its tangent: 45 degrees becomes 1, the
    // half-extent of the view at depth 1. Indices 0 and 1 give the negative and positive x extent,
    // and 2 and 3 the positive and negative y extent.
    float[] fov = eye.aQI.sz();
    for (int i = 0; i < 4; i++)
      fov[i] = (float) Math.tan(Math.toRadians(fov[i]));

    // frustum corners and origin in eye space, taken to world space below
    float[] corner0 = { -fov[0], -fov[3], -1f, 0f };
    float[] corner1 = { fov[1], -fov[3], -1f, 0f };
    float[] corner2 = { fov[1], fov[2], -1f, 0f };
    float[] corner3 = { -fov[0], fov[2], -1f, 0f };
    float[] origin = { 0f, 0f, 0f, 0f };
    float[] inverseView = new float[16];
    float[] view = new float[16];
    // 2D content uses the mono eye view and stereo content the stereo eye view. Either one is
    // combined with the head pose before the inversion.
    if (this.getString(R.string.videotype_2d).equals(videoType))
      Matrix.multiplyMM(view, 0, context.monoEyeView, 0, context.headView, 0);
    else
      Matrix.multiplyMM(view, 0, context.stereoEyeView, 0, context.headView, 0);
    Matrix.invertM(inverseView, 0, view, 0);
    // Because w is 0, only the rotation part of inverseView applies, so the corners come out as
    // world-space directions.
    float[] world0 = new float[4];
    Matrix.multiplyMV(world0, 0, inverseView, 0, corner0, 0);
    float[] world1 = new float[4];
    Matrix.multiplyMV(world1, 0, inverseView, 0, corner1, 0);
    float[] world2 = new float[4];
    Matrix.multiplyMV(world2, 0, inverseView, 0, corner2, 0);
    float[] world3 = new float[4];
    Matrix.multiplyMV(world3, 0, inverseView, 0, corner3, 0);
    float[] worldOrigin = new float[4];
    Matrix.multiplyMV(worldOrigin, 0, inverseView, 0, origin, 0);
    // Five vec3 values: the bottom-left, bottom-right, top-right and top-left corners, then the
    // origin.
    GLES20.glUniform3fv(cornersUniform, 5,
        new float[] { world0[0], world0[1], world0[2], world1[0], world1[1], world1[2],
            world2[0], world2[1], world2[2], world3[0], world3[1], world3[2],
            worldOrigin[0], worldOrigin[1], worldOrigin[2] }, 0);
    GLES20.glUniform4f(viewportUniform, viewport.x, viewport.y, viewport.width, viewport.height);

    // Only side-by-side honours swapEyes here. Top-bottom always gives the right eye
    // tbRightOffsets and the left eye tbLeftOffsets, and 2D gives both eyes the full frame.
    if (!this.videoType.equals(this.getString(R.string.videotype_2d))) {
      if (eye.type == Eye.Type.RIGHT) {
        if (this.videoType.equals(this.getString(R.string.videotype_3dsbs))) {
          if (RenderState.swapEyes)
            GLES20.glUniform4fv(offsetsUniform, 1, sbsLeftOffsets, 0);
          else
            GLES20.glUniform4fv(offsetsUniform, 1, sbsRightOffsets, 0);
        } else
          GLES20.glUniform4fv(offsetsUniform, 1, tbRightOffsets, 0);
      } else if (this.videoType.equals(this.getString(R.string.videotype_3dsbs))) {
        if (RenderState.swapEyes)
          GLES20.glUniform4fv(offsetsUniform, 1, sbsRightOffsets, 0);
        else
          GLES20.glUniform4fv(offsetsUniform, 1, sbsLeftOffsets, 0);
      } else
        GLES20.glUniform4fv(offsetsUniform, 1, tbLeftOffsets, 0);
    } else {
      GLES20.glUniform4fv(offsetsUniform, 1, fullOffsets, 0);
    }

    // The 120-degree and sphere screen types fall through to domeScaleDefault.
    if (screenType.equals(this.getString(R.string.screentype_dome_180)))
      GLES20.glUniform1f(domeSizeUniform, domeScale180);
    else if (screenType.equals(this.getString(R.string.screentype_dome_220)))
      GLES20.glUniform1f(domeSizeUniform, domeScale220);
    else if (screenType.equals(this.getString(R.string.screentype_dome_270)))
      GLES20.glUniform1f(domeSizeUniform, domeScale270);
    else
      GLES20.glUniform1f(domeSizeUniform, domeScaleDefault);

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    RenderState.checkGlError("Screen draw");
  }

  public VideoPlayer(RenderState context, DisplayActivity activity) {
    super(context);
    this.activity = activity;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
    // The preference is stored in seconds: the default 10 gives 10000 ms, and 15 gives 15000.
    skipMillis = prefs.getInt("pref_timeSkip", 10) * 1000;
    // Without a saved choice the plain vertex renderer is used.
    renderer = PreferenceManager.getDefaultSharedPreferences(this.activity).getString(
        "pref_panorenderer",
        getString(R.string.panorenderer_vertex));
  }

  /**
   * Builds the geometry and texture coordinates for the given screen,
   * projection and video type.
   */
  public boolean load(String path, String screenType, String projectionType, String videoType, long seekTime) {

    this.sourcePath = path;
    this.screenType = screenType;
    this.projectionType = projectionType;
    this.videoType = videoType;
    this.seekTarget = seekTime;

    // Mesh resolution is 39 rings, or 75 with the high-quality vertex renderer.
    int rings = 39;
    if (renderer != null && renderer.equals(this.getString(R.string.panorenderer_vertexhq)))
      rings = 75;

    // A null videoType counts as side-by-side. Any other type that is not side-by-side, 2D
    // included, takes the top-bottom UV layout.
    boolean sbs = true;
    if (videoType != null)
      sbs = videoType.equals(this.getString(R.string.videotype_3dsbs));

    // full-screen quad for the shader renderers
    quadVertices = ByteBuffer.allocateDirect(2 * 4);
    ((Buffer) quadVertices.put(new byte[] { -1, 1, -1, -1, 1, 1, 1, -1
    })).position(0);
    float[] vertices;
    float[] monoUvs, leftUvs, rightUvs;

    if (this.screenType != null && this.screenType.equals(this.getString(R.string.screentype_flat))) {
      vertices = SceneUtils.quadPositions;
      monoUvs = SceneUtils.quadUvs;
      if (sbs) {
        leftUvs = SceneUtils.quadUvsLeft;
        rightUvs = SceneUtils.quadUvsRight;
      } else {
        leftUvs = SceneUtils.quadUvsTop;
        rightUvs = SceneUtils.quadUvsBottom;
      }
    } else {
      // Covered angle in degrees. An unknown or null screen type falls back to 180.
      float angle = 180;
      if (this.getString(R.string.screentype_dome_120).equals(this.screenType))
        angle = 120;
      else if (this.getString(R.string.screentype_dome_180).equals(this.screenType))
        angle = 180;
      else if (this.getString(R.string.screentype_dome_220).equals(this.screenType))
        angle = 220;
      else if (this.getString(R.string.screentype_dome_270).equals(this.screenType))
        angle = 270;
      else if (this.getString(R.string.screentype_sphere).equals(this.screenType))
        angle = 360;
      // With 220 degrees, the fraction is 220/180 * pi, about 3.84 radians. angle becomes 220 * 39
      // / 360, about 23.8, and is passed on as 23 with 39 rings.
      float fraction = (angle / 180f) * (float) Math.PI;
      angle = angle * rings / 360;

      vertices = SceneUtils.buildSphereVertices((int) angle, rings, fraction);
      // Only the normal projection uses sphere texture coordinates, while fisheye or null takes
      // the hemisphere ones. The third argument is 0 for the mono buffer, 1 for the left and 2 for
      // the right.
      if (projectionType != null && projectionType.equals(this.getString(R.string.projectiontype_normal))) {
        monoUvs = SceneUtils.buildSphereTexCoords((int) angle, rings, 0, sbs);
        leftUvs = SceneUtils.buildSphereTexCoords((int) angle, rings, 1, sbs);
        rightUvs = SceneUtils.buildSphereTexCoords((int) angle, rings, 2, sbs);
      } else {
        monoUvs = SceneUtils.buildHemisphereTexCoords((int) angle, rings, 0, sbs);
        leftUvs = SceneUtils.buildHemisphereTexCoords((int) angle, rings, 1, sbs);
        rightUvs = SceneUtils.buildHemisphereTexCoords((int) angle, rings, 2, sbs);
      }
    }

    // Each array goes into a direct, native-order buffer of 4 bytes per float. The buffer is
    // rewound to 0 so GL reads from the first element.
    ByteBuffer bbVertices = ByteBuffer.allocateDirect(vertices.length * 4);
    bbVertices.order(ByteOrder.nativeOrder());
    vertexBuffer = bbVertices.asFloatBuffer();
    vertexBuffer.put(vertices);
    ((Buffer) vertexBuffer).position(0);

    ByteBuffer bbTexCoords = ByteBuffer.allocateDirect(monoUvs.length * 4);
    bbTexCoords.order(ByteOrder.nativeOrder());
    texCoordBuffer = bbTexCoords.asFloatBuffer();
    texCoordBuffer.put(monoUvs);
    ((Buffer) texCoordBuffer).position(0);

    ByteBuffer bbTexCoordsLeft = ByteBuffer.allocateDirect(leftUvs.length * 4);
    bbTexCoordsLeft.order(ByteOrder.nativeOrder());
    leftUv = bbTexCoordsLeft.asFloatBuffer();
    leftUv.put(leftUvs);
    ((Buffer) leftUv).position(0);

    ByteBuffer bbTexCoordsRight = ByteBuffer.allocateDirect(rightUvs.length * 4);
    bbTexCoordsRight.order(ByteOrder.nativeOrder());
    rightUv = bbTexCoordsRight.asFloatBuffer();
    rightUv.put(rightUvs);
    ((Buffer) rightUv).position(0);

    // Always reports success.
    return true;
  }

  @Override
  public void onSizeChanged(int width, int height) {
    // A fresh size records the aspect ratio and marks the screen started without touching the
    // player.
    updateScale(width, height);
    startPlayer(null);
  }

  @Override
  public void onSizeChangedResume(int width, int height) {
    // Same as onSizeChanged, but it also plays the current player after any pending seek.
    updateScale(width, height);
    startPlayer(player);
  }

  private void startPlayer(Player player) {
    if (player != null) {
      // Clearing the target stops later resumes from seeking again.
      if (seekTarget != 0) {
        player.seekTo(seekTarget);
        seekTarget = 0;
      }
      player.play();
    }

    started = true;
    // The listener gets the aspect ratio as its UI distance.
    if (progressListener != null)
      progressListener.setUiDistance(aspectRatio);
  }

  private void updateScale(int videoWidth, int videoHeight) {
    // 1920x1080 gives 1.7778. A zero height gives Infinity, or NaN for 0x0, because float division
    // does not throw.
    aspectRatio = videoWidth / (float) videoHeight;
  }

  @Override
  public void updateModelView(boolean tracking) {
    // Flat screens and 2D content use projectionMatrix. Stereo content on curved screens uses
    // flatProjectionMatrix.
    if (this.getString(R.string.screentype_flat).equals(this.screenType)
        || this.getString(R.string.videotype_2d).equals(this.videoType))
      Matrix.multiplyMM(mvpMatrix, 0, context.projectionMatrix, 0, worldMatrix, 0);
    else
      Matrix.multiplyMM(mvpMatrix, 0, context.flatProjectionMatrix, 0, worldMatrix, 0);
  }

  /**
   * @param path file path or URI of the media to show
   * @return true if a source was set
   */
  public boolean setSource(String path) {
    // A null path changes nothing and returns false.
    if (path != null) {
      sourcePath = path;
      mimeType = FileSelectFragment.getType(path);

      // single image: create texture, set as source
      if (mimeType != null && mimeType.startsWith("image")) {
        // Images need no player, so any existing one is released before the new surface is set up.
        if (player != null) {
          player.release();
          player = null;
        }

        // 512x512 is only the default buffer size, used until the producer sets its own.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setDefaultBufferSize(512, 512);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);

      } else {
        // A player is built once and then reused. A reused player keeps its existing
        // SurfaceTexture and is stopped before it gets the new source.
        if (player == null) {
          surfaceTexture = new SurfaceTexture(textureId);
          surfaceTexture.setDefaultBufferSize(512, 512);
          surfaceTexture.setOnFrameAvailableListener(this);

          surface = new Surface(surfaceTexture);

          SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
          // The preference picks MediaPlayerWrapper, or VlcMediaPlayer by default.
          boolean useAndroidPlayer = sharedPref.getBoolean("pref_video_useandroidplayer", false);
          if (useAndroidPlayer)
            player = new MediaPlayerWrapper();
          else
            player = new VlcMediaPlayer();
          player.initialize(activity);
          player.setListener(this);
          player.setSurface(surface);
        } else
          player.stop();

        // set data source
        Uri uri = Uri.parse(path);
        // A path with no URI scheme, such as a plain file path, is passed as a string, and
        // anything else as a Uri.
        if (uri == null || uri.getScheme() == null)
          player.setDataSource(path);
        else
          player.setDataSource(activity, uri);

        player.play();
      }

      // Clears any local transform left from an earlier layout.
      Matrix.setIdentityM(localMatrix, 0);
      return true;
    }
    return false;
  }

  @Override
  public boolean isGazedAt(float[] headPose) {
    // Curved screens surround the viewer, so they count as gazed at from any direction.
    if (screenType.equals(this.getString(R.string.screentype_flat))) {
      return super.isGazedAt(headPose);
    }
    return true;
  }

  @Override
  public boolean seekOnTap(float[] headPose) {
    if (isGazedAt(headPose)) {
      // Skipping past the end wraps around: at 95000 ms with a 10000 ms skip and 100000 ms
      // duration, the new position is 5000. An image has no player, and a zero duration no end.
      if (player != null) {
        long position = player.getCurrentPosition() + skipMillis;
        if (player.getDuration() != 0)
          position = position % player.getDuration();
        player.seekTo(position);
      }
      return true;
    } else
      return false;
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
  }

  /*
   * Read-only shortcut methods.
   */
  public long getTimeStamp() {
    // Returns -1 when there is no player, for example while an image is shown.
    if (player != null)
      return player.getCurrentPosition();
    else
      return -1;
  }

  public boolean isPlaying() {
    if (player != null)
      return player.isPlaying();
    else
      return false;
  }

  public void setSize(float size) {
    this.size = size;
    // The cap is the height of a 16:9 screen of this width. Size 3.2 with aspect 1.3333 gives
    // scaleFactor 1.8, and 3.2 / 1.3333 = 2.4 is over that, so size becomes 1.8 * 1.3333 = 2.4. At
    // aspect 2.35 the size stays 3.2.
    scaleFactor = size / 1.7777777777f;
    if (size / aspectRatio > scaleFactor)
      this.size = scaleFactor * aspectRatio;
  }

  @Override
  public void onFrameAvailable(SurfaceTexture st) {
    // Frame callbacks can arrive on a thread other than the renderer's, so the flag is written
    // under this object's lock.
    synchronized (this) {
      frameAvailable = true;
    }

  }

  public void pause() {
    if (player != null)
      player.pause();
  }

  @Override
  public void onPlaybackStarted() {
    // The screen starts its player once the size is known, in onSizeChangedResume.
  }

  @Override
  public void onReset() {
    resetUi();
  }

  public void start() {
    // Resumes only after a size callback has set started. A player in a bad state is logged and
    // the exception is not rethrown.
    if (player != null && started) {
      try {
        player.play();
      } catch (IllegalStateException ex) {
        Log.e("VRTV", "Mediaplayer in illegal state");
      }
    }
  }

  @Override
  public void updateTransform() {
    // Local transforms apply only to flat screens, or when renderer is set and is not the shader
    // one. The shader path builds its rays from the view matrices instead.
    if (screenType != null && screenType.equals(this.getString(R.string.screentype_flat)) ||
        renderer != null && !renderer.equals(this.getString(R.string.panorenderer_shader)))
      super.updateTransform();
  }

  @Override
  public void createPrograms() {
    // vertexShader and fragmentShader are reused for each program in turn, and each program is
    // linked right after its two shaders are compiled.
    vertexShader = context.compileShader(GLES20.GL_VERTEX_SHADER, R.raw.vertex);
    fragmentShader = context.compileShader(GLES20.GL_FRAGMENT_SHADER,
        R.raw.texture_external_fragment);

    // SCREEN program
    screenProgram = GLES20.glCreateProgram();
    GLES20.glAttachShader(screenProgram, vertexShader);
    GLES20.glAttachShader(screenProgram, fragmentShader);
    GLES20.glLinkProgram(screenProgram);
    // The locations are read once here and reused every frame by drawEye.
    GLES20.glUseProgram(screenProgram);
    positionAttrib = GLES20.glGetAttribLocation(screenProgram, "a_Position");
    texCoordAttrib = GLES20.glGetAttribLocation(screenProgram, "a_TexCoordIn");
    textureUniform = GLES20.glGetUniformLocation(screenProgram, "u_Texture");
    texTransformUniform = GLES20.glGetUniformLocation(screenProgram, "u_TexTransform");
    mvpUniform = GLES20.glGetUniformLocation(screenProgram, "u_MVP");
    GLES20.glEnableVertexAttribArray(positionAttrib);
    GLES20.glEnableVertexAttribArray(texCoordAttrib);
    RenderState.checkGlError("Screen program params");

    // SPHERE program SHADER
    vertexShader = context.compileShader(GLES20.GL_VERTEX_SHADER, R.raw.vertex_fullscreen);
    fragmentShader = context.compileShader(GLES20.GL_FRAGMENT_SHADER,
        R.raw.texture_external_fragment_360);

    // The sphere and fisheye programs share the full-screen vertex shader and differ only in their
    // fragment shader.
    sphereProgram = GLES20.glCreateProgram();
    GLES20.glAttachShader(sphereProgram, vertexShader);
    GLES20.glAttachShader(sphereProgram, fragmentShader);
    GLES20.glLinkProgram(sphereProgram);
    GLES20.glUseProgram(sphereProgram);

    spherePositionAttrib = GLES20.glGetAttribLocation(sphereProgram, "position");
    sphereTextureUniform = GLES20.glGetUniformLocation(sphereProgram, "texture");
    sphereOffsetsUniform = GLES20.glGetUniformLocation(sphereProgram, "textureOffsets");
    sphereCornersUniform = GLES20.glGetUniformLocation(sphereProgram, "unCorners");
    sphereViewportUniform = GLES20.glGetUniformLocation(sphereProgram, "unViewport");
    sphereDomeSizeUniform = GLES20.glGetUniformLocation(sphereProgram, "domesize");

    // FISHEYE program shader
    vertexShader = context.compileShader(GLES20.GL_VERTEX_SHADER, R.raw.vertex_fullscreen);
    fragmentShader = context.compileShader(GLES20.GL_FRAGMENT_SHADER,
        R.raw.texture_external_fragment_fisheye);

    fisheyeProgram = GLES20.glCreateProgram();
    GLES20.glAttachShader(fisheyeProgram, vertexShader);
    GLES20.glAttachShader(fisheyeProgram, fragmentShader);
    GLES20.glLinkProgram(fisheyeProgram);
    GLES20.glUseProgram(fisheyeProgram);

    fisheyePositionAttrib = GLES20.glGetAttribLocation(fisheyeProgram, "position");
    fisheyeTextureUniform = GLES20.glGetUniformLocation(fisheyeProgram, "texture");
    fisheyeOffsetsUniform = GLES20.glGetUniformLocation(fisheyeProgram, "textureOffsets");
    fisheyeCornersUniform = GLES20.glGetUniformLocation(fisheyeProgram, "unCorners");
    fisheyeViewportUniform = GLES20.glGetUniformLocation(fisheyeProgram, "unViewport");
    fisheyeDomeSizeUniform = GLES20.glGetUniformLocation(fisheyeProgram, "domesize");
    GLES20.glEnableVertexAttribArray(spherePositionAttrib);

  }

  public void layoutScreen() {
    // Places the quad at (0, height, offsetY) and scales x by size and y by size / aspectRatio.
    // Size 2.4 with aspect 1.3333 gives a height of 1.8.
    Matrix.setIdentityM(localMatrix, 0);
    Matrix.translateM(localMatrix, 0, 0.0f, height, offsetY);
    Matrix.scaleM(localMatrix, 0, size, size / aspectRatio, 1f);
    updateTransform();
  }

  public void createTexture() {
    // The external texture gets linear filtering for both minification and magnification.
    textureId = context.createExternalTexture();
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER,
        GL10.GL_LINEAR);
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER,
        GL10.GL_LINEAR);
    texTransform = new float[16];
  }

  @Override
  public void resetUi() {
    // Rewinds subtitles to the first entry and hides them. subtitleNextTime is set to -1 even when
    // no parser exists.
    if (activity.subtitleParser != null) {
      activity.subtitleParser.cursor = 0;
      activity.subtitleView.setAlpha(0f);
    }
    activity.subtitleNextTime = -1;
  }

  public boolean loadImageTexture() {
    // Only image sources start an ImageLoadTask, which gets the surface, the texture and
    // maxTextureSize. The method returns true either way.
    if (mimeType != null && mimeType.startsWith("image")) {
      ImageLoadTask task = new ImageLoadTask(sourcePath, surface,
          surfaceTexture, context.maxTextureSize, this);
      task.executeOnExecutor(
          AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    } else if (player == null) {
    }

    return true;
  }

  public void skipAhead() {
    if (player != null) {
      // A zero duration seeks to 0, whereas seekOnTap then seeks by the plain skip.
      long duration = player.getDuration();
      long position = 0;
      if (duration != 0)
        position = (player.getCurrentPosition() + skipMillis) % duration;
      player.seekTo(position);
    }
  }
}
