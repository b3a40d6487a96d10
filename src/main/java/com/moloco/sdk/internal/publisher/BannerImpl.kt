/*
 * Shows one banner ad at a time inside this FrameLayout and sends each bid's billing URL at most
 * once. load hands the response to an AdLoad whose factory, recreateBanner, tears down the
 * previous banner, stores the bid and builds a new renderer banner. The new banner is added at
 * full size, and its displaying flag is collected into isViewShown. The first display sends the
 * billing URL, or load success already did when sendBURLImmediately is set. Show events pass
 * through a tracker that logs them with the current bid's ad data and price.
 */
package com.moloco.sdk.internal.publisher

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.nativead.substitutePrice
import com.moloco.sdk.internal.services.AnalyticsObserver
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Banner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A banner placement: each loaded bid becomes a rendered ad ([createLoader]) shown in this view.
 * The bid's billing URL is sent when the ad loads ([sendBURLImmediately]) or when it shows.
 */
@SuppressLint("ViewConstructor")
internal class BannerImpl<L : VastAdShowListener>(
    private val activity: Activity,
    private val appLifecycleTracker: AnalyticsObserver,
    placementName: String,
    private val sendBURLImmediately: Boolean,
    private val userEventBuilder: CustomUserEventBuilderService,
    private val createLoader: (Activity, CustomUserEventBuilderService, Bid) -> Banner<L>,
    private val createShowListener: (VastAdShowListener) -> L,
) : FrameLayout(activity) {
    private val scope = MainScope()
    private val viewShown = MutableStateFlow(false)
    private val httpRequest = PersistentHttpRequest()
    private var banner: Banner<L>? = null
    private var showJob: Job? = null
    private var bid: Bid? = null
    /**
     * Reset for every new bid. Together with the check in sendBurl, it limits the billing URL to
     * one send per bid, however often the ad is displayed.
     */
    private var burlSent = false

    var adShowListener: BannerAdShowListener? = null

    private val tracker = createAdShowListenerTracker(
        adShowListener = object : BannerAdShowListener {
            override fun onAdShowSuccess() { adShowListener?.onAdShowSuccess() }
            override fun onAdShowFailed() { adShowListener?.onAdShowFailed() }
            override fun onAdClicked() { adShowListener?.onAdClicked() }
        },
        appLifecycleTracker = appLifecycleTracker,
        customUserEventBuilderService = userEventBuilder,
        getAdData = { bid?.ext?.adData },
        getPriceInfo = { bid?.let { b -> b.lossInfo?.let { PriceInfo(it, b.price) } } },
    )

    private val loader = createAdLoad(scope, placementName) { bid -> recreateBanner(bid) }

    val isLoaded: Boolean get() = loader.isLoaded

    val isViewShown: StateFlow<Boolean> get() = viewShown

    fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        loader.load(bidResponseJson, object : AdLoad.Listener {
            override fun onAdLoadSuccess() {
                if (sendBURLImmediately) sendBurl()
                listener?.onAdLoadSuccess()
            }

            override fun onAdLoadFailed(errorMessage: String) {
                listener?.onAdLoadFailed(errorMessage)
            }
        })
    }

    fun destroy() {
        destroyBanner()
        scope.cancel()
    }

    private fun recreateBanner(bid: Bid): Banner<L> {
        destroyBanner()
        this.bid = bid
        burlSent = false
        val banner = createLoader(activity, userEventBuilder, bid)
        banner.adShowListener = createShowListener(object : VastAdShowListener {
            override fun onClick() = tracker.onAdClicked()
            override fun onShowError() = tracker.onAdShowFailed()
            override fun onVastCompletionStatus(complete: Boolean) {}
        })
        addView(banner, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        this.banner = banner
        showJob = scope.launch {
            banner.isAdDisplaying.collect { shown ->
                viewShown.value = shown
                if (shown) {
                    // Every true emission reports a show to the tracker, while sendBurl ignores
                    // all but the first per bid.
                    tracker.onAdShowSuccess()
                    sendBurl()
                }
            }
        }
        return banner
    }

    private fun sendBurl() {
        val bid = bid ?: return
        if (burlSent) return
        bid.burl?.let {
            burlSent = true
            httpRequest.send(it.substitutePrice(bid.price))
        }
    }

    private fun destroyBanner() {
        banner?.let {
            it.destroy()
            removeView(it)
        }
        banner = null
        showJob?.cancel()
        showJob = null
        // Resetting here keeps isViewShown false between banners and after destroy.
        viewShown.value = false
    }
}
