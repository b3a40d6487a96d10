/*
 * One native placement of the per-instance API: it loads native ads through the waterfall
 * (NativePerformLoadCoroutine), shows the loaded one in the app's container, inside a viewable of
 * its own (NativeShowCoroutine), and, with a refresh strategy, loads the next ad after the refresh
 * interval and shows it in place of the current one (AutorefreshShowCoroutine). NativeAds keeps one
 * per placement. Loads and shows run on the native's coroutine context, in call order.
 */
package com.drabenex.xmediator.core.api

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.native_.NativeAd
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.domain.native_.NativeShown
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.lastUuidSegment
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.LogSink
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.InitCheck
import com.weldedor.android.xmediator.core.internal.LoadResultMapper
import com.weldedor.android.xmediator.core.internal.LoadedNativeAd
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.NativeContexts
import com.weldedor.android.xmediator.core.internal.NativeRenderer
import com.weldedor.android.xmediator.core.internal.NativeViewHolder
import com.weldedor.android.xmediator.core.internal.PresentationParams
import com.weldedor.android.xmediator.core.internal.RefreshConfig
import com.weldedor.android.xmediator.core.internal.RefreshStrategy
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.Viewable
import com.weldedor.android.xmediator.core.internal.WaterfallLoader
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * loadAd, showAd and refresh all read and write readyAd, shownAd, presentation and loading from
 * coroutines on scope. Loads and shows hold the order mutex, but the refresh job does not.
 */
