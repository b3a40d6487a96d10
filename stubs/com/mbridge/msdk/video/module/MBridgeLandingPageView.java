// Stand-in for the MBridge ad SDK's MBridgeLandingPageView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.video.module;

public class MBridgeLandingPageView {
}
