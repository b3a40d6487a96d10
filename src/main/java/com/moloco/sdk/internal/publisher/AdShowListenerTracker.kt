package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.AdData
import com.moloco.sdk.internal.services.AnalyticsObserver
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Wraps the publisher's show listener: logs each show event with the ad and its price, and after
 * a click follows the app's next trip to the background and back (the click may leave the app).
 */
internal fun createAdShowListenerTracker(
    adShowListener: BannerAdShowListener?,
    appLifecycleTracker: AnalyticsObserver,
    customUserEventBuilderService: CustomUserEventBuilderService,
    getAdData: () -> AdData?,
    getPriceInfo: () -> PriceInfo?,
): BannerAdShowListener = object : BannerAdShowListener {
    private fun log(event: String) =
        MolocoLogger.debug("AdShowListenerTracker", "$event ad=${getAdData()} price=${getPriceInfo()}")

    override fun onAdShowSuccess() {
        log("show")
        adShowListener?.onAdShowSuccess()
    }

    override fun onAdShowFailed() {
        log("show failed")
        adShowListener?.onAdShowFailed()
    }

    override fun onAdClicked() {
        log("click")
        appLifecycleTracker.trackNextBackgroundForeground()
        adShowListener?.onAdClicked()
    }
}
