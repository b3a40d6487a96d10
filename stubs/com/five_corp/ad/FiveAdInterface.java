// Stand-in for the FiveAd ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.five_corp.ad;

public interface FiveAdInterface {
    String getSlotId();
    String getFiveAdTag();
    String getAdParameter();
    CreativeType getCreativeType();
    FiveAdListener getListener();
    void setListener(FiveAdListener listener);
    void setViewEventListener(FiveAdViewEventListener listener);
    void setLoadListener(FiveAdLoadListener listener);
}
