/*
 * Two anonymous fakes, a placement and a banner, answer the listener forms of loadAd with false
 * without a bid response and with true when one is given. The suspend forms return the same values
 * but are not called here. The test passes trailing lambdas, so the recorded values show which
 * listener form each call reached.
 */
package com.draratix.android.sdk.placement

import com.draratix.android.sdk.banner.DraraTixBannerAd
import com.draratix.android.sdk.banner.DraraTixBannerListener
import com.draratix.android.sdk.banner.DraraTixBannerSize
import org.junit.Assert.assertEquals
import org.junit.Test

/** The API has no implementation; these fakes answer a load with whether a bid response came along. */
class LoadAdFormsTest {
    private val placement = object : Placement {
        override val name = "level_end"
        override val isAdAvailable = false
        override var type = PlacementType.INTERSTITIAL
        override fun setPlacementExpiryListener(listener: DraraTixPlacementExpiryListener?) {}
        override suspend fun loadAd() = false
        override suspend fun loadAd(bidResponse: String) = true
        // Calls back synchronously, so results is filled before the assertion without any waiting.
        override fun loadAd(listener: DraraTixLoadAdListener) = listener.onLoadResult(false)
        override fun loadAd(bidResponse: String, listener: DraraTixLoadAdListener) = listener.onLoadResult(true)
        override fun showAd(listener: DraraTixShowListener) {}
    }

    private val banner = object : DraraTixBannerAd {
        override var listener: DraraTixBannerListener? = null
        override var adSize: DraraTixBannerSize? = DraraTixBannerSize(320, 50)
        override var placementName = "banner"
        override suspend fun loadAd(bidResponse: String) = true
        override suspend fun loadAd() = false
        override fun loadAd(listener: DraraTixLoadAdListener) = listener.onLoadResult(false)
        override fun loadAd(bidResponse: String, listener: DraraTixLoadAdListener) = listener.onLoadResult(true)
        override fun destroy() {}
    }

    @Test
    fun functionFormsGetTheListenerFormsResult() {
        val results = mutableListOf<Boolean>()
        placement.loadAd { results += it }
        placement.loadAd("bid") { results += it }
        banner.loadAd { results += it }
        banner.loadAd("bid") { results += it }
        // Example: the plain loads give false and the loads with "bid" give true, in call order,
        // for the placement and then the banner.
        assertEquals(listOf(false, true, false, true), results)
    }
}
