// Stand-in for the MBridge ad SDK's interstitial (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.interstitial.signalcommon;

public class interstitial {
}
