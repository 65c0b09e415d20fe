// Stand-in for the Facebook sign-in provider: keeps the activity and the options it was given.
// Plain: it signs nobody in.
package com.google.android.gms.ads.tracking;

import android.app.Activity;

import java.util.List;

public final class vd {
    private final Activity activity;
    private final List options;

    public vd(Activity activity, List options) {
        this.activity = activity;
        this.options = options;
    }
}
