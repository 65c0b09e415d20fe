package se.meltafen.vrui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.google.vr.sdk.base.HeadTransform;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * What every drawable shares: the matrices of the current frame and eye, the screen calibration,
 * the surface size and GL helpers. DisplayActivity fills the matrices in onNewFrame and onDrawEye;
 * UiElement.draw derives the per-eye ones VideoPlayer needs.
 */
public final class RenderState {
  /** Set from pref_ReverseLandscape: the device is held upside down. */
  public static boolean reverseLandscape = false;
  /** Makes each eye sample the other eye's half of stereo content. */
  public static boolean swapEyes = false;

  public static final class LockState {
    /** The screen eases after the head. */
    public boolean locked;
  }

  /**
   * When disabled, UiElement draws with only the eye offset, so the UI stays fixed before the
   * eyes.
   */
  public static final class HeadTracking {
    public boolean enabled = true;
  }

  /**
   * The application context, which outlives any activity.
   */
  public final Context appContext;
  private final Resources resources;
  public int width, height;
  public int maxTextureSize;
  public HeadTransform headTransform;
  public final LockState lockState = new LockState();
  public final HeadTracking headTracking = new HeadTracking();

  /** Per eye: view and projection. */
  public float[] viewMatrix = identity();
  public float[] projectionMatrix = identity();
  public final float[] inverseViewMatrix = identity();
  /** Per eye: the eye's offset from the head view, none for mono, and the projection that cancels it. */
  public final float[] stereoEyeView = identity();
  public final float[] monoEyeView = identity();
  public final float[] flatProjectionMatrix = identity();

  /** Per frame: the head. */
  public final float[] headView = identity();
  public final float[] inverseHeadView = identity();
  public final float[] calibratedInverseHead = identity();
  public final float[] calibratedGaze = new float[4];
  public final float[] headGaze = new float[4];
  /**
   * w is 0, so these are directions: a matrix's translation does not move them.
   */
  public final float[] forwardVector = { 0f, 0f, -1f, 0f };
  public final float[] gazeVector = { 0f, 0f, -1f, 0f };

  /** The screen calibration: the head pose it was taken at and its inverse, which places the UI. */
  public final float[] calibrationMatrix = identity();
  public float[] screenMatrix = identity();
  public final Quaternion screenRotation = new Quaternion();
  public final Quaternion headQuaternion = new Quaternion();
  public final Quaternion blendedQuaternion = new Quaternion();

  /** Model-view-projection products DisplayActivity builds for each eye. */
  public final float[] tempMatrix = identity();
  public final float[] worldModel = identity();
  public final float[] worldModelView = identity();
  public final float[] worldMvp = identity();
  public final float[] headLockedMvp = identity();
  public final float[] screenMvp = identity();
  public final float[] screenHeadMvp = identity();

  private final float[] eyeScratch = new float[16];

  public RenderState(Resources resources, Context context) {
    this.resources = resources;
    this.appContext = context.getApplicationContext();
  }

  private static float[] identity() {
    float[] m = new float[16];
    Matrix.setIdentityM(m, 0);
    return m;
  }

  /** Derives the per-eye matrices from viewMatrix, headView and projectionMatrix. */
  void updateEyeMatrices() {
    // This assumes inverseHeadView inverts this frame's headView; otherwise the head's turn leaks
    // into the eye offset.
    Matrix.multiplyMM(stereoEyeView, 0, viewMatrix, 0, inverseHeadView, 0);
    Matrix.invertM(eyeScratch, 0, stereoEyeView, 0);
    Matrix.multiplyMM(flatProjectionMatrix, 0, projectionMatrix, 0, eyeScratch, 0);
  }

  /** One of the placeholder bitmaps in res/drawable-nodpi, by name. */
  public Bitmap getBitmap(String name) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Keeps the bitmap's pixel size, whatever the screen density.
    options.inScaled = false;
    return BitmapFactory.decodeResource(resources,
        resources.getIdentifier(name, "drawable", appContext.getPackageName()), options);
  }

  /** Compiles the GLSL in the raw resource; a failure is logged with the shader's log. */
  public int compileShader(int type, int rawId) {
    String source;
    // With the "\\A" delimiter, next() returns the whole stream; an empty resource yields "".
    try (InputStream in = resources.openRawResource(rawId);
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
      source = scanner.hasNext() ? scanner.next() : "";
    } catch (IOException e) {
      // Rethrown unchecked, so callers need no catch.
      throw new Resources.NotFoundException("Shader " + rawId);
    }
    int shader = GLES20.glCreateShader(type);
    GLES20.glShaderSource(shader, source);
    GLES20.glCompileShader(shader);
    int[] status = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
    // The id is returned either way; a failed compile shows only in the log.
    if (status[0] == 0)
      Log.e("VRTV", "Shader " + resources.getResourceEntryName(rawId) + ": "
          + GLES20.glGetShaderInfoLog(shader));
    return shader;
  }

  public int createExternalTexture() {
    int[] texture = new int[1];
    GLES20.glGenTextures(1, texture, 0);
    // Leaves the texture bound on the active unit. This needs the GL thread with a current
    // context.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
    return texture[0];
  }

  public static void checkGlError(String stage) {
    // glGetError reports one pending error per call, so only one is logged here.
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR)
      Log.e("VRTV", stage + ": glError " + error);
  }

  /** The device's GL ES version as packed by the platform, major version in the high 16 bits. */
  public static int getGlVersion(Context context) {
    return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
        .getDeviceConfigurationInfo().reqGlEsVersion;
  }

  public static int toGlesVersion(int glVersion) {
    // For example, 0x00020000 gives 2.
    return glVersion >> 16;
  }
}
