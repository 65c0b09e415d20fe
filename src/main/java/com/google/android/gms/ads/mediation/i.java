/*
 * Listener contract of four no-argument calls, aP taking an int, and a, which delivers a j
 * instance.
 */
package com.google.android.gms.ads.mediation;

public interface i
{
    void jf();

    void jg();

    void aP(int i);

    void jh();

    void ji();

    void a(j nativeAdMapper);
}
