/*
 * Mutable event record. The type and creation time are fixed at construction, while the maps and
 * strings start null for callers to fill, as af does with Ft.
 */
package com.a.a.a;

import java.util.Map;

public final class ai {
    final long timestamp;
    final aj Fs;
    public Map Ft;
    String Fu;
    public Map Fv;
    String Fw;
    Map Fx;

    public ai(aj type) {
        this.Fs = type;
        this.timestamp = System.currentTimeMillis();
        this.Ft = null;
        this.Fu = null;
        this.Fv = null;
        this.Fw = null;
        this.Fx = null;
    }
}
