// Stand-in for the ad SDK's native ad options of a mediation request.
package com.google.android.gms.ads.b;

public final class c {
}
