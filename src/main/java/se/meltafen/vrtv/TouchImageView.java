package se.meltafen.vrtv;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view with pinch zoom (1x to 4x) and drag. The image is fitted inside the view and never
 * leaves its edges; a touch that hardly moves is a click.
 */
public final class TouchImageView extends ImageView {
    final Matrix matrix = new Matrix();
    // mode: 0 = none, 1 = drag, 2 = zoom
    int mode = 0;
    final PointF last = new PointF();
    final PointF start = new PointF();
    float minScale = 1f;
    float maxScale = 4f;
    float currentScale = 1f;
    /**
     * Largest movement for which a touch still counts as a click.
     */
    int clickThreshold = 3;
    float viewWidth;
    float viewHeight;
    // The fitted image size at scale 1.
    float origWidth;
    float origHeight;
    final ScaleGestureDetector scaleDetector;
    /**
     * Scratch space for matrix.getValues, reused on every fix.
     */
    private final float[] values = new float[9];
    private Drawable fitted;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new TouchImageViewScaleListener(this));
        // MATRIX makes the view draw through matrix, so the fit, zoom and drag all go through it.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setOnTouchListener(new TouchImageViewTouchListener(this));
    }

    /**
     * Moves the image back inside the limits of fixTrans on both axes.
     */
    final void fixTranslation() {
        matrix.getValues(values);
        // The content size is the fitted size times the zoom, so the matrix's own scale is never
        // read back.
        float fixTransX = fixTrans(values[Matrix.MTRANS_X], viewWidth, origWidth * currentScale);
        float fixTransY = fixTrans(values[Matrix.MTRANS_Y], viewHeight, origHeight * currentScale);
        if (fixTransX != 0 || fixTransY != 0)
            matrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * The shift that brings a translation into range: an image smaller than the view stays
     * inside it, a larger one keeps covering it. For a view of 100 and an image of 200 the range
     * is -100..0, so a translation of 30 gives -30.
     */
    static float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        // E.g. a view of 100 and an image of 60 give the range 0..40, so the image can sit
        // anywhere inside the view.
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans)
            return minTrans - trans;
        if (trans > maxTrans)
            return maxTrans - trans;
        return 0;
    }

    /**
     * An image that fits in the view on an axis is not dragged along it.
     */
    static float clampDragDelta(float delta, float viewSize, float contentSize) {
        // A zero delta leaves that axis to fixTrans, which keeps the image inside.
        if (contentSize <= viewSize)
            return 0;
        return delta;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sizes come from the specs, not from what super measured.
        float width = MeasureSpec.getSize(widthMeasureSpec);
        float height = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = getDrawable();
        // A new image or view size starts unzoomed, fitted inside the view and centred.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || (drawable == fitted && width == viewWidth && height == viewHeight))
            return;
        // Remembered so a later pass with the same image and size keeps the zoom and position.
        fitted = drawable;
        viewWidth = width;
        viewHeight = height;
        // The smaller ratio fits the whole image. E.g. a 200 x 100 image in a 100 x 100 view gets
        // scale 0.5, a fitted size of 100 x 50 and an offset of 0, 25.
        float scale = Math.min(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
        // The zoom restarts at 1, because origWidth and origHeight now describe the new fit.
        currentScale = 1f;
        origWidth = scale * drawable.getIntrinsicWidth();
        origHeight = scale * drawable.getIntrinsicHeight();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - origWidth) / 2, (height - origHeight) / 2);
        setImageMatrix(matrix);
    }
}
