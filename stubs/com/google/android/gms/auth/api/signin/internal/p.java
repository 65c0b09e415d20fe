// Stand-in for the sign-in service's binder interface: c signs out, answering on the callbacks.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface p extends IInterface {
    void c(m callbacks, GoogleSignInOptions options) throws RemoteException;
}
