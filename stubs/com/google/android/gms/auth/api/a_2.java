// Stand-in for the auth API's entry points: VY is the sign-in API's client key.
package com.google.android.gms.auth.api;

public final class a_2 {
    public static final Object VY = new Object();

    private a_2() {
    }
}
