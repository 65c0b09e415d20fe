// Stand-in for the argument checks (preconditions) of the services library.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class bf {
    private bf() {
    }

    public static <T> T P(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String ag(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void R(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
