package com.draratix.android.sdk.banner

import androidx.annotation.Keep
import com.draratix.android.sdk.placement.DraraTixLoadAdListener

/**
 * A Banner Ad for DraraTix
 */
@Keep
interface DraraTixBannerAd {
    /**
     * The listener for this banner.
     */
    var listener: DraraTixBannerListener?

    /**
     * The size of this particular banner.
     * The size determines the physical dimensions.
     */
    var adSize: DraraTixBannerSize?

    /**
     * The name of the placement this banner loads ads for.
     */
    var placementName: String

    /** Loads an ad for this banner.
     *
     * @param bidResponse The bid response. Format and content of the
     * bidResponse is up to the caller.
     * @return the ad load result. True if the ad was successfully loaded, false if it failed.
     */
    suspend fun loadAd(bidResponse: String): Boolean

    /** Loads an ad for this banner.
     * @return the ad load result. True if the ad was successfully loaded, false if it failed.
     */
    suspend fun loadAd(): Boolean

    /**
     * Loads an ad for this banner.  If a bidResponse is needed, use
     * [loadAd(String,DraraTixLoadAdListener)] instead.
     *
     * @param listener notified with the result of the load.
     */
    fun loadAd(listener: DraraTixLoadAdListener)

    /**
     * Same as [loadAd(DraraTixLoadAdListener)], but only takes a function instead of a listener
     * obj.
     *
     * @param callback will be called with the load results. True if the ad was successfully loaded,
     * false if it failed.
     */
    fun loadAd(callback: (Boolean) -> Unit) = loadAd(ResultListener(callback))

    /**
     * Loads an ad for this banner with the given bid response.
     *
     * @param bidResponse The bid response. Format and content of the
     * bidResponse is up to the caller.
     * @param listener notified with the result of the load.
     */
    fun loadAd(bidResponse: String, listener: DraraTixLoadAdListener)

    /**
     * Same as [loadAd(String,DraraTixLoadAdListener)], but only takes a function instead of a listener
     * obj.
     *
     * See [loadAd] with only one param for more info on bidResponse.
     *
     * @param bidResponse The bid response. Format and content of the
     * bidResponse is up to the caller.
     * @param callback will be called with the load results. True if the ad was successfully loaded,
     * false if it failed.
     */
    fun loadAd(bidResponse: String, callback: (Boolean) -> Unit)
        = loadAd(bidResponse, BannerResultListener(callback))

    /**
     * Destroys this banner and releases its resources.
     */
    fun destroy()
}
