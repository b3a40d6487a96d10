/*
 * Holds a lock with a shared index and state used under it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Table1 {
    public static final Object lock = new Object();
    public static int index;
    public static int state;
}
