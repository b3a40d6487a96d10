/*
 * Shared scratch fields index, marker and current, with a lock object for synchronizing access to
 * them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState2 {
    public static int index;
    public static char marker;
    public static final Object lock = new Object();
    public static char current;
}
