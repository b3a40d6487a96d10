// Stand-in for the MBridge ad SDK's MBridgeClickMiniCardView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.video.module;

public class MBridgeClickMiniCardView {
}
