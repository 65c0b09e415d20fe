/*
 * Holds a token string, its expiry time and a clock; w treats the expiry as seconds, comparing it
 * against the clock's milliseconds divided by 1000. The public constructor passes wx.oi() as the
 * clock.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.ads.tracking.ww;
import com.google.android.gms.ads.tracking.wx;
import com.google.android.gms.common.internal.bf;

public final class x {
    private final String Yx;
    final long Yy;
    final ww UC;

    public x(String token, long expiresAt) {
        this(token, expiresAt, wx.oi());
    }

    private x(String token, long expiresAt, ww clock) {
        this.Yx = bf.ag(token);
        bf.R(expiresAt > 0);
        this.Yy = expiresAt;
        this.UC = bf.P(clock);
    }
}
