// Stand-in for the Tapjoy ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() { return "0.0.0"; }
}
