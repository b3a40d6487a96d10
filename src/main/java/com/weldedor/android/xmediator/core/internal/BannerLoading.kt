/*
 * Banner internals II: how a banner finds its ad (the provider resolver over the waterfall), the
 * load outcomes, the presented ad (BannerAdInstance) with its show events, the request tracking
 * reported to the ad server, and the per-placement facade's parts (BannerHandle, BannerProvider,
 * BannerEntry).
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.useImpressionCallback
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.LoadableAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.LogSink
import com.weldedor.android.xmediator.core.api.BannerAds
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The ways a resolve can fail: app disabled, placement disabled, no fill (carrying the waterfall's
 * result), or a failed request.
 */
sealed class LoadErrorBase
object AppDisabledError : LoadErrorBase()
object PlacementDisabledError : LoadErrorBase()
class NoFillError(val result: BannerResult) : LoadErrorBase()
class HttpRequestError(val cause: HttpError) : LoadErrorBase()

/**
 * A filled load: the banner's result together with the adapter that filled it.
 */
class LoadSuccess(private val result: BannerResult, private val adapter: LoadableAdapter) {
    fun result(): BannerResult = result
    fun loadable(): LoadableAdapter = adapter
}

/**
 * Both overloads return the load result each type already stores.
 */
object LoadResultMapper {
    fun toLoadResult(result: BannerResult): LoadResult = result.loadResult
    fun toLoadResult(result: LoadedAd): LoadResult = result.loadResult
}

class ResolveRequest(val placementId: String, val properties: CustomProperties)

interface AdProviderResolver {
    suspend fun resolve(request: ResolveRequest): Either<LoadErrorBase, LoadSuccess>
}

/** Loads a banner through the waterfall (the mediation networks' adapters) at the requested size. */
class DirectAdLoader(
    private val application: Application,
    private val adapterFactory: WaterfallLoader,
    private val sizeRequest: SizeRequest,
    private val adRepository: AdRepository,
    private val consentDataSource: ConsentDataSource,
) {
    /**
     * On success, pairs the BannerResult with the filling adapter. Disabled app and placement
     * errors and request failures map one to one. Any other error becomes NoFillError when the
     * waterfall returned a load result, and otherwise an Unexpected HttpError carrying the error's
     * message.
     */
    suspend fun load(request: ResolveRequest): Either<LoadErrorBase, LoadSuccess> =
        when (val result = adapterFactory.load(AdType.BANNER, request.placementId, request.properties, sizeRequest.bannerSize)) {
            is Either.Success -> LoadSuccess(BannerResult.from(result.value.loadResult, result.value), result.value.adapter).success()
            is Either.Error -> when (val error = result.error.error) {
                LoadError.AppDisabled -> AppDisabledError.error()
                LoadError.PlacementDisabled -> PlacementDisabledError.error()
                is LoadError.RequestFailed -> HttpRequestError(error.cause).error()
                else -> result.error.loadResult?.let { NoFillError(BannerResult.from(it, null)).error() }
                    ?: HttpRequestError(HttpError.Unexpected(error.message)).error()
            }
        }
}

class DirectAdProvider(private val loader: DirectAdLoader, private val sizeRequest: SizeRequest) : AdProviderResolver {
    override suspend fun resolve(request: ResolveRequest) = loader.load(request)
}

/** One loader shared by the banners of a size. */
class AdCache(val loader: DirectAdLoader)

class CacheRegistry(private val adapterContext: AdapterContext) {
    private val caches = ConcurrentHashMap<SizeRequest, AdCache>()

    /**
     * One loader per SizeRequest, looked up by its equality. Kotlin's getOrPut on a concurrent map
     * may build a loader twice under a race, but every caller gets the instance stored first.
     */
    fun cacheFor(size: SizeRequest): AdCache = caches.getOrPut(size) {
        with(adapterContext) { AdCache(DirectAdLoader(application, adapterFactory, size, adRepository, consentDataSource)) }
    }
}

class CachedAdProvider(
    private val cache: AdCache,
    private val sizeRequest: SizeRequest,
    private val consentDataSource: ConsentDataSource,
) : AdProviderResolver {
    /**
     * Every banner of this size loads through the same shared loader.
     */
    override suspend fun resolve(request: ResolveRequest) = cache.loader.load(request)
}

class AdapterContext(
    val application: Application,
    val adapterFactory: WaterfallLoader,
    val adRepository: AdRepository,
    val consentDataSource: ConsentDataSource,
)

