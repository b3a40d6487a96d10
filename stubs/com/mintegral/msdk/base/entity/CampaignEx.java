// Stand-in for the Mintegral ad SDK's CampaignEx (not served by any registry): only what the ad-quality bridge uses.
package com.mintegral.msdk.base.entity;

/**
 * Nothing sets these fields here, so every getter gives null or 0, unlike the SDK's loaded
 * campaign.
 */
public class CampaignEx {
    private String packageName;
    private String clickURL;
    private String imageUrl;
    private String iconUrl;
    private String id;
    private String advId;
    private String nativeVideoTrackingString;
    private int linkType;
    private int adType;

    public String getPackageName() {
        return packageName;
    }

    public String getClickURL() {
        return clickURL;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getAdvId() {
        return advId;
    }

    public String getNativeVideoTrackingString() {
        return nativeVideoTrackingString;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getAdType() {
        return adType;
    }
}
