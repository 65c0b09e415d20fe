package se.meltafen.vrui;

/**
 * Told when a screen's content starts, along with its shape.
 */
public interface PlayerListener {
  /** The screen's content started; aspectRatio is its width over its height. */
  void setUiDistance(float aspectRatio);
}
