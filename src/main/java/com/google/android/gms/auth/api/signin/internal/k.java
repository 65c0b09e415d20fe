/*
 * Binder interface declaring a single no-argument call, jF.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

public interface k extends IInterface
{
    void jF();
}
