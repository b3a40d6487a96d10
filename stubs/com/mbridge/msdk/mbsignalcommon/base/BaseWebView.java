// Stand-in for the MBridge ad SDK's BaseWebView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.mbsignalcommon.base;

public class BaseWebView {
}
