// Stand-in for the sign-in callback a client calls once its work is done.
package com.google.android.gms.common.api.internal;

public interface av {
    void jC();
}
