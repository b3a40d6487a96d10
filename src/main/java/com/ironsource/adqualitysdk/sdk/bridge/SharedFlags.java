package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedFlags {
    public static int intValue;
    public static char charValueA;
    public static int intValueAlt;
    public static char charValueB;
    public static final Object lock = new Object();
    public static byte byteValue;
}
