package se.meltafen.vrui;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.google.vr.sdk.base.Eye;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import se.dev.vrtv.free.R;

/**
 * A textured quad from -1 to 1 that can be looked at and clicked. It is placed by localMatrix
 * (modelMatrix is the same matrix), relative to its parent if it has one, in the frame of the
 * screen calibration. A button has one texture per state; setup, addTexture and finishSetup run
 * on the GL thread.
 */
public class UiElement extends GazeTarget {
  public String name;
  /** What the element stands for, such as the file a thumbnail shows. */
  public String tag;
  public UiElementListener listener;

  public final float[] localMatrix = new float[16];
  /**
   * Both names refer to the same array, so a write through either changes both.
   */
  public final float[] modelMatrix = localMatrix;
  /** Model-view of the eye being drawn, and its model-view-projection. */
  public final float[] worldMatrix = new float[16];
  public final float[] mvpMatrix = new float[16];
  /** The last translate and scale arguments. */
  public final float[] translation = new float[3];
  public final float[] scale = { 1f, 1f, 1f };
  /** Factors every scale call applies on x and y. */
  public float baseScaleX = 1f, baseScaleY = 1f;
  UiElement parent;

  protected FloatBuffer vertexBuffer, texCoordBuffer;
  protected final ArrayList<Integer> textures = new ArrayList<Integer>();
  protected int textureId;
  protected int vertexShader, fragmentShader;
  protected int texCoordAttrib, textureUniform, texTransformUniform;
  private int backgroundTextureId;
  private int program, positionAttrib, mvpUniform, alphaUniform;
  private final float[] scratch = new float[16];
  /**
   * Passed as u_TexTransform, so textures are sampled untransformed.
   */
  private static final float[] IDENTITY = new float[16];

  static {
    Matrix.setIdentityM(IDENTITY, 0);
  }

  public UiElement(RenderState context) {
    super(context);
    Matrix.setIdentityM(localMatrix, 0);
  }

  public String getString(int resId) {
    return context.appContext.getString(resId);
  }

  /** Rotates about x by angle degrees. */
  public void tilt(float angle) {
    // rotateM, translateM and scaleM post-multiply, so later calls act in the already transformed
    // frame and their order matters.
    Matrix.rotateM(localMatrix, 0, angle, 1f, 0f, 0f);
  }

  public void translate(float x, float y, float z) {
    translation[0] = x;
    translation[1] = y;
    translation[2] = z;
    // Offsets add up on localMatrix, while translation keeps only this call's values.
    Matrix.translateM(localMatrix, 0, x, y, z);
  }

  public void scale(float x, float y, float z) {
    scale[0] = x;
    scale[1] = y;
    scale[2] = z;
    // For example, scale(0.5, ...) with baseScaleX 2 applies 1 on x, while scale[0] records 0.5.
    Matrix.scaleM(localMatrix, 0, x * baseScaleX, y * baseScaleY, z);
  }

  /** Places the element from localMatrix, after its parent. */
  public void updateTransform() {
    // The parent's hitMatrix must be updated first, as SeekBar.updateMatrix does by calling super
    // before its children.
    if (parent != null)
      Matrix.multiplyMM(hitMatrix, 0, parent.hitMatrix, 0, localMatrix, 0);
    else
      System.arraycopy(localMatrix, 0, hitMatrix, 0, 16);
  }

  /** Places the element and the ones it holds. */
  public void updateMatrix() {
    updateTransform();
  }

  /** Builds the quad. Returns whether the element is ready to finish setting up. */
  public boolean setup() {
    vertexBuffer = floatBuffer(quad(-1f, 1f, -1f, 1f));
    // t is 0 at the top vertices, so the bitmap's first row, which texImage2D puts at t 0, appears
    // at the top.
    texCoordBuffer = floatBuffer(new float[] { 0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f });
    return true;
  }

  /** A triangle strip of x, y, z positions: top left, bottom left, top right, bottom right. */
  static float[] quad(float left, float right, float bottom, float top) {
    return new float[] { left, top, 0f, left, bottom, 0f, right, top, 0f, right, bottom, 0f };
  }

  static FloatBuffer floatBuffer(float[] values) {
    // GL vertex pointers need a direct buffer in native order, 4 bytes per float.
    FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    // Rewound so that GL reads from the first value.
    buffer.put(values).position(0);
    return buffer;
  }

