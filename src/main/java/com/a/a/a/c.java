package com.a.a.a;

public abstract class c {

    final d Ep;
    final b_2 Er;

    /**
     * Ep is assigned first so that b_2 receives this same d instance.
     */
    public c() {
        this.Ep = new d(b.a.a.a.f.tq());
        this.Er = new b_2(Ep);
    }
}
