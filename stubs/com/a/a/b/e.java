// Stand-in for the kit the crash kit (com.a.a.a_2) holds as its data collector; it does nothing when started.
package com.a.a.b;

import b.a.a.a.p;

public class e extends p {

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String ew() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    protected Object ey() {
        return null;
    }
}
