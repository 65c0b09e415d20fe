/*
 * Strongly holds a view and its pv: lr() is true if either is null, and ls() returns itself
 * because it already holds strong references.
 */
package com.google.android.gms.b;

import android.view.View;

public final class ap implements bf {
    private final View cs;
    private final pv ala;

    public ap(View view, pv adWebView) {
        this.cs = view;
        this.ala = adWebView;
    }

    @Override
    public final View lq() {
        return this.cs;
    }

    @Override
    public final boolean lr() {
        return this.ala == null || this.cs == null;
    }

    @Override
    public final bf ls() {
        return this;
    }
}
