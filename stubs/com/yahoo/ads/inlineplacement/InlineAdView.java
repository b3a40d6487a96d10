// Stand-in for the Yahoo Mobile ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.yahoo.ads.inlineplacement;

import com.yahoo.ads.AdSession;

public class InlineAdView {
    String placementId;
    public String getPlacementId() { return placementId; }
    AdSession adSession;
    public AdSession getAdSession() { return adSession; }
    public interface InlineAdListener {}
}
