// Stand-in for the sign-in API interface (sign out through a client).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.o;

public interface b_2 {
    o a(i client);
}
