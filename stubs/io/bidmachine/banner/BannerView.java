// Stand-in for the BidMachine ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package io.bidmachine.banner;

public class BannerView {
    BannerListener listener;
    public void setListener(BannerListener listener) { this.listener = listener; }
}
