// Stand-in for the MBridge ad SDK's WebViewFragment (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.foundation.webview;

public class WebViewFragment {
}
