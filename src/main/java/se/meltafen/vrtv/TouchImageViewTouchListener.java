/*
 * Handles one-finger drag and tap for a TouchImageView and shares the view's mode, last and start
 * points and matrix with the scale listener. Each event reaches the scale detector first, so
 * onScaleBegin can switch to zoom mode before the switch below runs. The matrix is applied and the
 * view redrawn after every event.
 */
package se.meltafen.vrtv;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class TouchImageViewTouchListener implements View.OnTouchListener {

    final TouchImageView view;

    TouchImageViewTouchListener(TouchImageView view) {
        this.view = view;
    }

    // mode: 0 = none, 1 = drag, 2 = zoom
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // start is kept fixed for tap detection, while last follows each drag event.
                view.last.set(curr);
                view.start.set(view.last);
                view.mode = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                // Drags only in mode 1. Deltas are measured from the previous event, and each is
                // limited by clampDragDelta using the view size and the scaled image size on that
                // axis.
                if (view.mode == 1) {
                    float deltaX = curr.x - view.last.x;
                    float deltaY = curr.y - view.last.y;
                    float fixTransX = TouchImageView.clampDragDelta(deltaX, view.viewWidth,
                            view.origWidth * view.currentScale);
                    float fixTransY = TouchImageView.clampDragDelta(deltaY, view.viewHeight,
                            view.origHeight * view.currentScale);
                    view.matrix.postTranslate(fixTransX, fixTransY);
                    view.fixTranslation();
                    view.last.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                view.mode = 0;
                // The casts truncate the distances. With a threshold of 5, lifting 4.9 px right
                // and 3 px down from the start still counts as a tap.
                int xDiff = (int) Math.abs(curr.x - view.start.x);
                int yDiff = (int) Math.abs(curr.y - view.start.y);
                if (xDiff < view.clickThreshold && yDiff < view.clickThreshold)
                    view.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                view.mode = 0;
                break;
        }

        view.setImageMatrix(view.matrix);
        view.invalidate();
        // Returning true consumes every event, including ACTION_DOWN, so the view keeps receiving
        // the rest of the gesture.
        return true;
    }
}
