/*
 * Holds public static counters, a key and two lock objects shared across classes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState3 {
    public static int index;
    public static int total;
    public static final Object lock = new Object();
    public static final Object boolLock = new Object();
    public static int indexVar;
    public static int counterVar;
    public static int key;
}
