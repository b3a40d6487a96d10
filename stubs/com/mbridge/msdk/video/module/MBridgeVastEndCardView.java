// Stand-in for the MBridge ad SDK's MBridgeVastEndCardView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.video.module;

public class MBridgeVastEndCardView {
}
