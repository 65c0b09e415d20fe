package se.meltafen.vrui;

import android.graphics.Bitmap;

import com.google.vr.sdk.base.Eye;

import se.meltafen.subtitle.RenderTask;
import se.meltafen.subtitle.TextBitmapRenderer;

/**
 * Shows a subtitle text. The text is rendered off the GL thread by a TextBitmapRenderer and the
 * finished bitmap is uploaded on the next frame, as a band from x -1 to 1 resting on y 0, the
 * point the view is placed at.
 */
public final class SubtitleView extends UiElement {
  public TextBitmapRenderer renderer;
  private String text = "";

  public SubtitleView(RenderState context) {
    super(context);
    passive = true;
  }

  public void createText() {
    renderer = new TextBitmapRenderer(context.appContext);
    renderer.setUpTextView();
  }

  public void setGravity(int gravity) {
    renderer.setGravity(gravity);
  }

  /** Renders the current text again, after its style changed. */
  public void layoutText() {
    setText(text);
  }

  public void setText(String text) {
    this.text = text;
    // Needs createText first, since renderer is null until then. Each call starts a new render
    // task.
    renderer.renderTask = new RenderTask(renderer).execute(new String[] { text });
  }

  @Override
  public void drawEye(Eye eye, GazeTarget target) {
    // Only a new bitmap rebuilds the quad and texture; otherwise the last upload is drawn.
    Bitmap bitmap = renderer.consumeBitmap();
    if (bitmap != null) {
      // The band is 2 wide, so its height keeps the bitmap's aspect. For example, 512x64 gives y 0
      // to 0.25.
      vertexBuffer = floatBuffer(quad(-1f, 1f, 0f, 2f * bitmap.getHeight() / bitmap.getWidth()));
      fitBitmap(bitmap);
    }
    super.drawEye(eye, target);
  }
}
