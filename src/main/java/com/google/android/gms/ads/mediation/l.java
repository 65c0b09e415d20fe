/*
 * Adds public fields to j: four Strings, a List and an ads.b.b_2 value, unset until assigned.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

public abstract class l extends j
{
    public String NQ;
    public List NR;
    public String NS;
    public String NU;
    public String Oc;
    public com.google.android.gms.ads.b.b_2 Vy;
}