class AdProviderFactory(val adapterContext: AdapterContext) {
    val consentDataSource = adapterContext.consentDataSource
    val cacheRegistry = CacheRegistry(adapterContext)
}

/** The banner ads on screen, by request id, so that one is never presented twice. */
class AdRepository {
    /**
     * Entries are added in onShown and removed in release, keyed by the load's id.
     */
    val presented = ConcurrentHashMap<String, BannerResult>()
}

class ProviderRegistry

class AdRequestLoader(val providerRegistry: ProviderRegistry)

class ViewabilityConfiguration(val useImpressionCallback: Boolean) {
    override fun toString() = "ViewabilityConfiguration(useImpressionCallback=$useImpressionCallback)"
}

/** Settings the config gives per ad type and network; the impression callback only when the config names the network. */
object ConfigStore {
    /**
     * Network ids for which the impression callback is enabled.
     */
    val impressionCallbackNetworks = CopyOnWriteArraySet<String>()

    /**
     * Always answers false, whatever the ad type.
     */
    fun viewabilityConfigurationFor(adType: AdType) = ViewabilityConfiguration(false)

    /**
     * True only when the network id is in the set; the adapter name and placement do not affect
     * the answer.
     */
    fun viewabilityConfigurationFor(adType: AdType, networkId: String, adapterName: String, placementId: String) =
        ViewabilityConfiguration(networkId in impressionCallbackNetworks)
}

enum class LoadState { Created, Loading, Loaded, Shown }

/**
 * A data class, so copy is used to change only the uuid or the ad space.
 */
data class TrackingData(val placementId: String, val adType: AdType, val uuid: String, val adSpace: String? = null)

/** The banner's current request and load state, for logs and the debugging suite. */
class BannerStateTracker(placementId: String, adType: AdType, uuid: String) {
    private val category = com.drabenex.xmediator.core.utils.logging.Category("BannerState")
    var currentRequest: RequestTracker? = null
        private set
    var trackingData = TrackingData(placementId, adType, uuid)
        private set
    var state = LoadState.Created
        private set

    /**
     * Replaces the request, state and data together, then logs, for example "[id] Loaded", or
     * "[id] Created" followed by the error when there is one.
     */
    fun update(request: RequestTracker?, error: LoadError?, state: LoadState, data: TrackingData) {
        currentRequest = request
        this.state = state
        trackingData = data
        com.drabenex.xmediator.core.utils.logging.XMediatorLogger.debug(category) { "[${data.uuid}] $state${error?.let { " $it" } ?: ""}" }
    }

    /**
     * Keeps the current request and tracking data, changing only the uuid.
     */
    fun trackLoaded(uuid: String, result: BannerResult) =
        update(currentRequest, null, LoadState.Loaded, trackingData.copy(uuid = uuid))

    /**
     * Keeps the tracking data while returning the state to Created with the given request.
     */
    fun reset(request: RequestTracker?) = update(request, null, LoadState.Created, trackingData)
}

class RequestSource(val origin: String = "sdk")

class RequestInfo(val sdkVersion: String = AdServerClient.SDK_VERSION)

class RequestReporter(
    private val uuid: String,
    private val placementId: String,
    private val adType: AdType,
    private val reportDispatcher: ReportDispatcher,
) {
    /**
     * Each report carries the uuid, placement and ad type; in a Map plus, keys in data override
     * those.
     */
    fun report(event: String, data: Map<String, Any?>) =
        reportDispatcher.dispatch(event, mapOf("uuid" to uuid, "placement_id" to placementId, "ad_type" to adType.value) + data)
}

class RequestInput(val result: BannerResult)

enum class RequestOutcome { MissingView, Shown, NotShown }

class ShowTimer(private val clock: Clock) {
    var startedAt: Long? = null
        private set

    /**
     * startedAt stays null until start runs, and finish then reports no shown time.
     */
    fun start() {
        startedAt = clock.now()
    }
}

