// Stand-in for the app's sign-in store: the signed-in account's data in shared preferences; jI
// clears it.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class ac {
    private final SharedPreferences prefs;

    private ac(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static ac v(Context context) {
        return new ac(context.getApplicationContext());
    }

    public final void jI() {
        prefs.edit().clear().apply();
    }
}
