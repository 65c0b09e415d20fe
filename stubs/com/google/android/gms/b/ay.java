// Stand-in for the ad SDK's tracker without a bridge of its own: it uses the shared engine's (ii)
// and hands each update to the engine, which sends it once ready (az).
package com.google.android.gms.b;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

@om
public final class ay extends ai {
    private final ii alu;

    public ay(Context context, AdSizeParcel adSizeParcel, pv adWebView, VersionInfoParcel versionInfoParcel, bf trackedView, ii engine) {
        super(context, adSizeParcel, adWebView, versionInfoParcel, trackedView);
        this.alu = engine;
        b(engine.bridge);
        li();
        T(false);
    }

    @Override
    protected final void b(JSONObject json) {
        this.alu.a(new az(this, json));
    }

    final void a(JSONObject json) {
        this.alu.bridge.a("AFMA_updateActiveView", json);
    }

    @Override
    protected final void destroy() {
        synchronized (this.NZ) {
            super.destroy();
            c(this.alu.bridge);
        }
    }
}
