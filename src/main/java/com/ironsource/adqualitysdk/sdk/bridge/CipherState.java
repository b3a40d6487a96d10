/*
 * Static fields shared process-wide, with two lock objects; every user sees the same values, so
 * concurrent users must synchronize.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int length;
    public static final Object clasz = new Object();
    public static char marker;
    public static int left;
    public static int right;
    public static int rotation;
}
