// Stand-in for the sign-in identity providers.
package com.google.android.gms.auth.api.signin;

public enum h {
    GOOGLE,
    FACEBOOK
}
