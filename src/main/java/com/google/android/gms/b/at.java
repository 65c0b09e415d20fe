/*
 * Keeps one ai tracker per pv web view under the lock NZ and forwards lifecycle calls to it. The
 * four-argument a() reuses a tracker only while its lm() is true. Otherwise it builds an av when a
 * bridge is given, or an ay if not, and records the new tracker in both collections. The callback
 * a(ai) drops trackers whose lm() is false, and h, i and j forward lj, pause and resume.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@om
public final class at implements au {
    private final ArrayList alj;
    public final Object NZ;
    private final Context ZK;
    private final VersionInfoParcel Op;
    private final ii alk;
    /**
     * Keys are pv web views held weakly, so an entry can vanish once its web view is otherwise
     * unreachable, while alj keeps the trackers strongly.
     */
    public final WeakHashMap ali;

    public at(Context context, VersionInfoParcel versionInfo, ii trackerSettings) {
        this.NZ = new Object();
        this.ali = new WeakHashMap();
        this.alj = new ArrayList();
        this.ZK = context.getApplicationContext();
        this.Op = versionInfo;
        this.alk = trackerSettings;
    }

    private boolean g(pv adWebView) {
        boolean active;
        synchronized (this.NZ) {
            ai adTracker = (ai) this.ali.get(adWebView);
            active = adTracker != null && adTracker.lm();
        }
        return active;
    }

    public final ai a(AdSizeParcel adSizeParcel, pv adWebView) {
        return a(adSizeParcel, adWebView, adWebView.Oz.getView());
    }

    public final ai a(AdSizeParcel adSizeParcel, pv adWebView, View view) {
        // Wraps the view and web view weakly in aq and passes no bridge, so an ay tracker is
        // created.
        return a(adSizeParcel, adWebView, new aq(view, adWebView), null);
    }

    public final ai a(AdSizeParcel adSizeParcel, pv adWebView, bf trackedView, jf activeViewBridge) {
        ai adTracker;
        synchronized (this.NZ) {
            // A tracker that exists but is no longer active is replaced: once lm() turns false,
            // the next call creates a fresh tracker and overwrites the map entry.
            if (g(adWebView)) {
                adTracker = (ai) this.ali.get(adWebView);
            } else {
                if (activeViewBridge != null) {
                    adTracker = new av(this.ZK, adSizeParcel, adWebView, this.Op, trackedView, activeViewBridge);
                } else {
                    adTracker = new ay(this.ZK, adSizeParcel, adWebView, this.Op, trackedView, this.alk);
                }
                adTracker.a(this);
                this.ali.put(adWebView, adTracker);
                this.alj.add(adTracker);
            }
        }
        return adTracker;
    }

    @Override
    public final void a(ai adTracker) {
        synchronized (this.NZ) {
            // Active trackers stay registered; removal scans every map entry by identity because
            // the map is keyed by web view, not by tracker.
            if (!adTracker.lm()) {
                this.alj.remove(adTracker);
                Iterator it = this.ali.entrySet().iterator();
                while (it.hasNext()) {
                    if (((Map.Entry) it.next()).getValue() == adTracker) {
                        it.remove();
                    }
                }
            }
        }
    }

    public final void h(pv adWebView) {
        synchronized (this.NZ) {
            ai adTracker = (ai) this.ali.get(adWebView);
            if (adTracker != null) {
                adTracker.lj();
            }
        }
    }

    public final void i(pv adWebView) {
        synchronized (this.NZ) {
            ai adTracker = (ai) this.ali.get(adWebView);
            if (adTracker != null) {
                adTracker.pause();
            }
        }
    }

    public final void j(pv adWebView) {
        synchronized (this.NZ) {
            ai adTracker = (ai) this.ali.get(adWebView);
            if (adTracker != null) {
                adTracker.resume();
            }
        }
    }
}
