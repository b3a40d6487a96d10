// Stand-in for the MBridge ad SDK's InterstitialListener (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.out;

public class InterstitialListener {
}
