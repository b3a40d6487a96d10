/*
 * The per-placement side of full-screen ads: AdManager holds a PlacementLoader per placement id,
 * each keeping one AdInstance loaded (autoload), retrying failed loads with backoff while online,
 * and loading the next ad after each show. Events go to the facade's FullScreenHandle through the
 * format's handler.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.entities.ShowParams
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.RewardListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.lastUuidSegment
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.FullscreenListener
import com.weldedor.android.xmediator.core.api.RewardedAds
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The app's listeners of one full-screen format. */
class FullScreenHandle {
    private val listeners = CopyOnWriteArrayList<FullscreenListener>()

    fun addListener(listener: FullscreenListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: FullscreenListener) {
        listeners.remove(listener)
    }

    fun notifyLoaded(placementId: String, loadResult: LoadResult) = listeners.forEach { it.onLoaded(placementId, loadResult) }
    fun notifyShowError(placementId: String, error: ShowError) = listeners.forEach { it.onFailedToShow(placementId, error) }
    fun notifyShowed(placementId: String) = listeners.forEach { it.onShowed(placementId) }
    fun notifyImpression(placementId: String, data: ImpressionData) = listeners.forEach { it.onImpression(placementId, data) }
    fun notifyClicked(placementId: String) = listeners.forEach { it.onClicked(placementId) }
    fun notifyDismissed(placementId: String) = listeners.forEach { it.onDismissed(placementId) }
    fun notifyEarnedReward(placementId: String) =
        listeners.forEach { (it as? RewardedAds.Listener)?.onEarnedReward(placementId) }
}

/** Which format a facade serves, and how its ad events reach the facade's handle. */
abstract class FullscreenHandler(val handle: FullScreenHandle, val adType: AdType) {
    open fun onEarnedReward(placementId: String) {}
}

class InterstitialHandler(handle: FullScreenHandle) : FullscreenHandler(handle, AdType.INTERSTITIAL)

class AppOpenHandler(handle: FullScreenHandle) : FullscreenHandler(handle, AdType.APP_OPEN)

class RewardedHandler(handle: FullScreenHandle) : FullscreenHandler(handle, AdType.REWARDED) {
    override fun onEarnedReward(placementId: String) = handle.notifyEarnedReward(placementId)
}

/** What a placement loader needs: the format's handler, the server config and the waterfall. */
class AdLoaderContext(val handler: FullscreenHandler, val adsConfig: AdsConfig) {
    val orchestrator: WaterfallLoader get() = ServiceLocator.adOrchestratorFactory
}

class AdManager(private val context: AdLoaderContext, adsRegistry: AdsRegistry) {
    /** What InterstitialAds and its siblings build a PlacementLoader from. */
    class Config(val adSpaceConfig: AdLoaderContext, val registry: AdsRegistry)

    val loaders: MutableMap<String, PlacementLoader> = ConcurrentHashMap()
    val config = Config(context, adsRegistry)
    val frequencyCaps: FrequencyCaps get() = ServiceLocator.frequencyCaps

    init {
        // Autoload: every enabled placement of this format starts loading once the config is in.
        context.adsConfig.onReady { config -> config.placementsOf(context.handler.adType).forEach { load(it) } }
    }

    fun isLoading(placementId: String): Boolean = loaders[placementId]?.isLoading() == true

    fun isAnyReady(): Boolean = loaders.values.any { it.adInstance?.isReady() == true }

    /** Starts a loader for the placement; false when it already has one (which keeps loading on its own). */
    fun load(placementId: String): Boolean {
        if (placementId in loaders) return false
        val loader = PlacementLoader(
            adSpaceConfig = context,
            placementId = placementId,
            adSession = AdSession(
                dispatcher = AdapterRegistryHolder.dispatcher,
                autoloadRetryJob = AutoloadRetryJob(
                    coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
                    jobKey = "autoload-retry",
                    sessionId = UUID.randomUUID().lastUuidSegment,
                    registry = config.registry,
                ),
            ),
            registry = config.registry,
        )
        if (loaders.putIfAbsent(placementId, loader) != null) return false
        loader.load()
        return true
    }

