// Stand-in for the ad SDK's cipher round: one step over the state it was built on.
package com.google.android.gms.b;

interface g {
    void b(byte[] input, byte[] output);
}
