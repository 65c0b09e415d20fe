/*
 * Binder callback interface of six methods, each reporting a Status. Some also carry a
 * GoogleSignInAccount, a SignInAccount, or two Strings and a long, and every one may throw
 * RemoteException. c supplies throwing versions of these same signatures.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Status;

public interface m extends IInterface
{
    void a(GoogleSignInAccount account, Status status)
            throws RemoteException;

    void d(Status status)
            throws RemoteException;

    void b(Status status)
            throws RemoteException;

    void a(Status status, SignInAccount account)
            throws RemoteException;

    void c(Status status)
            throws RemoteException;

    void a(Status status, String value, String otherValue, long number)
            throws RemoteException;
}
