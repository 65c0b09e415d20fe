package se.meltafen.vrtv;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads a file's thumbnail through ThumbnailLoader into the ImageView given to execute, and shows
 * the card around it once there is an image.
 */
final class ThumbnailLoadTask extends AsyncTask<ImageView, Void, Bitmap> {
    final FileSelectFragment fragment;
    private final String path;
    private final View card;
    private ImageView imageView;

    ThumbnailLoadTask(FileSelectFragment fragment, String path, View card) {
        this.fragment = fragment;
        this.path = path;
        this.card = card;
    }

    @Override
    protected final Bitmap doInBackground(ImageView... views) {
        // Kept in a field so onPostExecute can set the image on the UI thread. Only the first view
        // is used.
        imageView = views[0];
        return ThumbnailLoader.getInstance().loadThumbnail(path, fragment.activity);
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        // With no thumbnail the card is left as it was.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            card.setVisibility(View.VISIBLE);
        }
    }
}
