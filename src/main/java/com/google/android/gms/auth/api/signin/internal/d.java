/*
 * Loader that waits for a set of clients to call back. Starting it drains old permits and forces a
 * load. The background load hands this object to each client through a(this), counts the true
 * replies, and then waits for that many jC releases or five seconds. It always returns null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.internal.av;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class d
        extends android.support.v4.a.a_2
        implements av
{

    public d(Context context, Set clients)
    {
        super(context);
        Yl = new Semaphore(0);
        Ym = clients;
    }

    // Counts the clients that accepted this callback, then waits up to five seconds for their permits.
    private Void jB()
    {
        int count = 0;
        for(com.google.android.gms.common.api.i client : (Set<com.google.android.gms.common.api.i>) Ym)
        {
            if(client.a(this))
                count++;
        }
        try
        {
            // The timeout result is not checked: with 3 accepting clients but only 2 releases, the
            // load still ends after five seconds.
            Yl.tryAcquire(count, 5L, TimeUnit.SECONDS);
        }
        catch(InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final void jC()
    {
        Yl.release();
    }

    @Override
    public final Object loadInBackground()
    {
        return jB();
    }

    @Override
    protected final void onStartLoading()
    {
        // Stale permits from an earlier run would let the new wait end early.
        Yl.drainPermits();
        forceLoad();
    }

    private Semaphore Yl;
    private Set Ym;
}
