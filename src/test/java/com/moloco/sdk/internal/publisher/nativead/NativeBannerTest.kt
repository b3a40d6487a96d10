/*
 * Checks the native banners end to end with the shared NativeAds fixtures. It covers rendering the
 * markup, sending impression and click trackers, showing a VAST video, and refusing markup without
 * a required asset. Each test starts the main activity and Koin, loads a bid, then idles the main
 * looper before asserting. stop shuts down Koin and the server, so the next test can start both
 * again.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import com.moloco.sdk.internal.publisher.nativead.NativeAds.bid
import com.moloco.sdk.internal.publisher.nativead.NativeAds.markup
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import dk.jaltator.player.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NativeBannerTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own server and request queue.
     */
    private val server = NativeAds.server()

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
    }

    /**
     * Drains the recorded request paths. Duplicates collapse in the set, and draining ends only
     * after a one-second wait with no request.
     */
    private fun requests(): Set<String> =
        generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path!! }.toSet()

    @Test
    fun showsTheMarkupThenTracksItsImpressionAndClicks() {
        val main = AppStart.start(null).get()
        val (observer, builder) = NativeAds.services(main)
        val banner = NativeBannerFactory.createBasicNativeBanner(main, observer, builder, "small", true)
        main.addContentView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val listener = NativeAds.Listener("small")
        banner.load(bid(server, markup(server)), listener)
        NativeAds.idle()

        assertEquals("loaded", listener.result)
        assertTrue(banner.isLoaded && banner.isViewShown.value)
        // "Sponsored" comes from the template; the other texts are the markup's title, body and
        // CTA, in layout order.
        assertEquals(listOf("Sponsored", "Tile Quest", "Match three, win more", "Install"), NativeAds.texts(banner))
        // Image requests are dropped; the three trackers show the price macro filled with the
        // bid's 1.5.
        assertEquals(setOf("/imp?price=1.5", "/event/imp", "/burl?price=1.5"), requests().filterNot { it.endsWith(".png") }.toSet())

        NativeAds.click(banner, "Install")
        // The CTA opens its own link.
        assertEquals("market://details?id=com.tilequest", shadowOf(main).nextStartedActivity.dataString)
        NativeAds.click(banner, "Tile Quest")
        // The title has no link of its own, so the tap climbs to the ad's main link, marked
        // "&from=ad".
        assertEquals("market://details?id=com.tilequest&from=ad", shadowOf(main).nextStartedActivity.dataString)
        // The requests are drained after both taps, so the set holds both click trackers.
        assertEquals(setOf("/click/cta", "/click"), requests())
    }

    @Test
    fun showsAVideoAdAboveTheSmallTemplate() {
        val main = AppStart.start(null).get()
        val (observer, builder) = NativeAds.services(main)
        // A minimal VAST document with one media file served by the mock server.
        val vast = "<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile>${server.url("/video.mp4")}" +
            "</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"
        val banner = NativeBannerFactory.createVideoNativeBanner(main, observer, builder, "video", true)
        main.addContentView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A null listener is accepted; the test reads isViewShown instead.
        banner.load(bid(server, markup(server, vast = vast)), null)
        NativeAds.idle()

        assertTrue(banner.isViewShown.value)
        assertEquals(listOf("Sponsored", "Tile Quest", "Match three, win more", "Install"), NativeAds.texts(banner))
        // An attached SurfaceView shows that the video is in the window alongside the small
        // template's texts.
        assertTrue(views(banner).any { it is SurfaceView && it.isAttachedToWindow })
    }

    /**
     * Returns the view and all its descendants, depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun refusesAMarkupWithoutARequiredAsset() {
        val main = AppStart.start(null).get()
        val (observer, builder) = NativeAds.services(main)
        val listener = NativeAds.Listener("no title")
        val banner = NativeBannerFactory.createImageNativeBanner(main, observer, builder, "medium", true)
        // This banner is never attached to the activity; the test checks only that its load fails.
        banner.load(bid(server, markup(server, withTitle = false)), listener)
        val ad = PublisherNativeAd(main, observer, builder, "native", ExternalLinkHandler(main), NativeAdRequirements.getImageRequirements())
        val adListener = NativeAds.Listener("handle")
        // An empty seatbid holds no bid for the handle to load, so it must also report a failure.
        ad.load("{\"seatbid\":[]}", adListener)
        NativeAds.idle()

        assertEquals("failed", listener.result)
        assertFalse(banner.isViewShown.value)
        assertEquals("failed", adListener.result)
    }
}
