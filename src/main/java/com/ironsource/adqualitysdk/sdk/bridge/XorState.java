/*
 * Holds a shared lock object and two static integers for callers to synchronize on.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class XorState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
}
