// Stand-in for the MBridge ad SDK's MBridgeSDKFactory (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {
    private static com.mbridge.msdk.system.a sdk;

    public static synchronized com.mbridge.msdk.system.a getMBridgeSDK() {
        if (sdk == null) {
            sdk = new com.mbridge.msdk.system.a();
        }
        return sdk;
    }
}
