/*
 * Log tags as an inline wrapper over a name with shared presets, and Level mapping each severity
 * to its android.util.Log priority constant.
 */
package com.drabenex.xmediator.core.utils.logging

/** The tag a log line is filed under; it shows as [XMed:<name>]. */
@JvmInline
value class Category(val name: String) {
    companion object {
        val default = Category("XMediator")
        val banner = Category("Banner")
        val cmp = Category("CMP")
        val BannerAds = Category("BannerAds")
        val InterstitialAds = Category("InterstitialAds")
        val nativeAds = Category("NativeAds")
        val appOpenAds = Category("AppOpenAds")
        val xMediatorAdsInit = Category("XMediatorAdsInit")
        /**
         * Capitalised alias of xMediatorAdsInit; the JvmName keeps its Java getter from clashing
         * with the lowercase property's getter.
         */
        val XMediatorAdsInit: Category
            @JvmName("getXMediatorAdsInitCategory") get() = xMediatorAdsInit
    }
}

enum class Level(val priority: Int) {
    VERBOSE(android.util.Log.VERBOSE),
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR),
}
