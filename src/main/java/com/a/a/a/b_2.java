/*
 * Concurrent map Eq tied to a shared d. toString renders the map's entries at call time as a JSON
 * object, and ConcurrentHashMap rejects null keys or values.
 */
package com.a.a.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

final class b_2 {

    final Map Eq;

    public b_2(d tracker) {
        this.Eq = new ConcurrentHashMap();
        this.Ep = tracker;
    }

    final d Ep;

    @Override
    public String toString() {
        return new JSONObject(Eq)
                .toString();
    }
}
