/*
 * Broadcast receiver that calls T(false) on the ai tracker it was built with for every received
 * intent, ignoring the intent's contents.
 */
package com.google.android.gms.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class aj extends BroadcastReceiver {
    final ai akX;

    aj(ai adTracker) {
        this.akX = adTracker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.akX.T(false);
    }
}
