// Stand-in for the MBridge ad SDK's MBImageView (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.widget;

public class MBImageView {
}
