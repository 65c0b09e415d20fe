/*
 * Base for e's operations: passes auth a_2.VY and the client to the superclass and keeps the e
 * instance.
 */
package com.google.android.gms.auth.api.signin.internal;

abstract class h extends com.google.android.gms.common.api.internal.c
{
    final e Yn;

    public h(e api, com.google.android.gms.common.api.i client)
    {
        super(com.google.android.gms.auth.api.a_2.VY, client);
        Yn = api;
    }
}
