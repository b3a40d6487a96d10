/*
 * Static state shared process-wide: a lock object and two int fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharDecoder {
    public static final Object lock = new Object();
    public static int length;
    public static int index;
}
