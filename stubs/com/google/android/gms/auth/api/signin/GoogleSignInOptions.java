// Stand-in for the Google sign-in options parcel: the scopes to ask for (jx).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public final class GoogleSignInOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel parcel) {
            ArrayList<Scope> scopes = new ArrayList<Scope>();
            for (String scope : parcel.createStringArrayList()) {
                scopes.add(new Scope(scope));
            }
            return new GoogleSignInOptions(scopes);
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    private final ArrayList<Scope> scopes;

    public GoogleSignInOptions(List<Scope> scopes) {
        this.scopes = new ArrayList<Scope>(scopes);
    }

    public ArrayList<Scope> jx() {
        return new ArrayList<Scope>(scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels only the scope strings as one list, which createFromParcel reads back; the services'
     * class also writes other options, such as its version code.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ArrayList<String> names = new ArrayList<String>();
        for (Scope scope : scopes) {
            names.add(scope.aai);
        }
        parcel.writeStringList(names);
    }
}
