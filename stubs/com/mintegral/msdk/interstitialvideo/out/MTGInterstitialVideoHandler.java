// Stand-in for the Mintegral ad SDK's MTGInterstitialVideoHandler (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.interstitialvideo.out;

public class MTGInterstitialVideoHandler {
}
