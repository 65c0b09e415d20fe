// Stand-in for the ad SDK's ad size, handed to a banner adapter.
package com.google.android.gms.ads;

public final class f {
}
