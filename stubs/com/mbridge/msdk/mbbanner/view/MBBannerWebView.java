// Stand-in for the MBridge ad SDK's MBBannerWebView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.mbbanner.view;

public class MBBannerWebView {
}
