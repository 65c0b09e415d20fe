/*
 * Builds an unmodifiable map from sign-in providers to implementation objects. Each object is
 * created from the Activity and that provider's option list, taken from the supplied map. Only one
 * provider constant is matched, so any other provider in the list gets no entry.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.h;
import com.google.android.gms.ads.tracking.vd;
import com.google.android.gms.common.internal.bf;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class u {
    final Map Ys;

    public u(Activity activity, List list, Map map) {
        bf.P(activity);
        bf.P(list);
        bf.P(map);
        Map implementations = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            h provider = (h) it.next();
            List providerOptions = (List) map.get(provider);
            // A provider missing from the options map is given an empty option list rather than
            // null.
            if (providerOptions == null) {
                providerOptions = Collections.emptyList();
            }
            // Only the Facebook provider has an implementation here.
            vd facebookProvider = h.FACEBOOK.equals(provider) ? new vd(activity, providerOptions) : null;
            if (facebookProvider != null) {
                implementations.put(provider, facebookProvider);
            }
        }
        this.Ys = Collections.unmodifiableMap(implementations);
    }
}
