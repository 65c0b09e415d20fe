/*
 * Renders "Hello" through RenderTask in native graphics mode, once without and once with an
 * outline. It checks the bitmap's size, the dirty rectangle, that the callback ran once, that the
 * bitmap can be taken only once, and whether near-black pixels appear.
 */
package se.meltafen.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextBitmapRendererTest {
    @Test
    public void renderTaskDrawsTextOnce() throws Exception {
        for (boolean outline : new boolean[]{false, true}) {
            // A one-element array so the lambda can count callbacks.
            int[] told = {0};
            TextBitmapRenderer renderer = new TextBitmapRenderer(RuntimeEnvironment.getApplication(), () -> told[0]++);
            renderer.setUpTextView();
            renderer.drawOutline = outline;
            // get() waits for the background work; idling the main looper then runs what the task
            // posts back.
            new RenderTask(renderer).execute(new String[]{"Hello"}).get();
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap bitmap = renderer.consumeBitmap();
            assertEquals(512, bitmap.getWidth());
            assertEquals(renderer.textView.getMeasuredHeight(), bitmap.getHeight());
            // The right edge is expected at 511, the last column of the 512-pixel width.
            assertEquals(new Rect(0, 0, 511, bitmap.getHeight()), renderer.dirtyRect);
            assertEquals(1, told[0]);
            // A second call gives null because the first took the bitmap.
            assertNull(renderer.consumeBitmap());
            // The outline is the only near-black the renderer draws (the shadow is dark grey).
            int black = 0;
            // Counts fully opaque pixels whose red channel is below 0x30.
            for (int y = 0; y < bitmap.getHeight(); y++)
                for (int x = 0; x < 512; x++)
                    if (Color.alpha(bitmap.getPixel(x, y)) == 255 && Color.red(bitmap.getPixel(x, y)) < 0x30) black++;
            assertEquals(outline, black > 0);
        }
    }
}
