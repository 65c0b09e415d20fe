/*
 * Pinch-zoom handler for a TouchImageView that updates the view's currentScale and shared matrix
 * on each scale step, then calls fixTranslation.
 */
package se.meltafen.vrtv;

import android.view.ScaleGestureDetector;

final class TouchImageViewScaleListener extends
        ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageView view;

    TouchImageViewScaleListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float origScale = view.currentScale;
        // When the product crosses a bound, the factor is recomputed so the matrix lands exactly
        // on that bound. Example: currentScale 2, maxScale 3 and factor 2 give 4, which is clamped
        // to 3 with factor 1.5.
        view.currentScale *= scaleFactor;
        if (view.currentScale > view.maxScale) {
            view.currentScale = view.maxScale;
            scaleFactor = view.maxScale / origScale;
        } else if (view.currentScale < view.minScale) {
            view.currentScale = view.minScale;
            scaleFactor = view.minScale / origScale;
        }

        // If the scaled image is no larger than the view on either axis, it zooms about the view
        // centre. Only when it is larger on both axes does it follow the fingers' focus point.
        if (view.origWidth * view.currentScale <= view.viewWidth
                || view.origHeight * view.currentScale <= view.viewHeight)
            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2,
                    view.viewHeight / 2);
        else
            view.matrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());

        view.fixTranslation();
        return true;

    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // zoom mode
        view.mode = 2;
        return true;
    }
}
