package se.meltafen.vrui;

/**
 * A button with one state per texture; each click moves to the next state, wrapping around,
 * before the listener hears of it.
 */
public class ToggleButton extends UiElement {
  public int state;

  public ToggleButton(RenderState context) {
    super(context);
  }

  public void setState(int state) {
    this.state = state;
    // An out-of-range state is stored, but the shown texture stays as it was.
    if (state < textures.size())
      textureId = textures.get(state);
  }

  @Override
  public void click() {
    // With no textures the state is left alone, avoiding a modulo by zero. With 3 textures, state
    // 2 goes to 0.
    if (!textures.isEmpty())
      setState((state + 1) % textures.size());
    super.click();
  }
}