class Native internal constructor(
    val placementId: String,
    private val orchestrator: WaterfallLoader,
    internal val contexts: NativeContexts,
    internal val logger: LogSink,
) {
    interface Listener : LoadListener, ShowListener

    /** Told which ad an autorefresh put on screen. */
    fun interface AutorefreshListener {
        fun setCurrentAd(ad: NativeAd)
    }

    var listener: Listener? = null
    internal val viewHolder = NativeViewHolder()
    internal var refreshStrategy: RefreshStrategy? = null
    internal val renderer = NativeRenderer(this)

    /**
     * SupervisorJob keeps one failed load or show from cancelling the scope and its other jobs.
     * Only destroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + contexts.context.value)
    /**
     * Serializes load and show coroutines so one finishes before the next begins.
     */
    private val order = Mutex()
    /**
     * The loaded ad waiting to be shown. showAd takes it and clears it, so each loaded ad is shown
     * at most once.
     */
    private var readyAd: NativeAd? = null
    /**
     * The ad on screen. It is destroyed when a later show or refresh replaces it.
     */
    private var shownAd: NativeAd? = null
    /**
     * Configuration and ad space of the last successful show, reused by every refresh.
     */
    private var presentation: PresentationParams? = null
    /**
     * load sets this before launching and loadAd clears it in finally, so a second load() while
     * one is pending is ignored.
     */
    private var loading = false
    /**
     * Only one refresh can be pending, because refresh cancels the previous job before launching a
     * new one.
     */
    private var refreshJob: Job? = null

    fun isReady(): Boolean = readyAd != null

    fun load() {
        if (loading) return log(Level.INFO) { "Load ignored: already loading" }
        loading = true
        scope.launch { order.withLock { NativePerformLoadCoroutine(this@Native)() } }
    }

    /** Shows the loaded ad in the container; forceLoad loads a fresh ad for this presentation first. */
    fun show(container: ViewGroup, configuration: NativeRenderConfiguration, adSpace: String = "", forceLoad: Boolean = false) {
        // show has no pending guard, so every call queues its own show behind the mutex.
        scope.launch { order.withLock { NativeShowCoroutine(this@Native, container, configuration, adSpace, forceLoad)() } }
    }

    fun destroy() {
        // The scope is cancelled first, stopping queued loads and shows and the pending refresh
        // job, and only then are the ads destroyed.
        scope.cancel()
        readyAd?.destroy()
        shownAd?.destroy()
        readyAd = null
        shownAd = null
        viewHolder.view?.removeAllViews()
    }

    internal fun log(level: Level, message: () -> String) = logger.log(level, message)

    internal suspend fun loadAd() {
        log(Level.INFO) { "Load native ad" }
        try {
            // Every load here sends an empty CustomProperties.
            when (val result = orchestrator.load(AdType.NATIVE, placementId, CustomProperties())) {
                is Either.Success -> {
                    // A newer load replaces a ready ad that was never shown, destroying the old
                    // one first.
                    readyAd?.destroy()
                    readyAd = LoadedNativeAd(result.value, placementId)
                    listener?.onLoaded(result.value.loadResult)
                }
                is Either.Error -> listener?.onFailedToLoad(result.error.error, result.error.loadResult)
            }
        } finally {
            // The flag is cleared on success, error, exception or cancellation alike, so one
            // failed load never blocks later ones.
            loading = false
        }
    }

    internal suspend fun showAd(container: ViewGroup, configuration: NativeRenderConfiguration, adSpace: String, forceLoad: Boolean) {
        // Force refresh on present: the ready ad is replaced by a fresh one before it is shown.
        if (forceLoad) loadAd()
        val ad = readyAd ?: return log(Level.WARN) { "Show failed: no ad loaded" }.also {
            // The error is Loading when a load() call is pending (its flag set but its coroutine
            // waiting for the mutex), and NotRequested otherwise.
            listener?.onFailedToShow(if (loading) ShowError.Loading else ShowError.NotRequested)
        }
        // The ad is taken before showing, so a failed show uses it up too, and isReady turns false
        // either way.
        readyAd = null
        val params = PresentationParams(configuration, adSpace.ifEmpty { null })
        when (val result = ad.show(viewHolder.attach(container), configuration, params.customData, listener)) {
            is Either.Success -> {
                log(Level.INFO) { "Show success. { layout: ${configuration.layout} }" }
                // The previous on-screen ad is destroyed only after a successful show, so a failed
                // show leaves it in place.
                shownAd?.destroy()
                shownAd = ad
                presentation = params
                listener?.onShowed()
                handleResult(result.value)
            }
            is Either.Error -> {
                ad.destroy()
                listener?.onFailedToShow(result.error)
            }
        }
    }

    /** A shown ad's result: logged, and with a refresh strategy the next refresh is scheduled. */
    internal fun handleResult(shown: NativeShown) {
        log(Level.DEBUG) { "Showing ${LoadResultMapper.toLoadResult(shown.result)}" }
        val viewable = viewHolder.view as? Viewable ?: return
        refreshStrategy?.let { renderer.render(it, viewable) }
    }

    /** After the refresh interval, loads the next ad and shows it in the viewable in place of the current one. */
    internal fun refresh(strategy: RefreshStrategy, viewable: Viewable) {
        // Only a RefreshConfig carries an interval. Any other strategy, or the lack of a
        // successful show, schedules nothing.
        val interval = (strategy as? RefreshConfig)?.refreshInterval ?: return
        val params = presentation ?: return
        refreshJob?.cancel()
        refreshJob = scope.launch {
            delay(interval)
            // If the holder's view was replaced during the delay, this refresh belongs to an old
            // container and is dropped.
            if (viewHolder.view !== viewable) return@launch
            // Loads outside the order mutex and never touches readyAd or loading, so a refresh
            // neither takes nor replaces the app's ready ad.
            when (val result = orchestrator.load(AdType.NATIVE, placementId, CustomProperties())) {
                is Either.Success -> {
                    // The autorefresh show reports here the ad it put on screen, and the ad shown
                    // before it is destroyed.
                    val current = AutorefreshListener { ad ->
                        shownAd?.destroy()
                        shownAd = ad
                    }
                    AutorefreshShowCoroutine(this@Native, LoadedNativeAd(result.value, placementId), params, current)()
                }
                is Either.Error -> renderer.render(strategy, viewable)
            }
        }
    }

    internal companion object {
        fun createFrom(placementId: String, logStyle: LogStyle, dispatcher: CoroutineDispatcher): Native {
            // Creating a native before XMediator.initialize() throws IllegalStateException.
            if (!InitCheck().isInitialized()) {
                throw IllegalStateException("XMediator has not been initialized yet. Make sure to call XMediator.initialize()")
            }
            AdTracker.tracker.trackCreate(logStyle, placementId, AdType.NATIVE)
            val logger = LogSink(AdType.NATIVE, UUID.randomUUID().lastUuidSegment, placementId)
            return Native(placementId, ServiceLocator.adOrchestratorFactory, NativeContexts(lazyOf(dispatcher)), logger)
        }
    }
}
