// Stand-in for the Mintegral ad SDK's MTGBannerWebView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.mtgbanner.view;

public class MTGBannerWebView {
}
