/*
 * Listener contract shaped like e: five no-argument calls plus aO, which takes an int.
 */
package com.google.android.gms.ads.mediation;

public interface g {

    void ja();

    void jb();

    void aO(int i);

    void jc();

    void jd();

    void je();
}
