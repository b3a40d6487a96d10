// Stand-in for the MBridge ad SDK's CampaignEx (not served by any registry): only what the ad-quality bridge uses.
package com.mbridge.msdk.foundation.entity;

/**
 * Nothing can set these private fields in this stub, so every getter returns null, 0 or 0L, unlike
 * the SDK's class, whose getters give the loaded campaign's values.
 */
public class CampaignEx {
    private String packageName;
    private String clickURL;
    private String imageUrl;
    private String iconUrl;
    private String id;
    private String endScreenUrl;
    private String campaignUnitId;
    private String placementId;
    private String bannerUrl;
    private String adZip;
    private String videoUrlEncode;
    private String adHtml;
    private String bannerHtml;
    private String pkgSource;
    private String htmlUrl;
    private String nativeVideoTrackingString;
    private int linkType;
    private int adType;
    private long creativeId;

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

    public String getEndScreenUrl() {
        return endScreenUrl;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getAdZip() {
        return adZip;
    }

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }

    public String getAdHtml() {
        return adHtml;
    }

    public String getBannerHtml() {
        return bannerHtml;
    }

    public String getPkgSource() {
        return pkgSource;
    }

    public String getHtmlUrl() {
        return htmlUrl;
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

    public long getCreativeId() {
        return creativeId;
    }
}
