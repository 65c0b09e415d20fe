// Stand-in for the attribute checker an analytics event (c) builds from f.tq(); it only keeps the flag.
package com.a.a.a;

final class d {

    final boolean debuggable;

    d(boolean debuggable) {
        this.debuggable = debuggable;
    }
}
