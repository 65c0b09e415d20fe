/*
 * Eight event kinds. The first four make up ac's lifecycle set.
 */
package com.a.a.a;

public enum aj {
    START,
    RESUME,
    PAUSE,
    STOP,
    CRASH,
    INSTALL,
    CUSTOM,
    PREDEFINED
}
