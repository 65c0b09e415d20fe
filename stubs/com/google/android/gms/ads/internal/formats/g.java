// Stand-in for the ad SDK's native ad: gR() is its view.
package com.google.android.gms.ads.internal.formats;

import android.view.View;

public interface g {
    View gR();
}
