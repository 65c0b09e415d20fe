/*
 * Tracker variant that reports through a jf bridge. The constructor registers the bridge with b(),
 * runs li(), calls T(false) and logs the ad unit. b(JSONObject) sends updates as
 * AFMA_updateActiveView messages. Both lj() and destroy() tear down the base tracker and then call
 * c() on the bridge while holding NZ.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.b_2;

import org.json.JSONObject;

@om
public final class av extends ai {
    private final jf all;

    public av(Context context, AdSizeParcel adSizeParcel, pv adWebView, VersionInfoParcel versionInfoParcel, bf trackedView, jf activeViewBridge) {
        super(context, adSizeParcel, adWebView, versionInfoParcel, trackedView);
        this.all = activeViewBridge;
        // The bridge field is assigned first because b() is handed that field.
        b(this.all);
        li();
        T(false);
        new StringBuilder("Tracking ad unit: ").append(this.akI.alf);
        b_2.aL(Log.DEBUG);
    }

    @Override
    protected final boolean lp() {
        return true;
    }

    @Override
    protected final void b(JSONObject json) {
        this.all.a("AFMA_updateActiveView", json);
    }

    @Override
    protected final void destroy() {
        synchronized (this.NZ) {
            super.destroy();
            c(this.all);
        }
    }

    @Override
    public final void lj() {
        destroy();
    }
}
