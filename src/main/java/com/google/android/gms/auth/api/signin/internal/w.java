/*
 * Keeps one token cache per key string, shared process-wide through a static weak map guarded by a
 * static lock. W returns the existing cache for a key, or creates one backed by the size-bounded y
 * map. a() stores a token under its scopes, sorted and space-joined so that the same set in any
 * order lands on one key.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.text.TextUtils;

import com.google.android.gms.ads.tracking.ww;
import com.google.android.gms.common.internal.bf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class w {
    private static final WeakHashMap Yt = new WeakHashMap();
    private static final Lock Yu = new ReentrantLock();
    private final Map Yw;
    private final Lock Yv;

    private w(Map map) {
        this.Yv = new ReentrantLock();
        this.Yw = map;
    }

    public static w W(String key) {
        w credentialCache;
        bf.ag(key);
        Yu.lock();
        try {
            credentialCache = (w) Yt.get(key);
            if (credentialCache == null) {
                credentialCache = new w(new y());
                Yt.put(key, credentialCache);
            }
        } finally {
            Yu.unlock();
        }
        return credentialCache;
    }

    public final boolean a(Set scopes, x expiringToken) {
        bf.P(scopes);
        bf.P(expiringToken);
        // An empty scope set is refused with false rather than stored under an empty key.
        if (scopes.size() == 0) {
            return false;
        }
        ww clock = expiringToken.UC;
        // Tokens that expire within the next five minutes are not stored.
        boolean expiring = clock.currentTimeMillis() / 1000 >= expiringToken.Yy - 300;
        // E.g. with the clock at 1,000,000 ms (1000 s), an expiry of 1299 gives 1000 >= 999 and is
        // refused, while an expiry of 1301 is stored.
        if (expiring) {
            return false;
        }
        // Sorting makes {b, a} and {a, b} both produce the key "a b".
        List sortedScopes = new ArrayList(scopes);
        Collections.sort(sortedScopes);
        this.Yv.lock();
        try {
            this.Yw.put(TextUtils.join(" ", sortedScopes), expiringToken);
            return true;
        } finally {
            this.Yv.unlock();
        }
    }
}
