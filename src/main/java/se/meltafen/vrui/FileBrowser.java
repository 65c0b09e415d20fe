package se.meltafen.vrui;

import com.google.vr.sdk.base.Eye;

import java.util.ArrayList;

/**
 * Shows files as a grid of thumbnails, COLUMNS by ROWS from a given index of a list of paths, and
 * tells its BrowserListener the path of the one picked. It is hidden until showFiles.
 */
public final class FileBrowser extends UiElement implements UiElementListener {
  static final int COLUMNS = 4, ROWS = 3;
  private static final float SPACING = 2.2f;
  public BrowserListener listener;
  private final ArrayList<ThumbnailScreen> items = new ArrayList<ThumbnailScreen>();

  public FileBrowser(RenderState context) {
    super(context);
    passive = true;
  }

  /** Makes the thumbnail screens; runs on the GL thread. */
  public void init() {
    for (int i = 0; i < COLUMNS * ROWS; i++) {
      ThumbnailScreen item = new ThumbnailScreen(context);
      item.parent = this;
      item.listener = this;
      item.setup();
      item.finishSetup();
      // Centres the grid on the origin. With 4 columns x is -3.3, -1.1, 1.1 and 3.3; with 3 rows y
      // is 2.2, 0 and -2.2 from the top row.
      item.translate((i % COLUMNS - (COLUMNS - 1) / 2f) * SPACING,
          ((ROWS - 1) / 2f - i / COLUMNS) * SPACING, 0f);
      // Each item stays hidden until showFiles gives it a path.
      item.hide();
      items.add(item);
    }
    // Passes the grid's placement on to every item.
    updateMatrix();
  }

  public ArrayList<ThumbnailScreen> getItems() {
    return items;
  }

  /** Shows the paths from index first on; a null list (a folder that can't be read) shows none. */
  public void showFiles(ArrayList files, int first) {
    show();
    for (int i = 0; i < items.size(); i++) {
      // Slots past the end of the list are hidden, so the last page may be only partly filled.
      if (files != null && first + i < files.size()) {
        // Elements must be String paths.
        items.get(i).setThumbnail((String) files.get(first + i));
        items.get(i).show();
      } else
        items.get(i).hide();
    }
  }

  @Override
  public void hide() {
    super.hide();
    for (ThumbnailScreen item : items)
      item.hide();
  }

  @Override
  public void updateMatrix() {
    super.updateMatrix();
    for (ThumbnailScreen item : items)
      item.updateMatrix();
  }

  @Override
  public void drawEye(Eye eye, GazeTarget target) {
    for (ThumbnailScreen item : items)
      item.draw(eye, target);
  }

  @Override
  public boolean onTrigger(float[] headPose) {
    // Checked here because passive stops the browser itself from firing but not its items.
    if (hidden)
      return false;
    for (ThumbnailScreen item : items)
      if (item.onTrigger(headPose))
        return true;
    return false;
  }

  /** A thumbnail was picked. */
  @Override
  public void onButtonClicked(UiElement element) {
    // Hidden before the listener runs, so the listener may show the browser again.
    hide();
    if (listener != null)
      listener.onUrlChanged(element.tag);
  }
}
