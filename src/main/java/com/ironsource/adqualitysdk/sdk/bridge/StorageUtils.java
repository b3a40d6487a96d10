/*
 * Pairs a lock with five shared int and char fields used under it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StorageUtils {
    public static final Object lock = new Object();
    public static int currentIndex;
    public static int key;
    public static char current;
    public static int previous;
    public static int count;
}
