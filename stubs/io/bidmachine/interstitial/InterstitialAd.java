// Stand-in for the BidMachine ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package io.bidmachine.interstitial;

public class InterstitialAd {
    InterstitialListener listener;
    public void setListener(InterstitialListener listener) { this.listener = listener; }
}
