// Stand-in for the ad SDK's shared active-view engine: the one bridge (jf) of trackers that have
// none of their own; a(st) runs a callback once the engine is ready, which here it always is.
package com.google.android.gms.b;

public class ii {
    final jf bridge;

    public ii(jf bridge) {
        this.bridge = bridge;
    }

    public void a(st callback) {
        callback.G(bridge);
    }
}
