// Stand-in for the BidMachine ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package io.bidmachine.rewarded;

public class RewardedAd {
    RewardedListener listener;
    public void setListener(RewardedListener listener) { this.listener = listener; }
}
