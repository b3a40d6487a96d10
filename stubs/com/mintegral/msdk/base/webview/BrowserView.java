// Stand-in for the Mintegral ad SDK's BrowserView (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.base.webview;

public class BrowserView {
}
