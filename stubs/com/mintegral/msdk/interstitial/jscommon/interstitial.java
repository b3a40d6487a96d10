// Stand-in for the Mintegral ad SDK's interstitial (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.interstitial.jscommon;

public class interstitial {
}
