/*
 * A shared static lock object and a mutable static int position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeCursor {
    public static final Object lock = new Object();
    public static int position;
}
