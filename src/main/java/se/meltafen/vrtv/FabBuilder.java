package se.meltafen.vrtv;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Settings for a FloatingActionButton: drawable, colour, gravity, margins and the parent it goes
 * into. The button is 56 dp square.
 */
final class FabBuilder {
    final Activity activity;
    final float density;
    Drawable drawable;
    int color;
    int gravity;
    FrameLayout.LayoutParams layoutParams;
    ViewGroup parent;

    FabBuilder(Activity activity) {
        this.activity = activity;
        this.density = activity.getResources().getDisplayMetrics().density;
        // 56 dp at density 2.0 gives a 112 px square.
        this.layoutParams = new FrameLayout.LayoutParams(dpToPx(56, density), dpToPx(56, density));
    }

    /**
     * Rounds to the nearest pixel: 56 × 1.5 = 84, and 56 × 1.33 = 74.48 gives 74.
     */
    static int dpToPx(int dp, float density) {
        return Math.round(dp * density);
    }
}
