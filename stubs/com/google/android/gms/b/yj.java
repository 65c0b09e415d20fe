// Stand-in for the ad SDK's auth exception base; a failure (pq) becomes its cause.
package com.google.android.gms.b;

public class yj extends Exception {
    public yj() {
    }

    public yj(pq failure) {
        super(failure);
    }
}
