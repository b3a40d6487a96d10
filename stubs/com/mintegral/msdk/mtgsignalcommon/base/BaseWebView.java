// Stand-in for the Mintegral ad SDK's BaseWebView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.mtgsignalcommon.base;

public class BaseWebView {
}