  /** A one-pixel bitmap of the colour, for flat-coloured parts. */
  static Bitmap solid(int color) {
    Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  /** Adds a state's texture; a null bitmap adds a state that draws nothing. */
  public void addTexture(Bitmap bitmap) {
    // Id 0 marks an empty state, which drawEye skips. The first state added becomes the current
    // one.
    textures.add(bitmap == null ? 0 : loadTexture(bitmap, 0));
    if (textures.size() == 1)
      textureId = textures.get(0);
  }

  /** A texture drawn under the state's texture. */
  public void setBackgroundTexture(Bitmap bitmap) {
    backgroundTextureId = loadTexture(bitmap, backgroundTextureId);
  }

  /** Shows the bitmap in the current texture. */
  public void fitBitmap(Bitmap bitmap) {
    textureId = loadTexture(bitmap, textureId);
  }

  private static int loadTexture(Bitmap bitmap, int texture) {
    // 0 means no texture yet. A nonzero id is reused, and its contents are replaced by the upload.
    if (texture == 0) {
      int[] ids = new int[1];
      GLES20.glGenTextures(1, ids, 0);
      texture = ids[0];
    }
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    // No mipmaps are made, so the min filter must not use them, or the texture is incomplete.
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    // In GLES 2, a texture whose sides are not powers of two needs clamped wrapping to be sampled.
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    return texture;
  }

  public void finishSetup() {
    // Each element compiles and links its own program.
    createPrograms();
  }

  public void createPrograms() {
    vertexShader = context.compileShader(GLES20.GL_VERTEX_SHADER, R.raw.vertex);
    fragmentShader = context.compileShader(GLES20.GL_FRAGMENT_SHADER, R.raw.texture_fragment);
    program = GLES20.glCreateProgram();
    GLES20.glAttachShader(program, vertexShader);
    GLES20.glAttachShader(program, fragmentShader);
    GLES20.glLinkProgram(program);
    // These names must match the shaders in res/raw; a missing name gives -1.
    positionAttrib = GLES20.glGetAttribLocation(program, "a_Position");
    texCoordAttrib = GLES20.glGetAttribLocation(program, "a_TexCoordIn");
    textureUniform = GLES20.glGetUniformLocation(program, "u_Texture");
    texTransformUniform = GLES20.glGetUniformLocation(program, "u_TexTransform");
    mvpUniform = GLES20.glGetUniformLocation(program, "u_MVP");
    alphaUniform = GLES20.glGetUniformLocation(program, "u_Alpha");
    // Enabled attribute arrays are global GL state, not per program, so they stay on after this.
    GLES20.glEnableVertexAttribArray(positionAttrib);
    GLES20.glEnableVertexAttribArray(texCoordAttrib);
  }

  /** Draws the element for one eye unless it is hidden. */
  public void draw(Eye eye, GazeTarget target) {
    if (hidden)
      return;
    // Recomputed for every element that is drawn.
    context.updateEyeMatrices();
    Matrix.multiplyMM(scratch, 0, context.viewMatrix, 0, context.screenMatrix, 0);
    // worldMatrix is view times screen times hitMatrix, so updateTransform must have run.
    Matrix.multiplyMM(worldMatrix, 0, scratch, 0, hitMatrix, 0);
    drawEye(eye, target);
  }

  /** Sets mvpMatrix: anchored to the calibrated screen, or fixed before the eyes without tracking. */
  public void updateModelView(boolean tracking) {
    if (tracking) {
      Matrix.multiplyMM(mvpMatrix, 0, context.projectionMatrix, 0, worldMatrix, 0);
    } else {
      // Uses only the eye offset: head motion and screenMatrix are ignored.
      Matrix.multiplyMM(scratch, 0, context.stereoEyeView, 0, hitMatrix, 0);
      Matrix.multiplyMM(mvpMatrix, 0, context.projectionMatrix, 0, scratch, 0);
    }
  }

  public void drawEye(Eye eye, GazeTarget target) {
    updateModelView(context.headTracking.enabled);
    GLES20.glUseProgram(program);
    GLES20.glVertexAttribPointer(positionAttrib, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
    GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    GLES20.glUniformMatrix4fv(mvpUniform, 1, false, mvpMatrix, 0);
    GLES20.glUniformMatrix4fv(texTransformUniform, 1, false, IDENTITY, 0);
    GLES20.glUniform1f(alphaUniform, alpha);
    // Sampler unit 0 matches the GL_TEXTURE0 made active next.
    GLES20.glUniform1i(textureUniform, 0);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // The background draws first and the state texture over it; ids of 0 are skipped.
    for (int texture : new int[] { backgroundTextureId, textureId }) {
      if (texture != 0) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // 12 floats of x, y, z give 4 vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexBuffer.limit() / 3);
      }
    }
  }

  @Override
  public boolean onTrigger(float[] headPose) {
    // A click happens only when GazeTarget's own handling returns true.
    if (!super.onTrigger(headPose))
      return false;
    click();
    return true;
  }

  /** Tells the listener the element was clicked. */
  public void click() {
    if (listener != null)
      listener.onButtonClicked(this);
  }

  /** Hook for a tap on the element itself; plain elements take none. */
  public boolean seekOnTap(float[] headPose) {
    // Subclasses that take taps override this.
    return false;
  }

  /** Hook for playback restarting from the beginning. */
  public void resetUi() {
  }
}
