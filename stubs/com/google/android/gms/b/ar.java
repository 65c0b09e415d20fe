// Stand-in for the ad SDK's visibility listener of a tracker (ai).
package com.google.android.gms.b;

public interface ar {
    void a(ai adTracker, boolean visible);
}
