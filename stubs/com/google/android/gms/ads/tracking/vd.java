// Stand-in for the Facebook sign-in provider. Plain: it signs nobody in.
package com.google.android.gms.ads.tracking;

import android.app.Activity;

import java.util.List;

public final class vd {

    public vd(Activity activity, List options) {
    }
}
