// Stand-in for the Amazon Publisher Services ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.amazon.aps.ads;

import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.device.ads.DTBAdView;

public class ApsAd {
    ApsAdRequest apsAdRequest;
    public ApsAdRequest getApsAdRequest() { return apsAdRequest; }
    ApsAdRequest adLoader;
    public ApsAdRequest getAdLoader() { return adLoader; }
    String bidInfo;
    public String getBidInfo() { return bidInfo; }
    String pricePoint;
    public String getPricePoint() { return pricePoint; }
    String slotUuid;
    public String getSlotUuid() { return slotUuid; }
    ApsAdFormat apsAdFormat;
    public ApsAdFormat getApsAdFormat() { return apsAdFormat; }
    DTBAdView adView;
    public DTBAdView getAdView() { return adView; }
}
