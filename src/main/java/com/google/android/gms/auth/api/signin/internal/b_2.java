package com.google.android.gms.auth.api.signin.internal;

import android.support.v4.app.as;

/**
 * Loader callbacks; when loading ends it returns the stored result and closes the activity.
 */
final class b_2 implements as
{
    private b_2(SignInHubActivity activity)
    {
        Yk = activity;
    }

    // Package-level entry point; the byte argument only sets it apart from the private constructor.
    b_2(SignInHubActivity activity, byte marker)
    {
        this(activity);
    }

    @Override
    public final android.support.v4.a.i y()
    {
        return new d(Yk, com.google.android.gms.common.api.i.jU());
    }

    @Override
    public final void z()
    {
        // Yh and Yi are stored on the activity before the loader finishes.
        Yk.setResult(Yk.Yh, Yk.Yi);
        Yk.finish();
    }

    final SignInHubActivity Yk;
}
