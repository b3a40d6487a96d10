// Stand-in for the MBridge ad SDK's MBridgeIds (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private String placementId;
    private String unitId;

    public String getPlacementId() {
        return placementId;
    }

    public String getUnitId() {
        return unitId;
    }
}
