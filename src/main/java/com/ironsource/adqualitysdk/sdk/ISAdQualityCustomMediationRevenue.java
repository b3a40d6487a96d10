/*
 * An immutable record of one ad's revenue from a custom mediation setup. It is built once and
 * handed to IronSourceAdQuality.sendCustomMediationRevenue, which passes it to the revenue
 * reporter.
 */
package com.ironsource.adqualitysdk.sdk;

public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    /**
     * A plain double with no unit or range check, and none of the fields is checked for null;
     * values are kept exactly as passed.
     */
    private final double revenue;
    private final String placement;

    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType,
                                             double revenue, String placement) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.revenue = revenue;
        this.placement = placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }
}
