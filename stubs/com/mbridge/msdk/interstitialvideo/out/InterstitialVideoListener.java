// Stand-in for the MBridge ad SDK's InterstitialVideoListener (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.interstitialvideo.out;

public class InterstitialVideoListener {
}
