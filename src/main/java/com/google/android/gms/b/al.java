/*
 * Message handler that, when the tracker's b() accepts the parameter map, makes a debug-level
 * b_2.aL call and then destroys that tracker.
 */
package com.google.android.gms.b;

import android.util.Log;

import com.google.android.gms.ads.internal.util.client.b_2;

import java.util.Map;

final class al implements fh {
    final ai akX;

    al(ai adTracker) {
        this.akX = adTracker;
    }

    @Override
    public final void a(ta sender, Map map) {
        if (this.akX.b(map)) {
            new StringBuilder("Received request to untrack: ").append(this.akX.akI.alf);
            b_2.aL(Log.DEBUG);
            this.akX.destroy();
        }
    }
}
