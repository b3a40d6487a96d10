/*
 * A shared static lock object and a mutable static int index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeltaDecoder {
    public static final Object lock = new Object();
    public static int index;
}
