/*
 * Seven read-only accessors: a Date, a Set, a Location, two ints and two booleans.
 */
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface a_2
{
    Date iO();

    int iP();

    Set iQ();

    Location iR();

    int iS();

    boolean iT();

    boolean iU();
}
