// Stand-in for the sign-in hub activity: holds the result code (Yh) and data (Yi) that its loader
// callbacks (b_2) return when it finishes. Plain: it shows no sign-in.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    int Yh;
    Intent Yi;
}
