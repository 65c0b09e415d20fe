// Stand-in for the services' call status; it is also a result (q).
package com.google.android.gms.common.api;

public final class Status implements q {
}
