/*
 * Reads and writes IdpTokenType in the same tagged layout as ab. a writes version field 1 and
 * string field 2 between c.m and c.n. createFromParcel reads headers until the end offset, keeps
 * ids 1 and 2, skips the rest and builds the object.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class t
        implements Parcelable.Creator
{

    public t()
    {
    }

    static void a(IdpTokenType tokenType, Parcel parcel)
    {
        // The position that c.m returns must reach c.n, so both writes stay between these calls.
        int start = com.google.android.gms.common.internal.safeparcel.c.m(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.c.d(parcel, 1, tokenType.versionCode);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, tokenType.XV);
        com.google.android.gms.common.internal.safeparcel.c.n(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = com.google.android.gms.common.internal.safeparcel.a_2.h(parcel);
        int versionCode = 0;
        String field2 = null;

        do
        {
            if(parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                // The low 16 bits choose the field, and any id other than 1 or 2 goes to default.
                switch(0xffff & header)
                {
                    default:
                        // Skipping keeps the position in step, so later known fields still read
                        // correctly.
                        com.google.android.gms.common.internal.safeparcel.a_2.b(parcel, header);
                        break;

                    case 1:
                        versionCode = com.google.android.gms.common.internal.safeparcel.a_2.d(parcel, header);
                        break;

                    case 2:
                        field2 = com.google.android.gms.common.internal.safeparcel.a_2.h(parcel, header);
                        break;
                }
                // Without this, the end check below would run mid-parcel and throw.
                continue;
            }
            // A position past end means a field overran the declared size; otherwise absent fields
            // reach IdpTokenType as 0 or null.
            if(parcel.dataPosition() != end)
                throw new com.google.android.gms.common.internal.safeparcel.b_2("Overread allowed size end=" + end, parcel);
            else
                return new IdpTokenType(versionCode, field2);
        } while(true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new IdpTokenType[i];
    }
}
