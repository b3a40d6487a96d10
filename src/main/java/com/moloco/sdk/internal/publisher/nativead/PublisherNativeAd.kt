/*
 * Loads native ads for one placement by passing bid JSON to a loader from createAdLoad, which
 * calls recreateXenossNativeAd with a bid to build a renderer NativeAd. Every rebuild first
 * releases the previous ad's coroutine scope, compose view, controller, ad data and price info. It
 * then stores a fresh MainScope together with the new bid's ad data and price info, which the show
 * listener tracker reads lazily. destroy cancels the loader's own scope and then releases the same
 * per-ad state. Loaded state is taken from the loader.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.ortb.model.AdData
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.PriceInfo
import com.moloco.sdk.internal.publisher.createAdLoad
import com.moloco.sdk.internal.publisher.createAdShowListenerTracker
import com.moloco.sdk.internal.services.AnalyticsObserver
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * An implementation of [NativeAdHandle], which is used to load native ads for the publisher.
 * On creation, it is initialized with the activity and placement name.
 *
 * Once load is called,
 * [recreateXenossNativeAd] method gets called to create and set the Xenoss NativeAd.
 */
internal class PublisherNativeAd(
    private val activity: Activity,
    private val appLifecycleTrackerService: AnalyticsObserver,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    placementName: String,

    // Xenoss Native Ads dependencies
    private val externalLinkHandler: ExternalLinkHandler,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
) : NativeAdHandle {

    // Native Ad Loader.
    private val loaderScope = CoroutineScope(Dispatchers.Main)
    /**
     * The loader gets loaderScope, which runs on the Main dispatcher, so cancelling loaderScope in
     * destroy cancels that scope for the loader.
     */
    private val loader: AdLoad =
        createAdLoad(
            coroutineScope = loaderScope,
            adUnitId = placementName,
            recreateXenossNativeAd = ::recreateXenossNativeAd,
        )

    /**
     * These are vars because the tracker's getAdData and getPriceInfo lambdas read them at call
     * time, and they become null after releaseResources.
     */
    private var adData: AdData? = null
    private var priceInfo: PriceInfo? = null
    private var scope: CoroutineScope? = null
    private var composeView: ComposeView? = null
    private var adController: AdController? = null

    override val isLoaded: Boolean get() = loader.isLoaded

    /**
     * The loader scope is cancelled first, then the per-ad scope and views are released.
     */
    override fun destroy() {
        loaderScope.cancel()
        releaseResources()
        setListener(null)
    }

    /**
     * Shared by destroy and recreateXenossNativeAd. Each field is null-checked or reset, so
     * calling it twice or before any load does nothing harmful.
     */
    private fun releaseResources() {
        disposeView()
        scope?.cancel()
        scope = null
        adData = null
        priceInfo = null
    }

    /**
     * The composition is disposed before the reference is dropped, and the controller is destroyed
     * before being cleared.
     */
    private fun disposeView() {
        composeView?.disposeComposition()
        composeView = null

        adController?.destroy()
        adController = null
    }

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) = loader.load(bidResponseJson, listener)

    private fun recreateXenossNativeAd(bid: Bid): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad {
        // Runs before the new scope is created, so the previous ad's MainScope is cancelled
        // instead of being left running.
        releaseResources()

        val coroutineScope = MainScope()
        this.scope = coroutineScope

        // Kept as a local so the URL lambda fills in this bid's price. A null price is passed on
        // unchanged.
        val bidPrice: Float? = bid.price

        return NativeAd(
            activity = activity,
            adm = bid.adm,
            scope = coroutineScope,
            externalLinkHandler = externalLinkHandler,
        ) { it.substitutePrice(bidPrice) }.also {
            // Runs only after NativeAd is constructed. A bid with lossInfo and price 1.5 yields
            // PriceInfo(lossInfo, 1.5f); a bid without lossInfo or ext leaves priceInfo or adData
            // null.
            adData = bid.ext?.adData
            priceInfo = bid.lossInfo?.let { loss ->
                PriceInfo(
                    lossInfo = loss,
                    bidPrice = bid.price,
                )
            }
            val tracker = appLifecycleTrackerService
            // The getters are lambdas over the fields, so the tracker sees later reassignments and
            // nulls, not the values at this moment.
            createAdShowListenerTracker(
                adShowListener = null,
                appLifecycleTracker = tracker,
                customUserEventBuilderService = customUserEventBuilderService,
                getAdData = { adData },
                getPriceInfo = { priceInfo },
            )
        }
    }

    private fun setListener(listener: NativeAdHandle.NativeAdListener?) {
        // No listener handling yet.
    }
}
