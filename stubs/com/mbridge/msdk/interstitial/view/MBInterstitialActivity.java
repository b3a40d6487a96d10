// Stand-in for the MBridge ad SDK's MBInterstitialActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.interstitial.view;

public class MBInterstitialActivity {
}
