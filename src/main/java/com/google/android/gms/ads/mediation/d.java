/*
 * Adds to b_2 a View getter and a setup call that takes an e listener, an a_2 request and two
 * Bundles.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface d extends b_2
{
    View fG();

    void a(Context context, e mediationBannerListener, Bundle bundle, com.google.android.gms.ads.f adConfig, a_2 mediationAdRequest, Bundle bundle1);
}
