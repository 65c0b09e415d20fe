// Stand-in for the ad SDK's version info parcel: JE is the version string.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final String JE;

    public VersionInfoParcel(String version) {
        this.JE = version;
    }
}
