/*
 * Forwards an isVisible flag from maps the tracker's b() accepts to each ar in the tracker's akT.
 */
package com.google.android.gms.b;

import java.util.Iterator;
import java.util.Map;

final class am implements fh {
    final ai akX;

    am(ai adTracker) {
        this.akX = adTracker;
    }

    @Override
    public final void a(ta sender, Map map) {
        if (this.akX.b(map) && map.containsKey("isVisible")) {
            // Only "1" or "true" count as visible; "0", "yes" or any other value is false.
            boolean visible = "1".equals(map.get("isVisible")) || "true".equals(map.get("isVisible"));
            Iterator it = this.akX.akT.iterator();
            while (it.hasNext()) {
                ((ar) it.next()).a(this.akX, visible);
            }
        }
    }
}
