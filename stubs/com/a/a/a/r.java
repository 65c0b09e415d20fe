// Stand-in for the analytics lifecycle handler's interface (af): eD() flushes the events.
package com.a.a.a;

interface r {

    void eD();
}
