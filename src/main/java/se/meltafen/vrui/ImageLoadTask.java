/*
 * Decodes an image on a background thread for one of two destinations chosen by the constructor:
 * an ImageView, whose context lets URIs be opened, or a Surface with a size cap. On the surface
 * path, doInBackground first reads only the bounds, then decodes with a power-of-two sample size
 * and paints the bitmap onto the surface. onPostExecute then fills the view, if there is one, and
 * reports the size.
 */
package se.meltafen.vrui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Surface;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image off the UI thread and shows it either in an ImageView or on a Surface (then
 * halved until it fits the largest texture), and tells the SizeListener the image's size.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
  private final String path;
  private final SizeListener listener;
  private ImageView imageView;
  private Context context;
  private Surface surface;
  private SurfaceTexture surfaceTexture;
  private int maxSize;

  public ImageLoadTask(String path, ImageView imageView, SizeListener listener) {
    this.path = path;
    this.imageView = imageView;
    this.context = imageView.getContext();
    this.listener = listener;
  }

  public ImageLoadTask(String path, Surface surface, SurfaceTexture surfaceTexture, int maxSize,
      SizeListener listener) {
    this.path = path;
    this.surface = surface;
    this.surfaceTexture = surfaceTexture;
    this.maxSize = maxSize;
    this.listener = listener;
  }

  @Override
  protected Bitmap doInBackground(Void... params) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The sample size doubles until both sides fit: 5000x3000 with maxSize 2048 goes 1, 2, 4 and
    // decodes at 1250x750.
    if (surface != null && maxSize > 0) {
      options.inJustDecodeBounds = true;
      decode(options);
      options.inJustDecodeBounds = false;
      options.inSampleSize = 1;
      while (options.outWidth / options.inSampleSize > maxSize
          || options.outHeight / options.inSampleSize > maxSize)
        options.inSampleSize *= 2;
    }
    Bitmap bitmap = decode(options);
    if (bitmap != null && surface != null) {
      // The buffer is sized to the decoded bitmap before locking, so the canvas matches it.
      surfaceTexture.setDefaultBufferSize(bitmap.getWidth(), bitmap.getHeight());
      Canvas canvas = surface.lockCanvas(null);
      canvas.drawBitmap(bitmap, 0f, 0f, null);
      surface.unlockCanvasAndPost(canvas);
    }
    return bitmap;
  }

  /** A path with a scheme is opened as a URI where there is a context to open it with. */
  private Bitmap decode(BitmapFactory.Options options) {
    Uri uri = Uri.parse(path);
    // The surface constructor leaves context null, so there a path with a scheme is read as a file
    // from its path part.
    if (uri.getScheme() != null && context != null) {
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        return BitmapFactory.decodeStream(in, null, options);
      } catch (IOException e) {
        return null;
      }
    }
    return BitmapFactory.decodeFile(uri.getScheme() != null ? uri.getPath() : path, options);
  }

  @Override
  protected void onPostExecute(Bitmap bitmap) {
    // A failed decode leaves the view as it was and tells the listener nothing.
    if (bitmap == null)
      return;
    if (imageView != null)
      imageView.setImageBitmap(bitmap);
    // On the surface path this is the sampled size, not the file's own.
    listener.onSizeChanged(bitmap.getWidth(), bitmap.getHeight());
  }
}
