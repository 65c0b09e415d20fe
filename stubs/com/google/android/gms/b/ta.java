// Stand-in for the ad SDK's web view that sends a message through a bridge (jf).
package com.google.android.gms.b;

public interface ta {
}
