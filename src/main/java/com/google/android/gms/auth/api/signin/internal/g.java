/*
 * Overrides only d, passing the Status to the owning f's b; the other callbacks from c still
 * throw.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class g extends c
{
    final f Yo;

    g(f operation)
    {
        super();
        Yo = operation;
    }

    @Override
    public final void d(Status status)
    {
        Yo.b(status);
    }
}
