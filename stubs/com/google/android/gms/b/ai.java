// Stand-in for the ad SDK's active-view tracker base: it watches one ad view (bf), sends whether it
// is visible as JSON through b(JSONObject), takes the page's messages (ak, al, am) from a bridge,
// re-checks on screen broadcasts (aj) and tells its owners (au) when it is torn down.
package com.google.android.gms.b;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public abstract class ai {
    protected final Object NZ = new Object();
    final as akI;
    final ArrayList akT = new ArrayList();
    private final ArrayList owners = new ArrayList();
    private final Context context;
    private final bf trackedView;
    private final fh updateHandler = new ak(this);
    private final fh untrackHandler = new al(this);
    private final fh visibilityHandler = new am(this);
    private aj receiver;
    private boolean destroyed;
    private boolean paused;
    private Boolean lastVisible;

    ai(Context context, AdSizeParcel adSizeParcel, pv adWebView, VersionInfoParcel versionInfoParcel, bf trackedView) {
        this.context = context;
        this.trackedView = trackedView;
        this.akI = new as(Integer.toHexString(System.identityHashCode(adWebView)), versionInfoParcel, null, new JSONObject(), true, false);
    }

    protected abstract void b(JSONObject json);

    // Only av answers it; nothing here asks.
    protected boolean lp() {
        return false;
    }

    final void a(au owner) {
        owners.add(owner);
    }

    final boolean lm() {
        synchronized (NZ) {
            return !destroyed;
        }
    }

    // A page message is for this tracker when it names its ad unit.
    final boolean b(Map map) {
        return map != null && akI.alf.equals(map.get("adUnit"));
    }

    final void lk() {
        T(true);
    }

    protected final void b(jf bridge) {
        bridge.a("/requestActiveViewUpdate", updateHandler);
        bridge.a("/untrackActiveViewUnit", untrackHandler);
        bridge.a("/visibilityChanged", visibilityHandler);
    }

    protected final void c(jf bridge) {
        bridge.b("/requestActiveViewUpdate", updateHandler);
        bridge.b("/untrackActiveViewUnit", untrackHandler);
        bridge.b("/visibilityChanged", visibilityHandler);
    }

    protected final void li() {
        receiver = new aj(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
    }

    // Sends the view's visibility when it changed or when forced; a view that is gone ends tracking.
    protected final void T(boolean force) {
        synchronized (NZ) {
            if (destroyed) {
                return;
            }
            if (trackedView.lr()) {
                destroy();
                return;
            }
            boolean visible = !paused && trackedView.lq().getVisibility() == View.VISIBLE;
            if (!force && lastVisible != null && lastVisible == visible) {
                return;
            }
            lastVisible = visible;
            try {
                b(new JSONObject().put("adUnit", akI.alf).put("isVisible", visible));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected void destroy() {
        synchronized (NZ) {
            if (destroyed) {
                return;
            }
            destroyed = true;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
            for (Object owner : owners) {
                ((au) owner).a(this);
            }
        }
    }

    public void lj() {
        destroy();
    }

    public final void pause() {
        synchronized (NZ) {
            paused = true;
            T(false);
        }
    }

    public final void resume() {
        synchronized (NZ) {
            paused = false;
            T(false);
        }
    }
}
