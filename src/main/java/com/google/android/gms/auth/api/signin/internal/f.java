/*
 * Operation submitted by e. a calls the i client's kI().c with a g callback and Yp, and g hands
 * the Status it gets in d back to b. e turns a Status into the result by returning it unchanged.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class f extends h
{
    final e Yn;

    f(e api, com.google.android.gms.common.api.i client)
    {
        super(api, client);
        Yn = api;
    }

    @Override
    protected final void a(com.google.android.gms.common.api.c client)
            throws RemoteException
    {
        i clientImpl = (i)client;
        clientImpl.kI().c(new g(this), clientImpl.Yp);
    }

    @Override
    protected final com.google.android.gms.common.api.q e(Status status)
    {
        return status;
    }
}
