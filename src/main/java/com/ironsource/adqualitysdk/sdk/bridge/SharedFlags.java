/*
 * Static int, char and byte fields grouped with two lock objects, lock and sLock; the fields are
 * plain, so any synchronization is left to the code that uses them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedFlags {
    public static int intValue;
    public static char charValueA;
    public static int intValueAlt;
    public static char charValueB;
    public static final Object lock = new Object();
    public static byte byteValue;
    public static final Object sLock = new Object();
    public static int sIntValue;
    public static byte sByteValue;
    public static char sCharValueA;
    public static char sCharValueB;
    public static int sInt;
}
