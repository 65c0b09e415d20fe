/*
 * Helpers that choose a cache directory, size a disk cache from filesystem statistics, and close
 * streams while ignoring errors.
 */
package se.meltafen.vrtv.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class CacheUtils {
    /**
     * Null is ignored and close failures are swallowed, so this can run in finally blocks.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException ex) {}
        }
    }

    // 10% of the total space, at most 15 MB; half of the free space if less than that is available
    public static long calculateDiskCacheSize(final File file) {
        long size = 0L;
        // Returns 0 when there is no directory, or when it is missing and cannot be created.
        if (file == null || (!file.exists() && !file.mkdir())) {
            return size;
        }
        else {
            try {
                final StatFs statFs = new StatFs(file.getPath());
                final long totalBytes = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                final long availableBytes = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
                // For example, a 100 MB filesystem gives about 10 MB, under the cap; with only 4
                // MB available, 2 MB is returned instead.
                size = Math.min((long)(totalBytes * 0.1f), 0xF00000L);
                if (size > availableBytes) {
                    return availableBytes / 2L;
                }
                return size;
            }
            catch (IllegalArgumentException ex) {
                // StatFs throws this for an unusable path, which leaves the size at 0.
                return size;
            }
        }
    }

    public static File getCacheDirectory(final Context context, final String name) {
        File cacheDirectory = null;
        File externalCacheDir = null;
        // External storage is tried only while it is mounted, and a NullPointerException here
        // counts as having no external directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                externalCacheDir = context.getExternalCacheDir();
            }
            catch (NullPointerException ex) {
            }
        }
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        // Null is returned when neither cache location exists.
        if (externalCacheDir != null) {
            cacheDirectory = new File(externalCacheDir, name);
        }
        return cacheDirectory;
    }
}
