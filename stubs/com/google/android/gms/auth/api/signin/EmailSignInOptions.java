// Stand-in for the e-mail sign-in options parcel; it carries no settings of its own.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmailSignInOptions implements Parcelable {
    public static final Parcelable.Creator<EmailSignInOptions> CREATOR = new Parcelable.Creator<EmailSignInOptions>() {
        @Override
        public EmailSignInOptions createFromParcel(Parcel parcel) {
            return new EmailSignInOptions();
        }

        @Override
        public EmailSignInOptions[] newArray(int size) {
            return new EmailSignInOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing here, unlike the services' class, which parcels its e-mail sign-in settings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
