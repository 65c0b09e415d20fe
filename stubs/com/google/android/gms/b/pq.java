// Stand-in for the ad SDK's failure that an auth exception (yj) is built from.
package com.google.android.gms.b;

public class pq extends Exception {
}
