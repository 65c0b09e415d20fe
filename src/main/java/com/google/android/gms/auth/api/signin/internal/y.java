/*
 * A LinkedHashMap capped at 20 entries: any insertion that pushes the size past 20 evicts the
 * eldest-inserted entry.
 */
package com.google.android.gms.auth.api.signin.internal;

import java.util.LinkedHashMap;
import java.util.Map;

final class y extends LinkedHashMap {
    private final int Yz;

    public y() {
        this.Yz = 20;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.Yz;
    }
}
