/*
 * Strongly holds a native ad g: lq() returns its gR() view, lr() is true only for a null ad, and
 * ls() returns this same object.
 */
package com.google.android.gms.b;

import android.view.View;

import com.google.android.gms.ads.internal.formats.g;

public final class ao implements bf {
    private g akZ;

    public ao(g nativeAd) {
        this.akZ = nativeAd;
    }

    @Override
    public final View lq() {
        return this.akZ.gR();
    }

    @Override
    public final boolean lr() {
        return this.akZ == null;
    }

    @Override
    public final bf ls() {
        return this;
    }
}
