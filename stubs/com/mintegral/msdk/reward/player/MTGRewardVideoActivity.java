// Stand-in for the Mintegral ad SDK's MTGRewardVideoActivity (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.reward.player;

public class MTGRewardVideoActivity {
    private com.mintegral.msdk.base.entity.CampaignEx campaignEx;

    public com.mintegral.msdk.base.entity.CampaignEx getCampaignEx() {
        return campaignEx;
    }
}
