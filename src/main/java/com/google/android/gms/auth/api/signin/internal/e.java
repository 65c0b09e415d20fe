/*
 * a(client) calls jI on ac.v of the client's Context and jV on each client from i.jU(). It then
 * submits an f operation through client.b and returns its result.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class e
        implements com.google.android.gms.auth.api.signin.b_2
{


    public e()
    {
    }

    @Override
    public final com.google.android.gms.common.api.o a(com.google.android.gms.common.api.i client)
    {
        ac.v(client.getContext()).jI();
        for(com.google.android.gms.common.api.i other : com.google.android.gms.common.api.i.jU())
            other.jV();

        return client.b(new f(this, client));
    }
}
