// Stand-in for a signed-in account (only passed through the sign-in callbacks).
package com.google.android.gms.auth.api.signin;

public final class SignInAccount {
}
