/*
 * Checked exception raised by ad's methods, holding the ad instance that failed and, when given,
 * the underlying cause.
 */
package com.google.android.gms.b;

public final class ae extends Exception {
    final ad akE;

    public ae(ad tokenCipher) {
        this.akE = tokenCipher;
    }

    public ae(ad tokenCipher, Throwable cause) {
        super(cause);
        this.akE = tokenCipher;
    }
}
