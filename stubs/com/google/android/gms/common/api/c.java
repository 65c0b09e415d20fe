// Stand-in for a connected API client (the per-API connection an operation runs on).
package com.google.android.gms.common.api;

public interface c {
}
