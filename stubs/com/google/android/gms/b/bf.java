// Stand-in for the ad SDK's tracked-view holder: the view (lq), whether it is gone (lr) and a
// strongly held copy (ls).
package com.google.android.gms.b;

import android.view.View;

public interface bf {
    View lq();

    boolean lr();

    bf ls();
}
