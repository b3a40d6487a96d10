/*
 * Drives the Moloco custom adapter through the ironSource base adapter types in one Robolectric
 * run, and prints results instead of asserting them. The local server and the started main
 * activity come first, because every init and load call takes that activity. The adapter, rewarded
 * and banner objects are built by reflection from one shared class-name prefix. Each asynchronous
 * step is followed by NativeAds.idle(), so its callbacks reach the host's listeners before the
 * next step starts.
 */
package com.ironsource.adapters.custom.moloco

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.internal.publisher.nativead.NativeAds
import dk.jaltator.player.AppStart
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Plays the ironSource mediation SDK with the Moloco custom adapter: loads the adapter classes by
 * name, initialises the adapter without and with an app key, loads and shows a rewarded ad and
 * loads a banner; the bids' markup and trackers are on a local server.
 * Run: mvn test -Dtest=MolocoMediationExample
 */
@RunWith(RobolectricTestRunner::class)
class MolocoMediationExample {
    @Test
    fun run() {
        val server = NativeAds.server()
        val main = AppStart.start(null).get()
        // With the stream set to null, Robolectric's log lines are not echoed, so the console
        // shows only the println output.
        ShadowLog.stream = null
        val host = MediationHost()
        val prefix = "com.ironsource.adapters.custom.moloco.Moloco"
        val adapter = Class.forName(prefix + "CustomAdapter").getConstructor().newInstance() as BaseAdapter
        val rewarded = Class.forName(prefix + "CustomRewardedVideo").getConstructor(NetworkSettings::class.java)
            .newInstance(NetworkSettings()) as BaseRewardedVideo<*>
        val banner = Class.forName(prefix + "CustomBanner").getConstructor(NetworkSettings::class.java)
            .newInstance(NetworkSettings()) as BaseBanner<*>
        println("adapter ${adapter.adapterVersion}, network SDK ${adapter.networkSDKVersion}")

        println("== init without an app key, then with one")
        // The first init passes an empty map, so no app key reaches the adapter. The second init
        // passes one, so the output shows both cases.
        adapter.init(AdData(null, mapOf()), main, host.init)
        NativeAds.idle()
        adapter.init(AdData(null, mapOf("appKey" to "app-7")), main, host.init)
        NativeAds.idle()

        println("== a rewarded ad")
        val rewardedAd = AdData(host.rewardedBid(server), mapOf("adUnitId" to "rewarded-1"))
        rewarded.loadAd(rewardedAd, main, host.rewarded)
        // This is printed right after loadAd returns, without idling, so it shows availability at
        // that moment.
        println("isAdAvailable=${rewarded.isAdAvailable(rewardedAd)}")
        rewarded.showAd(rewardedAd, host.rewarded)
        NativeAds.idle()

        println("== a banner")
        val bannerAd = AdData(host.bannerBid(server), mapOf("adUnitId" to "banner-1"))
        banner.loadAd(bannerAd, main, ISBannerSize(320, 50), host.banner)
        NativeAds.idle()

        rewarded.releaseMemory()
        banner.destroyAd(bannerAd)
        // The Koin context is process-wide. It is stopped after the ads are released, because a
        // later startKoin in the same JVM fails while one is still running.
        stopKoin()
        server.shutdown()
    }
}
