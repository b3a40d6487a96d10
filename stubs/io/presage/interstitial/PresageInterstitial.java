// Stand-in for the Ogury (Presage) ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package io.presage.interstitial;

public class PresageInterstitial {
    PresageInterstitialCallback callback;
    public void setInterstitialCallback(PresageInterstitialCallback callback) { this.callback = callback; }
}
