/*
 * Mediation platforms a custom revenue report can name as its source.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityMediationNetwork {
    ADMOB,
    DT_FAIR_BID,
    HELIUM,
    LEVEL_PLAY,
    MAX,
    OTHER,
    SELF_MEDIATED,
    UNITY
}
