/*
 * An exception whose message reports that credentials must be re-entered when afL is set, and
 * otherwise falls back to the superclass message.
 */
package com.google.android.gms.b;

import android.content.Intent;

public final class a_2 extends yj {
    private Intent afL;

    public a_2() {
    }

    public a_2(pq failure) {
        super(failure);
    }

    @Override
    public final String getMessage() {
        return this.afL != null ? "User needs to (re)enter credentials." : super.getMessage();
    }
}
