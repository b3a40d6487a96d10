// Stand-in for the MBridge ad SDK's MBridgeClickCTAView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.video.module;

public class MBridgeClickCTAView {
}
