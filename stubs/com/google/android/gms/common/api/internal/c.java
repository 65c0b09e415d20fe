// Stand-in for an API operation (an API call run on a connected client): a(client) makes the call,
// e gives the result of a failed one, and b takes the result. Plain: no client here runs it.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.o;
import com.google.android.gms.common.api.q;

public abstract class c implements o {

    protected c(Object clientKey, i client) {
    }

    protected abstract void a(com.google.android.gms.common.api.c client) throws RemoteException;

    protected abstract q e(Status status);

    public final void b(q result) {
    }
}
