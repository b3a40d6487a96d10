/*
 * Pairs a lock with seven shared int fields that code synchronizing on this lock reads and writes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedValues {
    public static final Object lock = new Object();
    public static int index;
    public static int currentChar;
    public static int rotation;
    public static int current;
    public static int valueB;
    public static int valueA;
    public static int valueC;
}
