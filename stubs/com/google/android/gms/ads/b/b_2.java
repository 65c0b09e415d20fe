// Stand-in for the ad SDK's native ad image, held by the mediation mappers.
package com.google.android.gms.ads.b;

public abstract class b_2 {
}
