/*
 * Abstract base that keeps an extras Bundle, created in the constructor, and two flags that start
 * false. jj and jk set the flags to true and jl and jm read them back, while aw is an empty hook
 * for subclasses.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

public abstract class j
{
    protected Bundle ex;
    protected boolean Vv;
    protected boolean Vw;

    public j() {
        ex = new Bundle();
    }

    /**
     * Returns the same Bundle on every call, so changes a caller makes are seen by every later
     * reader.
     */
    public final Bundle getExtras() {
        return ex;
    }

    public final boolean jl() {
        return Vv;
    }

    public final boolean jm() {
        return Vw;
    }

    public final void jj() {
        Vv = true;
    }

    public final void jk() {
        Vw = true;
    }

    public void aw(View view) {
    }
}
