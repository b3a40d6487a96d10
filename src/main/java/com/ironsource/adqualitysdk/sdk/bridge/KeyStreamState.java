/*
 * Holds a lock object and process-wide static fields; any code using these fields must hold LOCK
 * so that concurrent callers cannot interleave their updates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class KeyStreamState {
    public static final Object LOCK = new Object();
    public static int position;
    public static int key;
    public static char current;
    public static int previous;
    public static int count;
}
