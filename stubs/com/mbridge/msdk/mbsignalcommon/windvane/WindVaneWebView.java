// Stand-in for the MBridge ad SDK's WindVaneWebView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.mbsignalcommon.windvane;

public class WindVaneWebView {
}
