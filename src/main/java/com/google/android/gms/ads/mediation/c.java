/*
 * Holds one public mutable int, Vu, which starts at zero.
 */
package com.google.android.gms.ads.mediation;

public final class c {

    public int Vu;

    public c() {
        Vu = 0;
    }
}
