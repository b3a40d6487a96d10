// Stand-in for the MBridge ad SDK's MBridgeH5EndCardView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.video.module;

public class MBridgeH5EndCardView {
}
