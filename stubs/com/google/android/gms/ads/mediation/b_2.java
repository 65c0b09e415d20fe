// Stand-in for the ad SDK's mediation adapter base that the banner and interstitial adapters extend.
package com.google.android.gms.ads.mediation;

public interface b_2 {
}
