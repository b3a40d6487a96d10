// Stand-in for the MBridge ad SDK's MBridgeSDK (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk;

public class MBridgeSDK {
}
