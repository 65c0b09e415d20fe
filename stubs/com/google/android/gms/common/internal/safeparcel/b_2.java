// Stand-in for the safe-parcel parse exception: a parcel whose data does not fit its headers.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class b_2 extends RuntimeException {
    public b_2(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
