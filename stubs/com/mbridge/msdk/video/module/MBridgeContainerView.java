// Stand-in for the MBridge ad SDK's MBridgeContainerView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.video.module;

public class MBridgeContainerView {
}
