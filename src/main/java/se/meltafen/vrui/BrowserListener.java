package se.meltafen.vrui;

/**
 * path is the tag of the picked ThumbnailScreen.
 */
public interface BrowserListener {
  /** A file was picked in the FileBrowser. */
  void onUrlChanged(String path);
}
