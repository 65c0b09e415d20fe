/*
 * Immutable record of an ad unit's tracking parameters: the unit id, a context string, extras JSON
 * and two flags. It also keeps the version string Qt, copied from the VersionInfoParcel's JE field
 * at construction.
 */
package com.google.android.gms.b;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

@om
public final class as {
    final String ald;
    final String alf;
    final boolean alh;
    final JSONObject ale;
    final boolean alg;
    final String Qt;

    public as(String adUnitId, VersionInfoParcel versionInfoParcel, String adContext, JSONObject extras, boolean enabled, boolean debug) {
        this.Qt = versionInfoParcel.JE;
        this.ale = extras;
        this.alf = adUnitId;
        this.ald = adContext;
        this.alg = enabled;
        this.alh = debug;
    }
}
