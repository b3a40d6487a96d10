/*
 * Static state shared process-wide: a lock object and one int field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockDecoderState {
    public static final Object lock = new Object();
    public static int position;
}
