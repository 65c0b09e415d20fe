package se.meltafen.vrtv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Round coloured button with a drawable in its middle. It is shown while a file's config view is
 * open and hidden when that view closes.
 */
public final class FloatingActionButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;

    public FloatingActionButton(Context context) {
        super(context);
        // Clickable from the start, so it takes the touches instead of the views beneath it.
        setClickable(true);
    }

    public final void setFloatingActionButtonColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public final void setFloatingActionButtonDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
    }

    public final void show() {
        setVisibility(View.VISIBLE);
    }

    public final void hide() {
        // GONE also frees the button's space in the layout.
        setVisibility(View.GONE);
    }

    /**
     * Shows the button again and redraws it, after the view beneath it changed.
     */
    public final void refresh() {
        show();
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The circle fills the shorter side: 56 × 60 px gives radius 28.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        if (drawable != null) {
            // The drawable's side equals the radius, half the diameter: a 112 px button has a 56
            // px centred icon. Without a drawable, only the circle is drawn.
            int half = (int) (radius / 2);
            drawable.setBounds(getWidth() / 2 - half, getHeight() / 2 - half, getWidth() / 2 + half, getHeight() / 2 + half);
            drawable.draw(canvas);
        }
    }
}
