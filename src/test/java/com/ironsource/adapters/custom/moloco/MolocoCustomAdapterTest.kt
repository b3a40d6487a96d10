/*
 * Runs the custom adapter against MediationHost. It initializes once without an app key and twice
 * with one, loads a rewarded ad and shows it twice, then loads a banner. The test then compares
 * the full callback list in order.
 */
package com.ironsource.adapters.custom.moloco

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.internal.publisher.nativead.NativeAds
import dk.jaltator.player.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MolocoCustomAdapterTest {
    private val server = NativeAds.server()

    @After
    fun stop() {
        // Stops Koin and the server after each test, so the next test starts with neither running.
        stopKoin()
        server.shutdown()
    }

    @Test
    fun initialisesWithAnAppKeyThenLoadsAndShowsAds() {
        val main = AppStart.start(null).get()
        val host = MediationHost()
        val adapter = MolocoCustomAdapter()
        // Without an appKey, init is expected to fail with 1002, and the two later inits with a
        // key both report onInitSuccess.
        adapter.init(AdData(null, mapOf()), main, host.init)
        NativeAds.idle()
        adapter.init(AdData(null, mapOf("appKey" to "app-7")), main, host.init)
        NativeAds.idle()
        adapter.init(AdData(null, mapOf("appKey" to "app-7")), main, host.init)

        val rewarded = MolocoCustomRewardedVideo(NetworkSettings())
        val rewardedAd = AdData(host.rewardedBid(server), mapOf())
        rewarded.loadAd(rewardedAd, main, host.rewarded)
        rewarded.showAd(rewardedAd, host.rewarded)
        // The second show of the same ad is expected to fail with 1003 No ad loaded.
        rewarded.showAd(rewardedAd, host.rewarded)
        MolocoCustomBanner(NetworkSettings()).loadAd(AdData(host.bannerBid(server), mapOf()), main, ISBannerSize(320, 50), host.banner)
        // Called after the banner load, as after the inits, before the callback list is checked.
        NativeAds.idle()

        assertEquals(
            listOf(
                "onInitFailed 1002 No app key", "onInitSuccess", "onInitSuccess",
                "rewarded onAdLoadSuccess", "rewarded onAdOpened", "rewarded onAdShowSuccess",
                "rewarded onAdShowFailed 1003 No ad loaded", "banner onAdLoadSuccess NativeBannerView 320x50",
            ),
            host.callbacks,
        )
    }
}
