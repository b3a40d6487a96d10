/*
 * Each listener method turns its callback into one line of text, with the error code and message
 * where given, and appends it to callbacks in arrival order. A test can then compare the whole
 * sequence against one list. The bid builders return JSON bid responses whose ad markup points at
 * URLs on the given MockWebServer.
 */
package com.ironsource.adapters.custom.moloco

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.moloco.sdk.internal.publisher.nativead.NativeAds
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Plays the ironSource mediation SDK's side for the custom adapter test and example: its listeners
 * note each callback, and the bid responses it would hand over come from a local server's URLs.
 */
internal class MediationHost {
    /**
     * All three listeners share this list, so it shows the order across init, rewarded and banner
     * callbacks, and nothing here clears it.
     */
    val callbacks = mutableListOf<String>()

    private fun note(callback: String) {
        callbacks += callback
        println("mediation <- $callback")
    }

    /** A rewarded bid response whose markup is a VAST video on [server]. */
    fun rewardedBid(server: MockWebServer): String {
        // The MediaFile URL comes from the server, so the video is requested from that server.
        val vast = "<VAST version=\"4.0\"><Ad><InLine><Creatives><Creative><Linear><MediaFiles>" +
            "<MediaFile>${server.url("/video.mp4")}</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"
        val bid = JSONObject().put("price", 2.0).put("adm", vast)
        // Example of the shape built: {"seatbid":[{"bid":[{"price":2.0,"adm":"<VAST…>"}]}]}, which
        // is one seat with one bid.
        return JSONObject().put("seatbid", JSONArray().put(JSONObject().put("bid", JSONArray().put(bid)))).toString()
    }

    fun bannerBid(server: MockWebServer): String = NativeAds.bid(server, NativeAds.markup(server))

    val init = object : NetworkInitializationListener {
        override fun onInitSuccess() = note("onInitSuccess")
        override fun onInitFailed(errorCode: Int, errorMessage: String) = note("onInitFailed $errorCode $errorMessage")
    }

    val rewarded = object : RewardedVideoAdListener {
        override fun onAdLoadSuccess() = note("rewarded onAdLoadSuccess")
        override fun onAdLoadFailed(errorCode: Int, errorMessage: String) = note("rewarded onAdLoadFailed $errorCode $errorMessage")
        override fun onAdOpened() = note("rewarded onAdOpened")
        override fun onAdShowSuccess() = note("rewarded onAdShowSuccess")
        override fun onAdShowFailed(errorCode: Int, errorMessage: String) = note("rewarded onAdShowFailed $errorCode $errorMessage")
        override fun onAdRewarded() = note("rewarded onAdRewarded")
        override fun onAdClosed() = note("rewarded onAdClosed")
    }

    val banner = object : BannerAdListener {
        override fun onAdLoadSuccess(adView: android.view.View, layoutParams: android.widget.FrameLayout.LayoutParams) =
            note("banner onAdLoadSuccess ${adView.javaClass.simpleName} ${layoutParams.width}x${layoutParams.height}")
        override fun onAdLoadFailed(errorCode: Int, errorMessage: String) = note("banner onAdLoadFailed $errorCode $errorMessage")
        override fun onAdClicked() = note("banner onAdClicked")
    }
}
