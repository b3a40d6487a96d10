// Stand-in for the Mintegral ad SDK's RoverCampaignUnit (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.rover;

public class RoverCampaignUnit {
}
