// Stand-in for the Mintegral ad SDK's NativeListener (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.out;

public class NativeListener {
    public static class NativeTrackingListener {
    }

    public static class NativeAdListener {
    }
}
