// Stand-in for the MBridge ad SDK's MBBannerView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.out;

public class MBBannerView {
    private BannerAdListener bannerAdListener;

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }
}
