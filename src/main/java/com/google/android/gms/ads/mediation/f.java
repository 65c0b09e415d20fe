/*
 * Adds to b_2 a setup call that takes a g listener, an a_2 request and two Bundles, plus the
 * no-argument fH.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface f extends b_2{
   void a(Context context, g mediationInterstitialListener, Bundle bundle, a_2 mediationAdRequest, Bundle bundle2);

    void fH();
}
