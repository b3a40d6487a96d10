// Stand-in for the Mintegral ad SDK's MTGInterstitialActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.interstitial.view;

public class MTGInterstitialActivity {
}
