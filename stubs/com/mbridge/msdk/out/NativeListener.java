// Stand-in for the MBridge ad SDK's NativeListener (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.out;

public class NativeListener {
    public static class NativeTrackingListener {
    }

    public static class NativeAdListener {
    }
}
