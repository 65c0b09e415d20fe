/*
 * Top-level kit that bundles three sub-kits, exposes them through ex in a fixed order, and reports
 * a fixed version and identifier string.
 */
package com.a.a;

import b.a.a.a.p;
import b.a.a.a.q;

import com.a.a.b.e;
import com.a.a.c.h;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public final class a_2 extends p implements q {

  public final Collection En;

  public a_2() {
      this(new com.a.a.a.a_2(), new e(), new h());
  }

    private a_2(com.a.a.a.a_2 coreKit, e dataCollector, h log) {
        this.Ek = coreKit;
        this.El = dataCollector;
        this.Em = log;
        // Unmodifiable view in the order core kit, data collector, log. Callers cannot add or
        // remove kits through it.
        this.En = Collections.unmodifiableCollection(
                Arrays.asList(new p[]{coreKit, dataCollector, log})
        );
    }

    @Override
  public String getVersion() {
    return "2.6.2.142";
  }

  @Override
  public String ew() {
    // Returns a fixed group:artifact coordinate string that identifies this kit.
    return "com.crashlytics.sdk.android:crashlytics";
  }

    @Override
    public Collection ex() {
        return En;
    }

    /** Don't really do anything here. */
    @Override
    protected Object ey() {
        return null;
    }

    public final com.a.a.a.a_2 Ek;
    public final e El;
    public final h Em;
}
