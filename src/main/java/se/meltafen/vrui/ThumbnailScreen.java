/*
 * Shows a thumbnail for a URI: a cached bitmap at once, otherwise a placeholder icon picked by
 * file kind, then the real thumbnail when ThumbnailFetchTask finishes. Every bitmap goes through
 * showBitmap into a locked pending slot, and drawEye passes that slot to fitBitmap during drawing.
 * A new URI or hide cancels an unfinished load.
 */
package se.meltafen.vrui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.AsyncTask;

import com.files.content.util.ContentUriResolver;
import com.google.vr.sdk.base.Eye;

import java.io.File;

import se.meltafen.vrtv.FileSelectFragment;
import se.meltafen.vrtv.ThumbnailLoader;

public final class ThumbnailScreen extends UiElement {
  AsyncTask loadTask;
  private Bitmap pendingBitmap;

  public ThumbnailScreen(RenderState context) {
    super(context);
  }

  @Override
  public void drawEye(Eye eye, GazeTarget target) {
    // upload texture once done
    synchronized (this) {
      if (pendingBitmap != null) {
        fitBitmap(pendingBitmap);
        pendingBitmap = null;
      }
    }
    super.drawEye(eye, target);
  }

  @Override
  public void fitBitmap(Bitmap bitmap) {
    Matrix.setIdentityM(localMatrix, 0);
    translate(translation[0], translation[1], translation[2]);
    // Landscape bitmaps keep full width and shrink in height, portrait ones the reverse: 200x100
    // gives aspect 2 and a y scale of 0.5, while 100x200 gives an x scale of 0.5; the element's
    // own scale is applied after that.
    float aspect = (float) bitmap.getWidth() / bitmap.getHeight();
    if (aspect >= 1)
      Matrix.scaleM(localMatrix, 0, 1f, 1 / aspect, 1f);
    else
      Matrix.scaleM(localMatrix, 0, 1f * aspect, 1f, 1f);

    Matrix.scaleM(localMatrix, 0, scale[0], scale[1], scale[2]);
    updateTransform();

    super.fitBitmap(bitmap);
  }

  public void setThumbnail(String uri) {
    if (uri == null)
      return;

    tag = uri;

    // cancel thumbnail load task if running
    if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
      loadTask.cancel(true);

    // A cached thumbnail is shown at once and no task starts.
    Bitmap cached = ThumbnailLoader.getInstance().getCachedThumbnail(uri, context.appContext);
    if (cached != null) {
      setAlpha(1f);
      showBitmap(cached);
    } else {
      String resolved = null;
      // Content URIs become a file path where ContentUriResolver finds one; otherwise the URI
      // string itself is used as the path.
      Uri uriObject = Uri.parse(uri);
      if (uriObject.getScheme() != null && uriObject.getScheme().equals("content"))
        resolved = ContentUriResolver.getPathFromUri(context.appContext, uriObject);
      if (resolved == null)
        resolved = uri;
      // set a placeholder icon
      if (new File(resolved).isDirectory()) {
        // Directories get the folder icon and no thumbnail load.
        showBitmap(context.getBitmap("folder"));
      } else {
        // The MIME type prefix picks the placeholder, and an unknown or null type gets the generic
        // file icon.
        String type = FileSelectFragment.getType(resolved);
        if (type != null) {
          if (type.startsWith("image"))
            showBitmap(context.getBitmap("imagefile"));
          else if (type.startsWith("audio"))
            showBitmap(context.getBitmap("audiofile"));
          else if (type.startsWith("video"))
            showBitmap(context.getBitmap("videofile"));
          else
            showBitmap(context.getBitmap("file"));
        } else
          showBitmap(context.getBitmap("file"));

        // The screen goes in as the task parameter, and the task delivers its bitmap to that
        // screen.
        loadTask = new ThumbnailFetchTask(this, resolved)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ThumbnailScreen[] { this });
      }
    }
  }

  public void showBitmap(Bitmap bitmap) {
    setAlpha(1f); // visible
    synchronized (this) {
      // A newer call replaces a bitmap that has not been drawn yet.
      pendingBitmap = bitmap;
    }
  }

  @Override
  public void hide() {
    super.hide();
    if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
      loadTask.cancel(true);
  }
}
