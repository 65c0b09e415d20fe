// Stand-in for the ad SDK's tracker owner: told when a tracker (ai) is torn down.
package com.google.android.gms.b;

public interface au {
    void a(ai adTracker);
}
