/*
 * Two static int counters and a lock object; the fields carry no synchronization of their own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedCounters {
    public static int counterA;
    public static int counterB;
    public static final Object lock = new Object();
}
