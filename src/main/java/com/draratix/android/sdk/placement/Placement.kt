package com.draratix.android.sdk.placement

import androidx.annotation.Keep

/**
 * An individual ad placement that provides functionality for loading and showing one
 * or more ads.
 */
@Keep
interface Placement {
    /**
     * The name of this placement.
     */
    val name: String?

    /**
     * Whether an ad for this placement is available to be shown with [showAd].
     */
    val isAdAvailable: Boolean

    /**
     * The type of this placement. See [PlacementType].
     */
    var type: PlacementType

    /**
     * Set a listener for this placement expiry state.
     *
     * @param listener A listener that will be invoked when the placement expires.
     */
    fun setPlacementExpiryListener(listener: DraraTixPlacementExpiryListener?)

    /** Loads an ad for this placement.
     * @return the ad load result. True if the ad was successfully loaded, false if it failed.
     */
    suspend fun loadAd(): Boolean

    /** Loads an ad for this placement.
     *
     * @param bidResponse The bid response. Format and content of the
     * bidResponse is up to the caller.
     * @return the ad load result. True if the ad was successfully loaded, false if it failed.
     */
    suspend fun loadAd(bidResponse: String): Boolean

    /**
     * Loads an ad for this placement.  If a bidResponse is needed, use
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
     * Loads an ad for this placement with the given bid response.
     *
     * See [loadAd] with only one param for more info on bidResponse.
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
    fun loadAd(bidResponse: String, callback: (Boolean) -> Unit) =
            loadAd(bidResponse, BidResultListener(callback))

    /**
     * Shows an ad for this placement.
     *
     * @param listener A [DraraTixShowListener] for certain events that can occur during the ad showing process.
     */
    fun showAd(listener: DraraTixShowListener)
}
