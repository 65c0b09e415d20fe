/*
 * Message handler that calls the tracker's lk() when the tracker's b() accepts the incoming
 * parameter map.
 */
package com.google.android.gms.b;

import java.util.Map;

final class ak implements fh {
    final ai akX;

    ak(ai adTracker) {
        this.akX = adTracker;
    }

    @Override
    public final void a(ta sender, Map map) {
        if (this.akX.b(map)) {
            this.akX.lk();
        }
    }
}
