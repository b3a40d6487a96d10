/*
 * Walks the native ad flow end to end and prints each listener callback, rendered text and tracker
 * request instead of asserting, so the output reads as a transcript. The main activity comes from
 * AppStart and the SDK services from NativeAds.services, which starts Koin. Each load is followed
 * by NativeAds.idle, so the main looper runs the load and render work, and each template stage
 * then calls serverSaw to drain what the ad requested. Koin is stopped and the server shut down at
 * the end, since a later startKoin in the same process would find Koin still running.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.view.ViewGroup.LayoutParams
import com.moloco.sdk.internal.publisher.nativead.NativeAds.bid
import com.moloco.sdk.internal.publisher.nativead.NativeAds.markup
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import dk.jaltator.player.AppStart
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

/**
 * Plays the publisher with native ads in the main activity: loads a markup through the native ad
 * handle, shows it in the small and the medium template, clicks the button, and loads a markup
 * without its title. The ad's trackers are a local server. Run: mvn test -Dtest=NativeAdExample
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdExample {
    @Test
    fun run() {
        val server = NativeAds.server()
        val main = AppStart.start(null).get()
        // A null stream keeps Robolectric's log lines out of the console, so the output holds only
        // what the example prints.
        ShadowLog.stream = null
        val (observer, builder) = NativeAds.services(main)
        // Drains the server's recorded requests in arrival order. takeRequest waits up to a second
        // and returns null when nothing arrives, which ends the sequence, so each call adds about
        // a second.
        fun serverSaw() = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .forEach { println("  server: GET ${it.path}") }

        println("== The native ad handle loads the markup")
        val ad = PublisherNativeAd(main, observer, builder, "native", ExternalLinkHandler(main), NativeAdRequirements.getImageRequirements())
        ad.load(bid(server, markup(server)), NativeAds.Listener("handle"))
        NativeAds.idle()
        println("handle isLoaded=${ad.isLoaded}")

        val small = NativeBannerFactory.createBasicNativeBanner(main, observer, builder, "small", true)
        val medium = NativeBannerFactory.createImageNativeBanner(main, observer, builder, "medium", true)
        for ((name, banner) in listOf("small" to small, "medium" to medium)) {
            println("== The $name template in the main activity")
            banner.adShowListener = object : BannerAdShowListener {
                override fun onAdShowSuccess() = println("$name: onAdShowSuccess")
                override fun onAdShowFailed() = println("$name: onAdShowFailed")
                override fun onAdClicked() = println("$name: onAdClicked")
            }
            // The banner is attached to the activity before loading, so it has a window to render
            // into and can report itself shown.
            main.addContentView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            banner.load(bid(server, markup(server)), NativeAds.Listener(name))
            NativeAds.idle()
            println("$name shows ${NativeAds.texts(banner)}, isViewShown=${banner.isViewShown.value}")
            serverSaw()
        }

        println("== A click on the small template's button")
        // Taps the view showing "Install", the CTA asset that carries its own link and click
        // tracker.
        NativeAds.click(small, "Install")
        // nextStartedActivity takes the intent the link handler started, so its data is the opened
        // link; if nothing was started, null is printed.
        println("link handler opens ${shadowOf(main).nextStartedActivity?.dataString}")
        serverSaw()

        println("== A markup without its title")
        val refused = NativeBannerFactory.createBasicNativeBanner(main, observer, builder, "no title", true)
        main.addContentView(refused, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Without the required title asset the load fails and nothing shows, as NativeBannerTest
        // asserts.
        refused.load(bid(server, markup(server, withTitle = false)), NativeAds.Listener("no title"))
        NativeAds.idle()
        println("no title shows ${NativeAds.texts(refused)}, isViewShown=${refused.isViewShown.value}")

        listOf(small, medium, refused).forEach { it.destroy() }
        ad.destroy()
        // Clears the global Koin that NativeAds.services started.
        stopKoin()
        server.shutdown()
    }
}
