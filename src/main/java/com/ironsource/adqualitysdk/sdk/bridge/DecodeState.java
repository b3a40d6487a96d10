/*
 * Static state shared by decoders, with lock guarding the cursor fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static final Object lock = new Object();
    public static int decodeCursor = 0;
    public static int index;
    public static char currentChar;
    public static int cursor;
}
