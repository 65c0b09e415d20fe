/*
 * Reads and writes SignInConfiguration in the safeparcel tagged format. The static a writes fields
 * 1, 2, 3, 4, 5 and 7 inside a block opened by c.m and closed by c.n, using the position that c.m
 * returned. createFromParcel reads tagged fields until the end offset from a_2.h, skips unknown
 * ids and builds the object. newArray supplies typed arrays for the Parcelable machinery.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.EmailSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class ab implements Parcelable.Creator
{
    public ab() {
    }

    static void a(SignInConfiguration config, Parcel parcel, int flags)
    {
        // c.n must later receive this returned position, so every field write has to sit between
        // the two calls.
        int start = com.google.android.gms.common.internal.safeparcel.c.m(parcel, 20293);
        com.google.android.gms.common.internal.safeparcel.c.d(parcel, 1, config.versionCode);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, config.XW);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, config.XN);
        // Fields 4 and 5 are nested parcelables, so the caller's flags are passed down to them; no
        // field 6 is written.
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, config.XX, flags);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 5, config.XY, flags);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 7, config.XZ);
        com.google.android.gms.common.internal.safeparcel.c.n(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        EmailSignInOptions emailOptions = null;
        // Offset where this object's data stops; the loop reads headers until the parcel position
        // reaches it.
        int end = com.google.android.gms.common.internal.safeparcel.a_2.h(parcel);
        int versionCode = 0;
        GoogleSignInOptions googleOptions = null;
        String field3 = null;
        String field2 = null;
        String field7 = null;
        do {
            if (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Only the low 16 bits choose the field, so a header of 0x00050002 goes to case 2.
                switch (0xffff & header)
                {
                default:
                    // Unknown ids are skipped rather than rejected, which keeps the position
                    // aligned for the fields that follow.
                    com.google.android.gms.common.internal.safeparcel.a_2.b(parcel, header);
                    break;

                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a_2.d(parcel, header);
                    break;

                case 2:
                    field2 = com.google.android.gms.common.internal.safeparcel.a_2.h(parcel, header);
                    break;

                case 3:
                    field3 = com.google.android.gms.common.internal.safeparcel.a_2.h(parcel, header);
                    break;

                case 4:
                    emailOptions = com.google.android.gms.common.internal.safeparcel.a_2.a(parcel, header, EmailSignInOptions.CREATOR);
                    break;

                case 5:
                    googleOptions = com.google.android.gms.common.internal.safeparcel.a_2.a(parcel, header, GoogleSignInOptions.CREATOR);
                    break;

                case 7:
                    field7 = com.google.android.gms.common.internal.safeparcel.a_2.h(parcel, header);
                    break;
                }
            } else
            if (parcel.dataPosition() != end)
            {
                // A position past end means a field read more than the declared size, so the data
                // is rejected.
                throw new com.google.android.gms.common.internal.safeparcel.b_2("Overread allowed size end=" + end, parcel);
            } else
            {
                // Fields absent from the parcel stay 0 or null here; field2 comes before field3 in
                // the constructor call.
                return new SignInConfiguration(versionCode, field2, field3, emailOptions, googleOptions, field7);
            }
        } while(true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new SignInConfiguration[i];
    }
}
