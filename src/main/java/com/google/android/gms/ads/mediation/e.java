/*
 * Listener contract of five no-argument notifications plus aN, the only one that carries an int.
 */
package com.google.android.gms.ads.mediation;

public interface e
{
    void iV();

    void iW();

    void aN(int i);

    void iX();

    void iY();

    void iZ();
}