    fun show(placementId: String, activity: Activity, params: ShowParams): Either<ShowError, Unit> {
        val loader = loaders[placementId] ?: return ShowError.NotRequested.error()
        return loader.show(activity, params)
    }

    /** Shows the first ready placement; with none ready, Loading if one is loading, else NotRequested. */
    fun showAny(activity: Activity, params: ShowParams): Either<ShowError, Unit> {
        val ready = loaders.values.firstOrNull { it.adInstance?.isReady() == true }
            ?: return (if (loaders.values.any { it.isLoading() }) ShowError.Loading else ShowError.NotRequested).error()
        return ready.show(activity, params)
    }
}

/** Where a placement's loads run, and how its failed loads are retried. */
class AdSession(val dispatcher: CoroutineDispatcher, val autoloadRetryJob: AutoloadRetryJob)

/**
 * Retries a failed autoload after a backoff that doubles from 1 s up to 64 s, waiting first for
 * the device to be online; a successful load resets the backoff.
 */
class AutoloadRetryJob(
    private val coroutineScope: CoroutineScope,
    private val jobKey: String,
    private val sessionId: String,
    private val registry: AdsRegistry,
) {
    private var attempts = 0
    private var job: Job? = null

    fun schedule(block: () -> Unit) {
        val wait = min(1000L shl attempts, 64_000L)
        attempts = min(attempts + 1, 6)
        job?.cancel()
        XMediatorLogger.debug(Category.default) { "[$jobKey:$sessionId] retry in $wait ms" }
        job = coroutineScope.launch {
            delay(wait)
            if (!registry.isConnected()) registry.connectivityChanges().first { it }
            block()
        }
    }

    fun reset() {
        attempts = 0
    }

    fun cancel() {
        job?.cancel()
    }
}

/**
 * Keeps one ad of a placement loaded: loads at start, retries failures, and loads the next ad
 * when one has been shown or failed to show.
 */
class PlacementLoader(
    private val adSpaceConfig: AdLoaderContext,
    val placementId: String,
    private val adSession: AdSession,
    private val registry: AdsRegistry,
) {
    var adInstance: AdInstance? = null
        private set
    val loadResult: LoadResult? get() = adInstance?.loadResult ?: lastResult
    private var lastResult: LoadResult? = null
    private val handler = adSpaceConfig.handler
    private val handle = handler.handle

    fun isLoading(): Boolean = adInstance?.isLoading() == true

    fun load() {
        adInstance?.let { lastResult = it.loadResult }
        val instance = AdInstance(handler.adType, adSpaceConfig.orchestrator, placementId, adSession.dispatcher)
        instance.loadListener = object : LoadListener {
            override fun onLoaded(loadResult: LoadResult) {
                adSession.autoloadRetryJob.reset()
                handle.notifyLoaded(placementId, loadResult)
            }

            override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) {
                // Autoload failures are not the app's to handle: they are retried.
                if (registry.isConnected()) XMediatorLogger.info(Category.default) { "($placementId) autoload failed: $loadError" }
                adSession.autoloadRetryJob.schedule { instance.load(CustomProperties()) }
            }

            override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) {}
        }
        instance.showListener = object : ShowListener {
            override fun onShowed() = handle.notifyShowed(placementId)
            override fun onImpression(impressionData: ImpressionData) = handle.notifyImpression(placementId, impressionData)
            override fun onClicked() = handle.notifyClicked(placementId)
            override fun onDismissed() {
                handle.notifyDismissed(placementId)
                load()
            }

            override fun onFailedToShow(showError: ShowError) {
                // Errors found before the show are the facade's to report.
                if (showError is ShowError.ShowFailed) {
                    handle.notifyShowError(placementId, showError)
                    load()
                }
            }
        }
        instance.rewardListener = object : RewardListener {
            override fun onEarnedReward() = handler.onEarnedReward(placementId)
        }
        adInstance?.destroy()
        adInstance = instance
        instance.load(CustomProperties())
    }

    fun show(activity: Activity, params: ShowParams): Either<ShowError, Unit> =
        adInstance?.tryShow(activity, params) ?: ShowError.NotRequested.error()
}
