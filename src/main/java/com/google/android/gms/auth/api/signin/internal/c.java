/*
 * Gives throwing versions of the six callbacks that have m's signatures: every one raises
 * UnsupportedOperationException. Only d(Status) is non-final, so a subclass such as g can take
 * over that single callback while every other one keeps failing.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Status;

public class c extends n
{
    public c()
    {
    }

    @Override
    public final void a(GoogleSignInAccount account, Status status)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Left overridable; g replaces it to forward the Status.
     */
    @Override
    public void d(Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void a(Status status, SignInAccount account)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void a(Status status, String value, String otherValue, long number)
    {
        throw new UnsupportedOperationException();
    }
}
