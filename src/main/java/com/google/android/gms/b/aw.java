/*
 * Keyed store of ax entries with a get, a put and an argument-free gC() call.
 */
package com.google.android.gms.b;

public interface aw {
    void gC();

    ax aq(String key);

    void a(String key, ax entry);
}
