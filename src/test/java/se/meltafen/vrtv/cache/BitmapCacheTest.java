/*
 * Checks BitmapCache and CacheUtils under Robolectric with native graphics, with file system sizes
 * faked through ShadowStatFs. One test writes two PNGs through the disk cache's editors, commits
 * one, and expects only that one to be readable. The other fixes how large CacheUtils makes the
 * disk cache for three sizes of disk.
 */
package se.meltafen.vrtv.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import com.c.a.a_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCacheTest {
    /**
     * ShadowStatFs counts 4096-byte blocks, so 256 blocks make one MB.
     */
    private static final int MB = 256; // blocks of 4096 bytes

    @Test
    public void diskCacheEditorCommitsBitmap() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The stats must be registered before the cache is built, so it sees 100 MB total, free
        // and available.
        ShadowStatFs.registerStats(CacheUtils.getCacheDirectory(ctx, "bitmap"), 100 * MB, 100 * MB, 100 * MB);
        BitmapCache cache = new BitmapCache(ctx);
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // Both keys are written the same way; only "kept" is committed before tc is called.
        for (String key : new String[]{"kept", "dropped"}) {
            a_2 editor = (a_2) cache.getDiskCache().bW(key).get();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, editor);
            if (key.equals("kept"))
                editor.commit();
            editor.tc();
        }
        // Height 3 is that of the 4-by-3 bitmap, read back from the committed entry.
        assertEquals(3, cache.getBitmap("kept").getHeight());
        assertNull(cache.getBitmap("dropped"));
        // The uncommitted key is neither readable nor present on disk.
        assertFalse(cache.getDiskCache().has("dropped"));
    }

    @Test
    public void diskCacheSize() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        ShadowStatFs.registerStats(dir, 100 * MB, 100 * MB, 100 * MB);
        // Expected sizes: 100 MB free gives 10 MB; 1000 MB free gives 15 MB, not 100; 1000 MB
        // total with only 10 MB free and available gives 5 MB.
        assertEquals(10 * MB * 4096, CacheUtils.calculateDiskCacheSize(dir));
        ShadowStatFs.registerStats(dir, 1000 * MB, 1000 * MB, 1000 * MB);
        assertEquals(15 * MB * 4096, CacheUtils.calculateDiskCacheSize(dir));
        ShadowStatFs.registerStats(dir, 1000 * MB, 10 * MB, 10 * MB);
        assertEquals(5 * MB * 4096, CacheUtils.calculateDiskCacheSize(dir));
    }
}
