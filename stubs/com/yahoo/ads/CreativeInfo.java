// Stand-in for the Yahoo Mobile ad SDK (outside code, not served; not rebuilt): only what the ad-quality bridge names.
package com.yahoo.ads;

public class CreativeInfo {
    String creativeId;
    public String getCreativeId() { return creativeId; }
    String demandSource;
    public String getDemandSource() { return demandSource; }
}
