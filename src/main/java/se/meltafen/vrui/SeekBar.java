package se.meltafen.vrui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.vr.sdk.base.Eye;

/**
 * The playback bar: a dark band with the played part filled (fillBar, laid out by the caller
 * from progress) and the time over it (timeLabel). A trigger on it sets seekPosition, the
 * fraction of the bar where the gaze met it, along x for orientation 0 and along y otherwise.
 */
public final class SeekBar extends UiElement {
  public float seekPosition;
  public int orientation;
  public float progress;
  public long duration;
  /** The whole second of playback the bar last showed. */
  public long displayedSecond = -1;
  public final UiElement fillBar;
  public final TimeLabel timeLabel;

  public SeekBar(RenderState context) {
    super(context);
    fillBar = new UiElement(context);
    fillBar.parent = this;
    timeLabel = new TimeLabel(context);
    timeLabel.parent = this;
    // Translate and then scale: the label spans x -0.2 to 0.2 and y 0 to 1 of the bar, its upper
    // half.
    timeLabel.translate(0f, 0.5f, 0f);
    timeLabel.scale(0.2f, 0.5f, 1f);
  }

  /** Shows playback time and duration, such as "1:05 / 2:00". */
  public final class TimeLabel extends UiElement {
    public String text;

    TimeLabel(RenderState context) {
      super(context);
    }

    public void setTime(long millis) {
      // duration is read from the enclosing SeekBar.
      text = format(millis) + " / " + format(duration);
      // Each call makes a new bitmap. fitBitmap reuses textureId, so it must run on the GL thread.
      Bitmap bitmap = Bitmap.createBitmap(256, 64, Bitmap.Config.ARGB_8888);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.WHITE);
      paint.setTextSize(40f);
      paint.setTextAlign(Paint.Align.CENTER);
      // Drawn at x 128, the middle of the 256-wide bitmap given centre alignment; 46 is the
      // baseline in the 64-pixel height.
      new Canvas(bitmap).drawText(text, 128f, 46f, paint);
      fitBitmap(bitmap);
    }
  }

  static String format(long millis) {
    // Fractions of a second are dropped. For example, 65000 gives "1:05" and 3725000 gives
    // "1:02:05".
    long seconds = millis / 1000;
    if (seconds >= 3600)
      return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    return String.format("%d:%02d", seconds / 60, seconds % 60);
  }

  @Override
  public boolean setup() {
    super.setup();
    // 0x80 alpha makes the band half-transparent black.
    setBackgroundTexture(solid(0x80000000));
    fillBar.setup();
    fillBar.addTexture(solid(Color.WHITE));
    timeLabel.setup();
    return true;
  }

  @Override
  public void finishSetup() {
    super.finishSetup();
    fillBar.finishSetup();
    timeLabel.finishSetup();
  }

  @Override
  public void updateMatrix() {
    super.updateMatrix();
    fillBar.updateMatrix();
    timeLabel.updateMatrix();
  }

  @Override
  public void drawEye(Eye eye, GazeTarget target) {
    super.drawEye(eye, target);
    // The children take the bar's alpha each frame, before they draw.
    fillBar.alpha = timeLabel.alpha = alpha;
    fillBar.draw(eye, target);
    timeLabel.draw(eye, target);
  }

  @Override
  public boolean onTrigger(float[] headPose) {
    if (isGazedAt(headPose))
      seekPosition = ((orientation == 0 ? gazeX : gazeY) + 1f) / 2f;
    // seekPosition is set before super runs, so the listener it calls already sees it.
    return super.onTrigger(headPose);
  }
}
