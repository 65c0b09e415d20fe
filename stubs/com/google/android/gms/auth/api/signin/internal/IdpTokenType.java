// Stand-in for the identity-provider token type parcel; its creator t writes and reads it.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdpTokenType implements Parcelable {
    public static final Parcelable.Creator CREATOR = new t();

    final int versionCode;
    final String XV;

    IdpTokenType(int versionCode, String XV) {
        this.versionCode = versionCode;
        this.XV = XV;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        t.a(this, parcel);
    }
}
