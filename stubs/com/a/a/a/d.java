// Stand-in for the attribute checker an analytics event (c) builds from f.tq(). Plain: it checks nothing.
package com.a.a.a;

final class d {

    d(boolean debuggable) {
    }
}
