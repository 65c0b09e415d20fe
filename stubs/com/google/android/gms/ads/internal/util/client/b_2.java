// Stand-in for the ad SDK's log helper: aL(level) tells whether the ads log takes that level.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class b_2 {
    public static boolean aL(int level) {
        return Log.isLoggable("Ads", level);
    }
}
