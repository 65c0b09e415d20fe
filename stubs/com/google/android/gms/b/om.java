// Stand-in for the ad SDK's class marker annotation; it carries nothing.
package com.google.android.gms.b;

public @interface om {
}
