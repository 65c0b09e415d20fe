// Stand-in for the safe-parcel writer. Format (shared with a_2): each field, and the object as a
// whole under id 20293, is a header int whose low 16 bits are the id, then the data size as an int,
// then the data. Null strings and parcelables are left out.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class c {
    private c() {
    }

    // Writes the header and a size to be filled in by n; returns where the data starts.
    public static int m(Parcel parcel, int id) {
        // The high bits stay zero here; the services' writer sets them all to mark that a size int
        // follows.
        parcel.writeInt(id & 0xffff);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void n(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void d(Parcel parcel, int id, int value) {
        int start = m(parcel, id);
        parcel.writeInt(value);
        n(parcel, start);
    }

    public static void a(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = m(parcel, id);
            parcel.writeString(value);
            n(parcel, start);
        }
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = m(parcel, id);
            value.writeToParcel(parcel, flags);
            n(parcel, start);
        }
    }
}
