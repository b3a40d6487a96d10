/*
 * Exposes a public static int counter and a static final lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {

    public static int sharedCounter;
    public static final Object lock = new Object();

}
