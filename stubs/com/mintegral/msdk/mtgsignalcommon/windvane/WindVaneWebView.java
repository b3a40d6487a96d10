// Stand-in for the Mintegral ad SDK's WindVaneWebView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.mtgsignalcommon.windvane;

public class WindVaneWebView {
}
