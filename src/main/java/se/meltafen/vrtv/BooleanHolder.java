/*
 * Mutable box around a single boolean flag, initialized to false.
 */
package se.meltafen.vrtv;

public final class BooleanHolder {
    public boolean flag;

    public BooleanHolder() {
        flag = false;
    }
}
