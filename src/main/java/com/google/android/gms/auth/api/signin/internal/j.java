/*
 * Chained hash builder: Yr starts at 1, and each J or N call multiplies it by Yq and adds the
 * value's hash.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class j
{
    static  int Yq = 31;
    public  int Yr;

    public j()
    {
        Yr = 1;
    }

    public final j J(Object obj)
    {
        int hashcode;
        if(obj == null)
            hashcode = 0;
        else
            hashcode = obj.hashCode();
        // Null adds 0. For example, with Yq at 31, J(null) then N(true) gives 31 and then 962.
        Yr = hashcode + Yr * Yq;
        return this;
    }

    public final j N(boolean flag)
    {
        Yr = (flag ? 1 : 0) + Yr * Yq;
        return this;
    }
}
