/*
 * Holds a native ad g weakly. lq() returns its gR() view, or null once the ad is collected, and
 * lr() becomes true after collection. ls() wraps the current ad in an ao that holds it strongly.
 */
package com.google.android.gms.b;

import android.view.View;

import com.google.android.gms.ads.internal.formats.g;

import java.lang.ref.WeakReference;

public final class an implements bf {
    private WeakReference akY;

    public an(g nativeAd) {
        this.akY = new WeakReference(nativeAd);
    }

    @Override
    public final View lq() {
        g nativeAd = (g) this.akY.get();
        return nativeAd != null ? nativeAd.gR() : null;
    }

    @Override
    public final boolean lr() {
        return this.akY.get() == null;
    }

    @Override
    public final bf ls() {
        return new ao((g) this.akY.get());
    }
}
