// Stand-in for the safe-parcel reader; reads the format c writes (header int with the id in its
// low 16 bits, then the size as an int, then the data).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 {
    private a_2() {
    }

    // Reads the object header and returns the position where the object's data ends.
    public static int h(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xffff) != 20293) {
            throw new b_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        // This size is always its own int here; the services' reader takes it from the header's
        // high 16 bits unless those are all ones.
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new b_2("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    // Skips a field this reader does not know.
    public static void b(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int d(Parcel parcel, int header) {
        int size = parcel.readInt();
        if (size != 4) {
            throw new b_2("Expected size 4 got " + size + " for field " + (header & 0xffff), parcel);
        }
        return parcel.readInt();
    }

    public static String h(Parcel parcel, int header) {
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}
