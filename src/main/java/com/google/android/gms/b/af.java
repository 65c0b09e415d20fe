/*
 * Binder interface whose calls may throw RemoteException: an id getter, a string-to-string call,
 * and two methods that take a boolean flag.
 */
package com.google.android.gms.b;

import android.os.IInterface;
import android.os.RemoteException;

public interface af extends IInterface {
    String getId() throws RemoteException;

    String ap(String str) throws RemoteException;

    boolean S(boolean enabled) throws RemoteException;

    void a(String str, boolean enabled) throws RemoteException;
}
