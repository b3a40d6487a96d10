package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds a lock object and process-wide static index, pair and row/column fields; callers share
 * them and must hold the lock while using them.
 */
public final class PairDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
