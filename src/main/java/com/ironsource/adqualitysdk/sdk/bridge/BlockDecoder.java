/*
 * Static state shared process-wide: a lock object and three int fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockDecoder {
    public static final Object lock = new Object();
    public static int blockIndex;
    public static int left;
    public static int right;
}