/** One banner request from fill to release: its ad space, how long it took to show and how it ended. */
class RequestTracker(
    private val input: RequestInput,
    private val source: RequestSource,
    private val info: RequestInfo,
    private val reporter: RequestReporter,
    val clock: Clock = Clock(),
) {
    private var adSpace: String? = null
    var timeToShow: Long? = null
    var shownAt: Long? = null
    val showTimer = ShowTimer(clock)

    fun setAdSpace(adSpace: String?) {
        this.adSpace = adSpace
    }

    /**
     * The network and instance ids are null when the result has no waterfall data. Entries in data
     * override the base fields on a key clash.
     */
    fun report(event: String, data: Map<String, Any?> = emptyMap()) = reporter.report(
        event,
        mapOf(
            "waterfall_id" to input.result.loadInfo.id, "ad_space" to adSpace, "source" to source.origin,
            "sdk_version" to info.sdkVersion, "network" to input.result.waterfallData?.source?.networkId,
            "instance_id" to input.result.waterfallData?.source?.placementId,
        ) + data,
    )

    fun finish(outcome: RequestOutcome) {
        // For example, a show started at 1000 and finished at 4500 reports shown_ms 3500.
        val shownFor = showTimer.startedAt?.let { clock.now() - it }
        report("banner_request", mapOf("outcome" to outcome.name, "time_to_show" to timeToShow, "shown_ms" to shownFor))
    }
}

class RequestFactory(
    private val adType: AdType,
    private val stateTracker: BannerStateTracker,
    private val requestSource: RequestSource,
    private val requestInfo: RequestInfo,
    private val reporter: RequestReporter,
) {
    /**
     * Builds a new tracker for every request.
     */
    fun create(input: RequestInput, previous: RequestTracker?): RequestTracker =
        RequestTracker(input, requestSource, requestInfo, reporter)
}

/** While active (for minimumDurationMs after the show), a shown ad is not replaced by a manual load. */
class MinimumDuration(private val clock: Clock, private val durationMs: Long) {
    /**
     * The window starts when this object is created, which in onShown is the moment of the show.
     */
    private val startedAt = clock.now()

    /**
     * For example, created at 5000 with a 10000 ms duration, it is active until 15000; at exactly
     * 15000 it is no longer active.
     */
    fun isActive(): Boolean = clock.now() - startedAt < durationMs
}

class BannerSession(var adSpace: String?, val minimumDuration: MinimumDuration?)

/** The ad a banner presents: its adapter and view, its request, impression and release. */
class BannerAdInstance(
    val banner: Banner,
    val adapter: BannerAdapter,
    val viewable: Viewable?,
    val result: BannerResult,
    val logger: LogSink,
    requestFactory: RequestFactory,
    private val stateTracker: BannerStateTracker,
    private val retryPolicy: RetryPolicy,
    val configStore: ConfigStore,
    private val adRepository: AdRepository,
    private val requestLoader: AdRequestLoader,
    private val eventRecorder: EventRecorder,
) {
    var ready = false
    var adSpace: String? = null
    /**
     * Created once per instance, so every event of this ad reports under the same request.
     */
    val requestTracker: RequestTracker = requestFactory.create(RequestInput(result), stateTracker.currentRequest)
    var session: BannerSession? = null
        private set
    private var impressed = false

    fun onShown() {
        // Each show opens a new session, which restarts the minimum-duration window.
        session = BannerSession(adSpace, MinimumDuration(requestTracker.clock, BannerDefaults.minimumDurationMs))
        adRepository.presented[result.loadInfo.id] = result
        stateTracker.update(requestTracker, null, LoadState.Shown, stateTracker.trackingData.copy(adSpace = banner.adSpace))
        eventRecorder.record("shown ${result.loadInfo.id}")
        logger.log(Level.INFO) { "Banner shown: ${result.description()}" }
    }

    /** Counts the impression once, reports it and tells the banner's listener. */
    fun notifyImpression() {
        // Guards against counting twice; the network's callback and handleMissingImpression can
        // both reach this method.
        if (impressed) return
        impressed = true
        val source = result.waterfallData?.source
        // Revenue per impression is the eCPM divided by 1000; an eCPM of 2.5 gives 0.0025, and a
        // missing eCPM gives 0.0.
        val revenue = (result.waterfallData?.ecpm ?: 0.0) / 1000
        // The ad space is set before reporting so that the impression event carries it.
        requestTracker.setAdSpace(adSpace)
        requestTracker.report("impression", mapOf("revenue" to revenue))
        eventRecorder.record("impression ${result.loadInfo.id}")
        banner.listener?.onImpression(
            ImpressionData(result.placementId, adSpace, source?.networkId.orEmpty(), source?.placementId.orEmpty(), revenue),
        )
    }

    /** With the missing-impression toggle on, an adapter that never reports its impression gets it counted now. */
    fun handleMissingImpression(tracker: RequestTracker) {
        // Adapters that report their own impression are left to onShowed.
        if (!adapter.networkImpressionAware) notifyImpression()
    }

    fun onClicked() {
        requestTracker.report("click")
        eventRecorder.record("click ${result.loadInfo.id}")
    }

    /** On a network refresh the network keeps its view and adapter; otherwise the adapter is destroyed. */
    fun release(isNetworkRefresh: Boolean) {
        // The outcome is Shown only if an impression was counted, and NotShown otherwise.
        ready = false
        adRepository.presented.remove(result.loadInfo.id)
        requestTracker.finish(if (impressed) RequestOutcome.Shown else RequestOutcome.NotShown)
        if (!isNetworkRefresh) adapter.destroy()
    }
}

