/*
 * Decodes bitmaps stored in a disk cache that sits in a "bitmap" subdirectory of the app's cache
 * location, creating that cache on first use through getDiskCache; a small LruCache is kept
 * alongside it.
 */
package se.meltafen.vrtv.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;

import com.c.a.c;
import com.c.a.h;
import com.c.a.i;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class BitmapCache {
    public static final String TAG = BitmapCache.class.getSimpleName();
    private Context mContext;
    private c diskCache;
    public LruCache<String, Bitmap> memoryCache;

    public BitmapCache(Context ctx) {
        this.mContext = ctx;
        // An LruCache without a sizeOf override counts entries, so this holds at most 10 bitmaps
        // whatever their size.
        this.memoryCache = new LruCache<>(10);
    }

    public final Bitmap getBitmap(final String key) {
        Bitmap bitmap = null;
        // A bitmap is decoded only when this result isPresent; otherwise null is returned.
        final h snapshot = this.getDiskCache().bV(key);
        if (snapshot.isPresent()) {
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(((i)snapshot.get()).getFD());
            }
            catch (IOException ex) {
                Log.e(BitmapCache.TAG, "getBitmapFromDiskCache - " + ex);
            }
            finally {
                // Runs after both a decode and an IOException, so the present object is always
                // closed.
                CacheUtils.closeQuietly((Closeable)snapshot.get());
            }
        }
        return bitmap;
    }

    public final c getDiskCache() {
        if (this.diskCache == null) {
            final File cacheDirectory = CacheUtils.getCacheDirectory(this.mContext, "bitmap");
            this.diskCache = new c(cacheDirectory, CacheUtils.calculateDiskCacheSize(cacheDirectory));
        }
        return this.diskCache;
    }
}
