// Stand-in for an API call's result type.
package com.google.android.gms.common.api;

public interface q {
}
