// Stand-in for an API operation (an API call run on a connected client): run hands it the client,
// a failed remote call gives e's result, and b takes the result.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.o;
import com.google.android.gms.common.api.q;

public abstract class c implements o {
    private q result;

    protected c(Object clientKey, i client) {
    }

    protected abstract void a(com.google.android.gms.common.api.c client) throws RemoteException;

    protected abstract q e(Status status);

    public final void run(com.google.android.gms.common.api.c client) {
        try {
            a(client);
        } catch (RemoteException e) {
            b(e(new Status(8)));
        }
    }

    public final void b(q result) {
        this.result = result;
    }
}
