/*
 * Interface with a single method, oY, that returns a string.
 */
package com.google.android.gms.b;

public interface aab {
    String oY();
}
