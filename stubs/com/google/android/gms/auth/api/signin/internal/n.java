// Stand-in for the binder base of the sign-in callbacks (m) that the service calls back on.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;
import android.os.IBinder;

public abstract class n extends Binder implements m {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
