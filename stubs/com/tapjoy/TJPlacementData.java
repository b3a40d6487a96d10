// Stand-in for the Tapjoy ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.tapjoy;

public class TJPlacementData {
    String placementName;
    public String getPlacementName() { return placementName; }
    String url;
    public String getUrl() { return url; }
    String httpResponse;
    public String getHttpResponse() { return httpResponse; }
}
