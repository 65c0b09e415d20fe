// Stand-in for the analytics event filter: a(event) is true when the event is to be dropped.
package com.a.a.a;

interface w {

    boolean a(ah event);
}
