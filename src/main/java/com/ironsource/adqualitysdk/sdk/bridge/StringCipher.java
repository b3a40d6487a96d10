/*
 * Holds a lock and a shared index used under that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
}
