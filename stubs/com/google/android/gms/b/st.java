// Stand-in for the ad SDK's callback, run with the value it waited for.
package com.google.android.gms.b;

public interface st {
    void G(Object obj);
}
