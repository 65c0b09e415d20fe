// Stand-in for the services' default clock: the system clock.
package com.google.android.gms.ads.tracking;

public final class wx implements ww {
    private static final wx INSTANCE = new wx();

    public static ww oi() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
