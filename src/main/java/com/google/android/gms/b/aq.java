/*
 * Weakly holds a view and its pv, so this object keeps neither alive. lr() is true once either has
 * been collected, and ls() copies the current referents into an ap that holds them strongly.
 */
package com.google.android.gms.b;

import android.view.View;

import java.lang.ref.WeakReference;

public final class aq implements bf {
    private final WeakReference alb;
    private final WeakReference alc;

    public aq(View view, pv adWebView) {
        this.alb = new WeakReference(view);
        this.alc = new WeakReference(adWebView);
    }

    @Override
    public final View lq() {
        return (View) this.alb.get();
    }

    @Override
    public final boolean lr() {
        return this.alb.get() == null || this.alc.get() == null;
    }

    @Override
    public final bf ls() {
        return new ap((View) this.alb.get(), (pv) this.alc.get());
    }
}
