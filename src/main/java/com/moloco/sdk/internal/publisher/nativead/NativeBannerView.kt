/*
 * A publisher banner view for native ads that hands loading, loaded state, show state and the show
 * listener to a BannerImpl child that fills the whole view. For each bid, BannerImpl's loader
 * callback builds a renderer NativeBanner from the bid markup and the view provider and link
 * handler in NativeParams. The billing URL gets the bid price filled in, and
 * createNativeBannerAdShowListener adapts the listener. destroy tears down the delegate and then
 * detaches it.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.BannerImpl
import com.moloco.sdk.internal.services.AnalyticsObserver
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.flow.StateFlow

@SuppressLint("ViewConstructor")
internal class NativeBannerView(
    activity: Activity,
    appLifecycleTrackerService: AnalyticsObserver,
    customUserEventBuilderService: CustomUserEventBuilderService,
    placementName: String,
    sendBURLImmediately: Boolean,

    // Xenoss Native Ads dependencies
    nativeParams: NativeParams,

) : NativeBanner(activity) {
    /**
     * Assigned once in init, before addView; every overridden member below reads through it, so it
     * must exist before any property access.
     */
    private val bannerDelegate: BannerImpl<NativeAdShowListener>
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements =
        nativeParams.nativeAdOrtbRequestRequirements

    init {
        // The createLoader lambda runs once per bid. It captures that bid's price so
        // serverBurlWithVars fills the price in, and if substitution throws, the URL is kept
        // unsubstituted.
        bannerDelegate = BannerImpl(
            activity = activity,
            appLifecycleTracker = appLifecycleTrackerService,
            placementName = placementName,
            sendBURLImmediately = sendBURLImmediately,
            userEventBuilder = customUserEventBuilderService,
            createLoader =
                { activity: Activity, customUsrEvtSrv: CustomUserEventBuilderService, bid: Bid ->
                    val bidPrice = bid.price
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeBanner(
                        context = activity,
                        userEventBuilder = customUsrEvtSrv,
                        vastAdMarkup = bid.adm,
                        nativeAdViewProvider = nativeParams.nativeAdViewProvider,
                        externalLinkHandler = nativeParams.externalLinkHandler,
                        serverBurlWithVars = {
                            it.substitutePrice(bidPrice)
                        },
                    )
                },
            createShowListener = ::createNativeBannerAdShowListener,
        )
        // Adding the delegate as a child with MATCH_PARENT in both directions makes it fill this
        // view; without it the delegate's content would not be on screen.
        addView(
            bannerDelegate,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }

    /**
     * This view keeps no copy of the listener, so the getter always returns whatever the delegate
     * holds.
     */
    override var adShowListener: BannerAdShowListener?
        get() = bannerDelegate.adShowListener
        set(value) {
            bannerDelegate.adShowListener = value
        }

    override val isLoaded: Boolean
        get() = bannerDelegate.isLoaded

    override val isViewShown: StateFlow<Boolean>
        get() = bannerDelegate.isViewShown

    /**
     * Loading is left entirely to the delegate; callers learn the outcome through the listener or
     * isLoaded.
     */
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) =
        bannerDelegate.load(bidResponseJson, listener)

    /**
     * The delegate is destroyed while still attached, then removed from this view's children.
     */
    override fun destroy() {
        bannerDelegate.destroy()
        removeView(bannerDelegate)
    }

    /**
     * Groups the renderer dependencies with the request requirements that this view exposes as
     * nativeAdOrtbRequestRequirements.
     */
    class NativeParams(
        // Xenoss Native Ads dependencies
        val nativeAdViewProvider: NativeAdViewProvider,
        val externalLinkHandler: ExternalLinkHandler,

        val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
    )
}
