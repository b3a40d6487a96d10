// Stand-in for the Amazon Publisher Services ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing here sets these fields, so getters return null; the SDK's response carries the bid's
 * values.
 */
public class DTBAdResponse {
    String bidId;
    public String getBidId() { return bidId; }
    String crid;
    public String getCrid() { return crid; }
    String impressionUrl;
    public String getImpressionUrl() { return impressionUrl; }
    HashMap<String, Object> renderingMap;
    public HashMap<String, Object> getRenderingMap() { return renderingMap; }
    Bundle renderingBundle;
    public Bundle getRenderingBundle() { return renderingBundle; }
    Map<String, String> defaultVideoAdsRequestCustomParams;
    public Map<String, String> getDefaultVideoAdsRequestCustomParams() { return defaultVideoAdsRequestCustomParams; }
    List<DTBAdSize> dtbAds;
    public List<DTBAdSize> getDTBAds() { return dtbAds; }
    final Map<DTBAdSize, String> pricePoints = new HashMap<>();
    public String getPricePoints(DTBAdSize size) { return pricePoints.get(size); }
}
