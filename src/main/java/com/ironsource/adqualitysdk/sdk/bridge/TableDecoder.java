/*
 * Holds a lock with a shared length and index used under it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TableDecoder {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
