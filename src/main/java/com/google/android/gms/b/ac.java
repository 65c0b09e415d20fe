/*
 * Converts between strings and byte arrays; ad uses am to decode its encoded inputs.
 */
package com.google.android.gms.b;

public interface ac {
    byte[] am(String str);

    String b(byte[] bytes);
}
