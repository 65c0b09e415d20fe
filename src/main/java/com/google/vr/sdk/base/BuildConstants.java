/*
 * Defines an empty public class that carries no fields or methods.
 */
package com.google.vr.sdk.base;

public class BuildConstants {
}
