/*
 * Static state shared process-wide: a lock object and one counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CensoredFlag {
    public static final Object clasz = new Object();
    public static int sharedCounter;
}
