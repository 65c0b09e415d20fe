package se.meltafen.vrtv;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import se.meltafen.subtitle.RenderListener;
import se.meltafen.subtitle.RenderTask;
import se.meltafen.subtitle.TextBitmapRenderer;

/**
 * Shows text (HTML, as the subtitle cues are given) as an image drawn by its renderer in the
 * background.
 */
public final class TextImageView extends ImageView implements RenderListener {
    public TextBitmapRenderer renderer;

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * renderer must be set before the first call.
     */
    public final void setText(String text) {
        renderer.htmlEnabled = true;
        // Each call starts a new background render. Its bitmap reaches the view through
        // onRenderFinished.
        renderer.renderTask = new RenderTask(renderer).execute(new String[] { text });
    }

    @Override
    public final void onRenderFinished() {
        // The renderer recycles its bitmap on the next render, so the view shows a copy.
        Bitmap bitmap = renderer.consumeBitmap();
        // With no bitmap the view keeps showing the last image.
        if (bitmap != null)
            setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
    }
}