/** Passes the network's events for a presented banner to the banner's listener. */
class ShowListenerAdapter(
    private val banner: Banner,
    private val instance: BannerAdInstance,
    private val result: BannerResult,
    private val logger: LogSink,
    private val configStore: ConfigStore,
) : AdapterShowListener {
    /** The network counted its impression. */
    override fun onShowed() {
        // The network's impression is always forwarded. The SDK's own impression is counted only
        // when the config enables the callback for this network and the adapter reports
        // impressions, or when the missing-impression toggle is on.
        logger.log(Level.DEBUG) { "Network impression (lid:${result.loadInfo.id})" }
        banner.listener?.onNetworkImpression(LoadResultMapper.toLoadResult(result))
        if ((result.useImpressionCallback(configStore) && instance.adapter.networkImpressionAware) ||
            XMediatorToggles.bannerNetworkMissingImpression
        ) {
            instance.notifyImpression()
        }
    }

    override fun onClicked() {
        logger.log(Level.INFO) { "Banner clicked (lid:${result.loadInfo.id})" }
        instance.onClicked()
        banner.listener?.onClicked()
    }

    override fun onDismissed() {
        banner.listener?.onDismissed()
    }

    override fun onFailedToShow(reason: String) {
        logger.log(Level.WARN) { "Banner failed to show: $reason" }
        banner.listener?.onFailedToShow(ShowError.ShowFailed(reason))
    }
}

/** Watches the banner's view: on screen the banner runs, off screen it pauses. */
class BannerLoader {
    /**
     * Suspends for as long as the flow is collected. It returns at once if the view is not a
     * ShownViewable or has no flow.
     */
    suspend fun observe(banner: Banner) {
        (banner.viewable as? ShownViewable)?.beingShownFlow?.collect {
            // Any state other than Shown pauses the banner.
            if (it == AdDisplayState.Shown) banner.resume() else banner.pause()
        }
    }
}

/** The facade's listeners; every banner's events reach all of them. */
class BannerHandle : BannerAds.Listener {
    /**
     * A set, so the same listener added twice is called once; the copy-on-write set lets a
     * listener be removed during a callback.
     */
    private val listeners = CopyOnWriteArraySet<BannerAds.Listener>()

    fun addListener(listener: BannerAds.Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BannerAds.Listener) {
        listeners.remove(listener)
    }

    override fun onLoaded(placementId: String, result: LoadResult) = listeners.forEach { it.onLoaded(placementId, result) }

    override fun onFailedToLoad(placementId: String, error: LoadError, result: LoadResult?) =
        listeners.forEach { it.onFailedToLoad(placementId, error, result) }

    override fun onClicked(placementId: String) = listeners.forEach { it.onClicked(placementId) }

    override fun onImpression(placementId: String, data: ImpressionData) = listeners.forEach { it.onImpression(placementId, data) }
}

class BannerProvider(handle: BannerHandle) {
    val listener: BannerAds.Listener = handle
}

/** A placement's banner in the facade: it listens to the banner and keeps its last load result. */
class BannerEntry(private val listener: BannerAds.Listener, val placementId: String, val banner: Banner) {
    var loadResult: LoadResult? = null
        private set

    init {
        // Replaces any listener the banner already had, so the entry is the only one receiving its
        // events.
        banner.listener = object : Banner.Listener {
            override fun onLoaded(loadResult: LoadResult) {
                // The result is stored before forwarding, so a listener that reads the entry sees
                // the new result.
                this@BannerEntry.loadResult = loadResult
                listener.onLoaded(placementId, loadResult)
            }

            // A failed load keeps the last successful result.
            override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) =
                listener.onFailedToLoad(placementId, loadError, loadResult)

            // Prebidding results are not passed on to the facade.
            override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) {}

            override fun onImpression(impressionData: ImpressionData) = listener.onImpression(placementId, impressionData)

            override fun onClicked() = listener.onClicked(placementId)
        }
    }
}
