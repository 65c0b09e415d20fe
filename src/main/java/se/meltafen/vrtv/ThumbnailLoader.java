/*
 * Produces thumbnails for image and video files through one lazily created shared instance.
 * Entries are keyed by the hex form of the path's hash code in a BitmapCache built from the first
 * context seen. loadThumbnail checks the cache, then takes a rotation from EXIF data or else from
 * video metadata. Images are decoded, rotated and scaled, while other files get a platform video
 * thumbnail; new results go into the memory cache and, as JPEG, the disk cache. getCachedThumbnail
 * consults only the memory cache.
 */
package se.meltafen.vrtv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;

import java.io.OutputStream;
import java.util.HashMap;

import se.meltafen.vrtv.cache.BitmapCache;

public final class ThumbnailLoader {

    private static ThumbnailLoader instance = null;
    private BitmapCache cache;

    private ThumbnailLoader() {}

    /**
     * Keeps the aspect ratio: a 1024 x 768 image gets height 192, so both axes scale by 0.25. A
     * failed decode arrives as null and returns null.
     */
    private static synchronized Bitmap scaleToThumbnail(Bitmap oldImage, int rotation) {
        if (oldImage == null) {
            return null;
        }
        float scaleratio = (float) 256 / (float) oldImage.getWidth();
        int height = (int) ((float) oldImage.getHeight() * scaleratio);
        return rotateAndScale(oldImage, height, rotation);
    }

    /**
     * The rotation is applied before the scale, so factors computed from the unrotated size act on
     * the rotated axes; since both equal 256 / w up to rounding, the scale is uniform. Example:
     * 4000 x 3000 at 90 degrees gives newHeight 192, factors of 0.064 and a 192 x 256 result.
     */
    private static synchronized Bitmap rotateAndScale(Bitmap oldImage, int newHeight, int rotation) {
        if (oldImage == null) {
            return null;
        }
        int w = oldImage.getWidth();
        int h = oldImage.getHeight();
        float scaleWidth;
        float scaleHeight;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // rotate the Bitmap
        matrix.postRotate(rotation);

        scaleWidth = (float) 256 / w;
        scaleHeight = (float) newHeight / h;
        // resize the Bitmap
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(oldImage, 0, 0,
                w, h, matrix, false);
        // The source is recycled whenever a new bitmap was made, so callers must not use oldImage
        // afterwards.
        if (oldImage != resizedBitmap) {
            oldImage.recycle();
        }
        return resizedBitmap;
    }

    private void initCache(Context context) {
        cache = new BitmapCache(context);
    }

    /**
     * Creates the shared instance on the first call; later calls return that same instance.
     */
    public static ThumbnailLoader getInstance() {
        if (instance == null)
            instance = new ThumbnailLoader();

        return instance;
    }

    /**
     * Only the memory cache is checked. The first call on a fresh instance just creates the cache
     * and returns null, even if a thumbnail exists on disk.
     */
    public final Bitmap getCachedThumbnail(String path, Context context) {
        if (cache == null) {
            initCache(context);
            return null;
        }
        return cache.memoryCache.get(Integer.toHexString(path.hashCode()));
    }

    public final synchronized Bitmap loadThumbnail(String path, Context ctx) {
        Bitmap bitmap = null;
        if (path == null)
            return null;
        if (cache == null) {
            initCache(ctx);
        }
        // The same hex key is used for this lookup and for both stores below.
        bitmap = cache.getBitmap(Integer.toHexString(path.hashCode()));
        if (bitmap == null) {
            String type = FileSelectFragment.getType(path);
            int rotation;
            try {
                ExifInterface exifReader;
                exifReader = new ExifInterface(path);
                // If the EXIF read succeeds but has no orientation tag, the default leads to
                // rotation 0.
                int orientation = exifReader.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        rotation = 0;
                }
            } catch (Exception ex) {
                // Any exception from the EXIF read falls back to the video rotation tag. A failure
                // there, including a missing tag that makes parseInt throw, leaves rotation at 0.
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path,
                            new HashMap<String, String>());
                    String metadataRotation = retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    retriever.release();
                    rotation = Integer.parseInt(metadataRotation);
                } catch (Exception noex) {
                    noex.printStackTrace();
                    rotation = 0;
                }

            }
            // A null type goes to the video branch; the rotation is used only for images.
            if (type != null && type.startsWith("image")) {
                bitmap = BitmapFactory.decodeFile(path);
                bitmap = scaleToThumbnail(bitmap, rotation);
            } else
                bitmap = ThumbnailUtils.createVideoThumbnail(path,
                        MediaStore.Video.Thumbnails.MINI_KIND);
            if (bitmap != null) {
                String key = Integer.toHexString(path.hashCode());
                if (key != null && bitmap != null) {
                    cache.memoryCache.put(key, bitmap);
                    // store a JPEG copy on disk unless one is already there
                    if (!cache.getDiskCache().has(key)) {
                        com.c.a.h editor = cache.getDiskCache().bW(key);
                        if (editor.isPresent()) {
                            // Compresses at quality 70. An exception during compression or commit
                            // is only logged, and the bitmap is still returned.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, (OutputStream) editor.get());
                                ((com.c.a.a_2) editor.get()).commit();
                            } catch (Exception e) {
                                Log.e(BitmapCache.TAG, "addBitmapToCache - " + e);
                            } finally {
                                ((com.c.a.a_2) editor.get()).tc();
                            }
                        }
                    }
                }
            }
        }
        return bitmap;
    }
}
