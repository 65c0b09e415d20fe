/*
 * Loads one thumbnail on a background thread through the shared ThumbnailLoader and hands any
 * non-null bitmap to the ThumbnailScreen that was passed as the first execute argument; a
 * cancelled AsyncTask skips onPostExecute and delivers nothing.
 */
package se.meltafen.vrui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import se.meltafen.vrtv.ThumbnailLoader;

final class ThumbnailFetchTask extends AsyncTask {

  String path;
  ThumbnailScreen hostScreen;
  final ThumbnailScreen owner;

  public ThumbnailFetchTask(ThumbnailScreen owner, String path) {
    this.owner = owner;
    this.path = path;
  }

  @Override
  protected Object doInBackground(Object[] params) {
    hostScreen = ((ThumbnailScreen[]) params)[0];
    return ThumbnailLoader.getInstance().loadThumbnail(path, owner.context.appContext);
  }

  @Override
  protected void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap) result;
    if (bitmap != null) {
      hostScreen.showBitmap(bitmap);
    }
  }
}
