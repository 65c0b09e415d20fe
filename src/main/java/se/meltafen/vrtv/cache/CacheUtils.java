package se.meltafen.vrtv.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class CacheUtils {
    /**
     * Close failures are swallowed so cleanup in a finally block never replaces the original
     * outcome.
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
        long n = 0L;
        // A null directory, or one that neither exists nor can be created, yields a size of 0.
        final boolean b = file == null || (!file.exists() && !file.mkdir());
        long n2;
        if (b) {
            n2 = n;
        }
        else {
            try {
                final StatFs statFs = new StatFs(file.getPath());
                final long n3 = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
                final long n4 = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
                // The 0xF00000 cap is 15 MB. For example, 64 GB of total space gives 10% = 6.4 GB,
                // which is capped to 15 MB; if only 10 MB is available, 5 MB is returned.
                n = Math.min((long)(n3 * 0.1f), 0xF00000L);
                final boolean b2 = n > n4;
                n2 = n;
                if (b2) {
                    return n4 / 2L;
                }
                return n2;
            }
            catch (IllegalArgumentException ex) {
                return n;
            }
        }
        return n2;
    }

    public static File getCacheDirectory(final Context context, final String s) {
        File file2 = null;
        // External storage is used only when its state is "mounted"; otherwise the internal cache
        // directory is used.
        final boolean b = Environment.getExternalStorageState().equals("mounted");
        File externalCacheDir = null;
        if (b) {
            try {
                externalCacheDir = context.getExternalCacheDir();
            }
            catch (NullPointerException ex) {
            }
        }
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        // Null only when both directories are unavailable; calculateDiskCacheSize maps this to 0.
        if (externalCacheDir != null) {
            file2 = new File(externalCacheDir, s);
        }
        return file2;
    }
}
