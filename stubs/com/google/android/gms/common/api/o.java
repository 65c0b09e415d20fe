// Stand-in for an API call's pending result.
package com.google.android.gms.common.api;

public interface o {
}
