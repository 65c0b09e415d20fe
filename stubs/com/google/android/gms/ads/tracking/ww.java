// Stand-in for the services' clock interface.
package com.google.android.gms.ads.tracking;

public interface ww {
    long currentTimeMillis();
}
