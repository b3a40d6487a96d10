/*
 * One static index with two lock objects; the fields themselves carry no synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedIndex {
    public static int index;
    public static final Object lock = new Object();
    public static final Object lock_object = new Object();
}
