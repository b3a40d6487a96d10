// Stand-in for the Mintegral ad SDK's CampaignUnit (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.base.entity;

public class CampaignUnit {
}
