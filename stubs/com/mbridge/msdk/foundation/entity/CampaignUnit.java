// Stand-in for the MBridge ad SDK's CampaignUnit (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.foundation.entity;

public class CampaignUnit {
}
