/*
 * Global mutable feature flags: apply rebuilds fourteen booleans from a collection of keys, and
 * autorefreshNetworkSdkEnabled answers from a private set of response ids.
 */
package com.drabenex.xmediator.core.utils

/**
 * Feature switches of the SDK. All are off until the init config from the ad server names them
 * (its "toggles" list); the initializer applies that list through [apply].
 */
object XMediatorToggles {
    /**
     * Every switch is a public var, so it can also be set directly, until the next apply
     * overwrites it.
     */
    var isResendLoadCallbackEnabled = false
    var isCMPEnabled = false
    var adaptiveBannerEnabled = false
    var adaptiveBannerDelegatedSize = false
    /**
     * Checked by autorefreshNetworkSdkEnabled, where a null id answers false without a lookup.
     */
    private var autorefreshNetworkSdks = emptySet<String>()
    var bannerExponentialBackoffDisabled = false
    var bannerNetworkMissingImpression = false
    var isAdaptiveBannerAdmobV2Enabled = false
    var isAllowBannerReloadingEnabled = false
    var isBannerAdSpaceRealTimeUpdateEnabled = false
    var isBannerManualLoadForceAutorefreshEnabled = false
    var isBannerMinimumDurationEnabled = false
    var isBannerNetworkAwareRetryEnabled = false
    var isNativeAdsForceRefreshOnPresentEnabled = false
    var isNetworkAutorefreshConfigurationEnabled = false

    /** Whether the network that served this response refreshes its banners itself. */
    fun autorefreshNetworkSdkEnabled(responseId: String?): Boolean = responseId != null && responseId in autorefreshNetworkSdks

    /**
     * Membership alone decides each flag, so only keys in the latest collection stay on:
     * apply(listOf("cmp")) turns isCMPEnabled on and every other switch off. Matching is exact and
     * case-sensitive, unknown keys are ignored, and an empty collection turns all of them off.
     */
    internal fun apply(enabled: Collection<String>) {
        isResendLoadCallbackEnabled = "resend_load_callback" in enabled
        isCMPEnabled = "cmp" in enabled
        adaptiveBannerEnabled = "adaptive_banner" in enabled
        isAllowBannerReloadingEnabled = "allow_banner_reloading" in enabled
        isBannerAdSpaceRealTimeUpdateEnabled = "banner_ad_space_real_time_update" in enabled
        isBannerNetworkAwareRetryEnabled = "banner_network_aware_retry" in enabled
        // Inverted sense: this key's presence turns the exponential backoff off.
        bannerExponentialBackoffDisabled = "banner_exponential_backoff_disabled" in enabled
        adaptiveBannerDelegatedSize = "adaptive_banner_delegated_size" in enabled
        bannerNetworkMissingImpression = "banner_network_missing_impression" in enabled
        isAdaptiveBannerAdmobV2Enabled = "adaptive_banner_admob_v2" in enabled
        isBannerManualLoadForceAutorefreshEnabled = "banner_manual_load_force_autorefresh" in enabled
        isBannerMinimumDurationEnabled = "banner_minimum_duration" in enabled
        isNativeAdsForceRefreshOnPresentEnabled = "native_ads_force_refresh_on_present" in enabled
        isNetworkAutorefreshConfigurationEnabled = "network_autorefresh_configuration" in enabled
    }
}
