// Stand-in for the ad SDK's ad size parcel; the trackers only pass it on.
package com.google.android.gms.ads.internal.client;

public final class AdSizeParcel {
}
