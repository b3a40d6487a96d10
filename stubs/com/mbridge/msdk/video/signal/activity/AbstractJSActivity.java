// Stand-in for the MBridge ad SDK's AbstractJSActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.video.signal.activity;

public class AbstractJSActivity {
}
