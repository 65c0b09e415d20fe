/*
 * Extends a_2 with an ads.b.c accessor and two boolean queries.
 */
package com.google.android.gms.ads.mediation;

public interface m extends a_2
{
    com.google.android.gms.ads.b.c jn();

    boolean jo();

    boolean jp();
}
