// Stand-in for the sign-in hub's configuration parcel; its creator ab writes and reads it.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.EmailSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ab();

    final int versionCode;
    final String XW;
    final String XN;
    final EmailSignInOptions XX;
    final GoogleSignInOptions XY;
    final String XZ;

    SignInConfiguration(int versionCode, String XW, String XN, EmailSignInOptions XX, GoogleSignInOptions XY, String XZ) {
        this.versionCode = versionCode;
        this.XW = XW;
        this.XN = XN;
        this.XX = XX;
        this.XY = XY;
        this.XZ = XZ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ab.a(this, parcel, flags);
    }
}
