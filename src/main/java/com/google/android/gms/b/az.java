/*
 * Callback that, when G fires, hands the JSONObject captured at construction to its owner ay's
 * a(JSONObject), ignoring G's own argument.
 */
package com.google.android.gms.b;

import org.json.JSONObject;

final class az implements st {
    final ay alw;
    final JSONObject alv;

    az(ay owner, JSONObject payload) {
        this.alw = owner;
        this.alv = payload;
    }

    @Override
    public final void G(Object obj) {
        this.alw.a(this.alv);
    }
}
