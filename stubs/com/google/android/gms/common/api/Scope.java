// Stand-in for an OAuth scope; aai is the scope string.
package com.google.android.gms.common.api;

public final class Scope {
    public final String aai;

    /**
     * Takes null or empty strings, unlike Google's Scope, which rejects them.
     */
    public Scope(String aai) {
        this.aai = aai;
    }
}
