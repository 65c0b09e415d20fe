/*
 * Adds public fields to j: five Strings, a List, a double and an ads.b.b_2 value, all at their
 * defaults until assigned.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

public abstract class k extends j
{
    public String NQ;
    public List NR;
    public String NS;
    public String NU;
    public double NV;
    public String NW;
    public String NX;
    public com.google.android.gms.ads.b.b_2 Vx;
}
