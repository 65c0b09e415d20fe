package se.meltafen.vrui;

/**
 * Called from ImageLoadTask.onPostExecute, only when a bitmap was decoded.
 */
public interface SizeListener {
  /** The image is loaded and has this size in pixels. */
  void onSizeChanged(int width, int height);
}
