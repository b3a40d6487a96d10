package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Whether the app's build renamed this SDK's classes (a minified build): then the network checks look the
 * SDKs up by their class literals, not by class name.
 */
public final class Prode {
    public static boolean isEnabled() {
        return !"Prode".equals(Prode.class.getSimpleName());
    }
}
