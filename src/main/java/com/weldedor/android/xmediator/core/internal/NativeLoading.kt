/*
 * The per-placement side of native ads (NativeAds): the app's listeners (NativeHandle), what the
 * facade's holders report to (NativeAdsCallbacks), one NativeAdHolder per placement whose AdSession
 * keeps a Native loaded: it retries failed loads and loads the next ad once one is on screen. Also
 * the loaded native ad (LoadedNativeAd), which renders its adapter's views and reports its
 * impression and clicks, and the viewable a Native shows its ads in.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.native_.NativeAd
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.domain.native_.NativeShown
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.api.NativeAds
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** The app's native listeners. */
class NativeHandle : NativeAds.Listener {
    private val listeners = CopyOnWriteArrayList<NativeAds.Listener>()

    fun addListener(listener: NativeAds.Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: NativeAds.Listener) {
        listeners.remove(listener)
    }

    override fun onLoaded(placementId: String, loadResult: LoadResult) = listeners.forEach { it.onLoaded(placementId, loadResult) }
    override fun onFailedToShow(placementId: String, error: ShowError) = listeners.forEach { it.onFailedToShow(placementId, error) }
    override fun onShowed(placementId: String) = listeners.forEach { it.onShowed(placementId) }
    override fun onImpression(placementId: String, impressionData: ImpressionData) =
        listeners.forEach { it.onImpression(placementId, impressionData) }
    override fun onClicked(placementId: String) = listeners.forEach { it.onClicked(placementId) }
}

/** What NativeAds' holders need: where they report (the app's listeners) and the registry their retries wait on. */
class NativeAdsCallbacks(handle: NativeHandle, val adsConfig: AdsConfig) {
    val callbacks: NativeHandle = handle
    val adsRegistry: AdsRegistry get() = ServiceLocator.adsRegistry
}

/** How a native ad is presented: its layout and the app's extra (the show's ad space). */
class PresentationParams(renderConfiguration: NativeRenderConfiguration, extra: String?) {
    val configuration: NativeRenderConfiguration = renderConfiguration
    val customData: String? = extra
}

/** A native placement's ad, its last load result and a show asked for before the ad was ready. */
class NativeAdHolder(val callbacks: NativeHandle, val placementId: String, val adSession: AdSession) : Native.Listener {
    var loadResult: LoadResult? = null
    var showRequested = false
    var presentationParams: PresentationParams? = null
    var container: ViewGroup? = null
    var showError: ShowError? = null

    override fun onLoaded(loadResult: LoadResult) {
        this.loadResult = loadResult
        showError = null
        adSession.autoloadRetryJob.reset()
        callbacks.onLoaded(placementId, loadResult)
        val params = presentationParams
        val container = container
        if (showRequested && params != null && container != null) {
            // The ad has just loaded, so it is shown without another refresh.
            showRequested = false
            adSession.show(container, params.configuration, params.customData, false)
        }
    }

    override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) {
        if (loadResult != null) this.loadResult = loadResult
        adSession.autoloadRetryJob.schedule { adSession.performLoad() }
    }

    override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) {}

    override fun onShowed() {
        callbacks.onShowed(placementId)
        // The next ad loads while this one is on screen.
        adSession.performLoad()
    }

    override fun onImpression(impressionData: ImpressionData) = callbacks.onImpression(placementId, impressionData)

    override fun onClicked() = callbacks.onClicked(placementId)

    override fun onDismissed() {}

    override fun onFailedToShow(showError: ShowError) {
        this.showError = showError
        callbacks.onFailedToShow(placementId, showError)
    }
}

/** What a native placement's AdSession does: it keeps the placement's Native and reports to its holder. */
interface NativeSessionCalls {
    fun isReady(): Boolean
    fun setListener(holder: NativeAdHolder)
    fun performLoad()
    fun show(container: ViewGroup, configuration: NativeRenderConfiguration, extra: String?, forceRefresh: Boolean)
}

/** Builds the placement's Native on the first load. */
class NativeSession(private val dispatcher: CoroutineDispatcher) : NativeSessionCalls {
    private var holder: NativeAdHolder? = null
    private var native: Native? = null

    override fun isReady(): Boolean = native?.isReady() == true

    override fun setListener(holder: NativeAdHolder) {
        this.holder = holder
        native?.listener = holder
    }

    override fun performLoad() {
        val holder = holder ?: return
        val ad = native ?: Native.createFrom(holder.placementId, LogStyle.Simplified, dispatcher).also {
            it.listener = holder
            native = it
        }
        ad.load()
    }

    override fun show(container: ViewGroup, configuration: NativeRenderConfiguration, extra: String?, forceRefresh: Boolean) {
        native?.show(container, configuration, extra.orEmpty(), forceRefresh)
    }
}

/** A native ad the waterfall loaded: shown once, it reports its impression and clicks to the server and the listener. */
class LoadedNativeAd(private val loaded: LoadedAd, private val placementId: String) : NativeAd {
    private var used = false
    private var destroyed = false

    override fun show(
        viewable: ViewGroup,
        configuration: NativeRenderConfiguration,
        customData: String?,
        listener: ShowListener?,
    ): Either<ShowError, NativeShown> {
        if (destroyed) return ShowError.Destroyed.error()
        if (used) return ShowError.AlreadyUsed.error()
        used = true
        val report = mapOf(
            "placement_id" to placementId, "ad_type" to AdType.NATIVE.value, "ad_space" to customData,
            "network" to loaded.networkName, "instance_id" to loaded.instanceId, "waterfall_id" to loaded.loadResult.waterfallId,
        )
        (loaded.adapter as NativeAdapter).render(viewable, configuration, object : AdapterShowListener {
            override fun onShowed() {
                ServiceLocator.reportDispatcher.dispatch("impression", report + ("revenue" to loaded.ecpm / 1000))
                listener?.onImpression(ImpressionData(placementId, customData, loaded.networkName, loaded.instanceId, loaded.ecpm / 1000))
            }

            override fun onClicked() {
                ServiceLocator.reportDispatcher.dispatch("click", report)
                listener?.onClicked()
            }

            override fun onDismissed() {}

            override fun onFailedToShow(reason: String) {
                listener?.onFailedToShow(ShowError.ShowFailed(reason))
            }
        })
        return NativeShown(loaded).success()
    }

    override fun destroy() {
        destroyed = true
        loaded.adapter.destroy()
    }
}

/** The coroutine context a Native loads and shows on. */
class NativeContexts(val context: Lazy<CoroutineContext>)

/** The viewable a Native shows its ads in, inside the app's container. */
class NativeViewHolder {
    var view: ViewGroup? = null
        private set

    fun attach(container: ViewGroup): ViewGroup = NativeViewable(container.context).also {
        container.removeAllViews()
        container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        view = it
    }
}

class NativeViewable(context: Context) : FrameLayout(context), Viewable

/** Renders a refresh strategy into a shown ad's viewable: the next ad replaces it after the interval. */
class NativeRenderer(private val owner: Native) {
    fun render(strategy: RefreshStrategy, viewable: Viewable) = owner.refresh(strategy, viewable)
}
