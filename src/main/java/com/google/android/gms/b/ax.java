/*
 * Mutable entry with a byte payload, a string, four long fields and a map that starts out empty
 * rather than null.
 */
package com.google.android.gms.b;

import java.util.Collections;
import java.util.Map;

public final class ax {
    public byte[] alm;
    public String aln;
    public long alo;
    public Map als;
    public long alp;
    public long alq;
    public long alr;

    public ax() {
        this.als = Collections.emptyMap();
    }
}
