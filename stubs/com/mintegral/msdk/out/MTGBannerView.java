// Stand-in for the Mintegral ad SDK's MTGBannerView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.out;

public class MTGBannerView {
    private BannerAdListener bannerAdListener;

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }
}
