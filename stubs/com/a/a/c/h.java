// Stand-in for the kit the crash kit (com.a.a.a_2) holds as its log; it does nothing when started.
package com.a.a.c;

import b.a.a.a.p;

public class h extends p {

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String ew() {
        return "com.crashlytics.sdk.android:crashlytics-core";
    }

    @Override
    protected Object ey() {
        return null;
    }
}
