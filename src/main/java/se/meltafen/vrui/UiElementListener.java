package se.meltafen.vrui;

/**
 * The element passes itself, so one listener can serve many elements.
 */
public interface UiElementListener {
  /** An element was clicked, by the trigger, the fuse or a key. */
  void onButtonClicked(UiElement element);
}
