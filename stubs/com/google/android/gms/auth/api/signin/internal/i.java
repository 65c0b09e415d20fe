// Stand-in for the connected sign-in client: the bound sign-in service (kI) and the options it
// was connected with (Yp).
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class i implements com.google.android.gms.common.api.c {
    final GoogleSignInOptions Yp;
    private final p service;

    public i(p service, GoogleSignInOptions Yp) {
        this.service = service;
        this.Yp = Yp;
    }

    public final p kI() {
        return service;
    }
}
