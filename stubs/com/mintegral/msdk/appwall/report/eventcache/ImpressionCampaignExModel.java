// Stand-in for the Mintegral ad SDK's ImpressionCampaignExModel (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.appwall.report.eventcache;

public class ImpressionCampaignExModel {
}
