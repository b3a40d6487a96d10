// Stand-in for the Mintegral ad SDK's MIntegralSDKFactory (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.out;

public class MIntegralSDKFactory {
    private static com.mintegral.msdk.system.a sdk;

    public static synchronized com.mintegral.msdk.system.a getMIntegralSDK() {
        if (sdk == null) {
            sdk = new com.mintegral.msdk.system.a();
        }
        return sdk;
    }
}
