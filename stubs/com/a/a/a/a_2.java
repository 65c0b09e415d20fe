// Stand-in for the analytics kit (Answers), found through f; it logs each event's attributes instead of
// sending them.
package com.a.a.a;

import b.a.a.a.f;
import b.a.a.a.p;

public class a_2 extends p {

    public static a_2 ez() {
        return f.kit(a_2.class);
    }

    public void a(s event) {
        f.tp().fine("Logged content view event: " + event.Er);
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String ew() {
        return "com.crashlytics.sdk.android:answers";
    }

    @Override
    protected Object ey() {
        return null;
    }
}
