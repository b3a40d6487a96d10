/*
 * Drives a single banner placement: it loads an ad through an ad-provider resolver, presents the
 * ad's view inside a view holder, and reloads on retry and refresh timers until the banner is
 * destroyed. A public load call goes through performLoad and internalLoad, which launch a
 * coroutine that resolves a provider and hands the outcome to handleLoadResult. Successes flow
 * through onAdReady, deliverLoad, fillLoad and presentAd, while no-fill and HTTP failures notify
 * the listener and schedule a backoff retry. Each step is guarded by a state machine whose
 * transitions are checked unless skipValidation is set. Mutable state is shared between instance
 * methods and companion helpers that take the banner as a parameter: the current ad instance, the
 * timers, the retry delay and the last custom properties.
 */
package com.drabenex.xmediator.core.api

import android.app.Activity
import android.content.Context
import android.view.View
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.banner.AdSpaceUpdatable
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.firstResponseId
import com.drabenex.xmediator.core.utils.lastUuidSegment
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.LogSink
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdProviderResolver
import com.weldedor.android.xmediator.core.internal.AdRepository
import com.weldedor.android.xmediator.core.internal.AdRequestLoader
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.AdaptiveSizeProvider
import com.weldedor.android.xmediator.core.internal.AdmobAdaptiveSize
import com.weldedor.android.xmediator.core.internal.AdsRegistry
import com.weldedor.android.xmediator.core.internal.AppDisabledError
import com.weldedor.android.xmediator.core.internal.AppVisibility
import com.weldedor.android.xmediator.core.internal.AppVisibilityState
import com.weldedor.android.xmediator.core.internal.BackoffPolicy
import com.weldedor.android.xmediator.core.internal.BannerAdInstance
import com.weldedor.android.xmediator.core.internal.BannerDefaults
import com.weldedor.android.xmediator.core.internal.BannerEvent
import com.weldedor.android.xmediator.core.internal.BannerLoader
import com.weldedor.android.xmediator.core.internal.BannerResult
import com.weldedor.android.xmediator.core.internal.BannerState
import com.weldedor.android.xmediator.core.internal.BannerStateTracker
import com.weldedor.android.xmediator.core.internal.BannerViewHolder
import com.weldedor.android.xmediator.core.internal.CachedAdProvider
import com.weldedor.android.xmediator.core.internal.Clock
import com.weldedor.android.xmediator.core.internal.ConfigStore
import com.weldedor.android.xmediator.core.internal.ConsentDataSource
import com.weldedor.android.xmediator.core.internal.DefaultAdaptiveSize
import com.weldedor.android.xmediator.core.internal.DefaultRefreshStrategy
import com.weldedor.android.xmediator.core.internal.DefaultRetryPolicy
import com.weldedor.android.xmediator.core.internal.DelegatedAdaptiveSize
import com.weldedor.android.xmediator.core.internal.DirectAdLoader
import com.weldedor.android.xmediator.core.internal.DirectAdProvider
import com.weldedor.android.xmediator.core.internal.EventRecorder
import com.weldedor.android.xmediator.core.internal.ExponentialBackoffPolicy
import com.weldedor.android.xmediator.core.internal.HttpRequestError
import com.weldedor.android.xmediator.core.internal.InitCheck
import com.weldedor.android.xmediator.core.internal.LoadErrorBase
import com.weldedor.android.xmediator.core.internal.LoadResultMapper
import com.weldedor.android.xmediator.core.internal.LoadState
import com.weldedor.android.xmediator.core.internal.LoadSuccess
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.MaxWidthSize
import com.weldedor.android.xmediator.core.internal.MrecSizeSpec
import com.weldedor.android.xmediator.core.internal.NoBackoffPolicy
import com.weldedor.android.xmediator.core.internal.NoFillError
import com.weldedor.android.xmediator.core.internal.NoopAdaptiveSize
import com.weldedor.android.xmediator.core.internal.PhoneSizeSpec
import com.weldedor.android.xmediator.core.internal.PlacementDisabledError
import com.weldedor.android.xmediator.core.internal.PlacementKey
import com.weldedor.android.xmediator.core.internal.RefreshConfig
import com.weldedor.android.xmediator.core.internal.RefreshStrategy
import com.weldedor.android.xmediator.core.internal.RefreshTimer
import com.weldedor.android.xmediator.core.internal.RequestFactory
import com.weldedor.android.xmediator.core.internal.RequestInput
import com.weldedor.android.xmediator.core.internal.RequestOutcome
import com.weldedor.android.xmediator.core.internal.RequestReporter
import com.weldedor.android.xmediator.core.internal.ResolveRequest
import com.weldedor.android.xmediator.core.internal.RetryPolicy
import com.weldedor.android.xmediator.core.internal.RetryTimer
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import com.weldedor.android.xmediator.core.internal.ShowListenerAdapter
import com.weldedor.android.xmediator.core.internal.ShownViewable
import com.weldedor.android.xmediator.core.internal.SizeRequest
import com.weldedor.android.xmediator.core.internal.SizeSpec
import com.weldedor.android.xmediator.core.internal.StateMachine
import com.weldedor.android.xmediator.core.internal.TabletSizeSpec
import com.weldedor.android.xmediator.core.internal.ViewContainer
import com.weldedor.android.xmediator.core.internal.Viewable
import com.weldedor.android.xmediator.core.internal.ViewabilityConfiguration

import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Class that provides methods for loading and displaying a simple and personalized banner, as well
 * as providing a way to hook callbacks at various moments in the Ad lifecycle.
 */
class Banner internal constructor(
    val placementId: String,
    internal val uuid: String,
    private val viewContainer: ViewContainer,
    refreshStrategy: RefreshStrategy,
    private val bannerLoader: BannerLoader,
    private val dependencies: ConsentDataSource,
    private val backoffPolicy: BackoffPolicy,
    appVisibility: AppVisibility = AppVisibility(),
    private val requestFactory: RequestFactory,
    private val logger: LogSink,
    private val autorefreshTimerFactory: RefreshTimerFactory = DefaultRefreshTimerFactory(),
    private val autoloadTimerFactory: RefreshTimerFactory = DefaultRefreshTimerFactory(),
    private val networkRetryPolicy: RetryPolicy = DefaultRetryPolicy(),
    private val stateTracker: BannerStateTracker,
    private val clock: Clock = Clock(),
    private val adRepository: AdRepository,
    private val adProviderResolver: AdProviderResolver,
    private val requestLoader: AdRequestLoader,
    private val configStore: ConfigStore,
    private val eventRecorder: EventRecorder,
    private val connectivityMonitor: AdsRegistry = ServiceLocator.adsRegistry,
) {
    /**
     * The ad currently presented. presentAd releases the previous instance before replacing it,
     * destroy releases it and sets it to null, and isReady and the adSpace setter read through it.
     */
    internal var bannerAd: BannerAdInstance? = null

    /**
     * Uncaught coroutine failures in the banner scope and in the timer contexts are logged here
     * instead of propagating.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        XMediatorLogger.error(Category.banner) { "Banner coroutine failed: $throwable" }
    }
    /**
     * Holds the current BannerState. Each transition below asks it for the next state, then either
     * applies that state or reports an invalid transition.
     */
    private val stateMachine = StateMachine { message -> log(Level.DEBUG, message) }
    /**
     * The SupervisorJob keeps one failed child, such as a load job, from cancelling the others,
     * such as the visibility collector. destroy cancels this whole scope, which ends the
     * collectors, the loader observation and any running load.
     */
    private val scope = CoroutineScope(SupervisorJob() + dependencies.user.value + exceptionHandler)

    /**
     * Listener for load and show events.
     */
    var listener: Listener? = null

    /**
     * (Optional) Ad space to load ads in.
     */
    var adSpace: String? = null
        set(value) {
            // Only an ad that is already presented is updated. When bannerAd is null only the
            // backing field changes, and presentAd later copies that value onto the new instance.
            bannerAd?.run {
                session?.adSpace = value

                if (XMediatorToggles.isBannerAdSpaceRealTimeUpdateEnabled) {
                    (adapter as? AdSpaceUpdatable)?.updateAdSpace(value)
                }

                // Inside run this assigns the BannerAdInstance's own adSpace, not the banner
                // property, so the setter does not call itself.
                adSpace = value
            }
            // Stored so that later loads append it as app_ad_space and presentAd can copy it onto
            // new instances.
            field = value
        }

    /**
     * The properties passed to the most recent load. Autoload reloads and backoff retries reuse
     * them.
     */
    private var customProperties = CustomProperties()

    /**
     * destroy sets containerView to null, so reading view after destroy throws. The cast relies on
     * the container being a BannerViewHolder, which createFrom supplies.
     */
    val view: View
        get() = (viewContainer as BannerViewHolder).containerView
            ?: throw IllegalStateException("Failed to get Banner view. Banner is already destroyed.")

    /**
     * Viewable banner, or null if there is none.
     */
    internal val viewable: Viewable?
        get() = (viewContainer as BannerViewHolder).viewable

    /**
     * State the banner is currently in.
     */
    internal val currentState: BannerState
        get() = stateMachine.context.state

    /**
     * Whether a loaded ad is being presented.
     */
    val isReady: Boolean
        get() = bannerAd?.ready ?: false

    /**
     * Together with connected, decides in updateRetryTimerState whether the retry timer may run.
     */
    private var appVisible = true

    /**
     * With network-aware retry off this starts true and is never changed by the connectivity
     * collector, so only app visibility can pause retries.
     */
    private var connected = !XMediatorToggles.isBannerNetworkAwareRetryEnabled || connectivityMonitor.isConnected()

    /**
     * Retry scheduling is paused and resumed on visibility and connectivity changes. It is
     * cancelled at the start of every load and by destroy.
     */
    private val retryTimer = RetryTimer(
        SupervisorJob() + scope.coroutineContext + exceptionHandler,
        "Retry",
        uuid,
    )

    init {
        // Any visibility other than Foreground pauses the retry timer, so retries wait while the
        // app is not in the foreground.
        appVisibility.state
            .onEach { visibility ->
                when (visibility) {
                    AppVisibilityState.Foreground -> {
                        appVisible = true
                        updateRetryTimerState()
                    }
                    else -> {
                        appVisible = false
                        updateRetryTimerState()
                    }
                }
            }
            .launchIn(scope = scope)
        // Connectivity updates are collected only when network-aware retry is enabled. Going
        // online resumes a paused retry timer, but only if the app is also visible.
        if (XMediatorToggles.isBannerNetworkAwareRetryEnabled) {
            connectivityMonitor.connectivityChanges()
                .onEach { isOnline ->
                    connected = isOnline
                    log(Level.DEBUG) { BannerInitMsg.connectivityLogMessage(isOnline) }
                    updateRetryTimerState()
                }
                .launchIn(scope = scope)
        }
        logger.log(Level.INFO) { BannerInitMsg.init(this) }
        // The loader observes this banner for as long as the banner scope lives.
        scope.launch { bannerLoader.observe(this@Banner) }

        // Records the Created state, keeping the tracker's current request and a copy of its
        // tracking data.
        stateTracker.update(
            stateTracker.currentRequest,
            null,
            LoadState.Created,
            stateTracker.trackingData.copy(),
        )
    }

    private fun log(level: Level, message: () -> String) {
        logger.log(level, message)
    }

    /**
     * Runs inside the load coroutine. It returns an Either, which handleLoadResult branches on.
     */
    private suspend fun resolveAdProvider(properties: CustomProperties) =
        adProviderResolver.resolve(ResolveRequest(placementId, properties))

    /**
     * Pauses when the app is hidden, or when network-aware retry is on and the device is offline;
     * otherwise resumes. For example, background plus online pauses, while foreground plus offline
     * with the toggle off resumes.
     */
    private fun updateRetryTimerState() {
        if (!appVisible || (XMediatorToggles.isBannerNetworkAwareRetryEnabled && !connected)) {
            retryTimer.pause()
        } else {
            retryTimer.resume()
        }
    }

    /**
     * Set by resume and cleared by pause. While it is false, forceAutorefresh defers its work
     * through pendingAction.
     */
    private var resumed = false
    /**
     * Holds at most one deferred action. A newer forceAutorefresh overwrites it, and resume runs
     * it and then clears it.
     */
    private var pendingAction: (() -> Unit)? = null

    // Fires the autorefresh now when resumed, otherwise once the banner is resumed.
    private fun forceAutorefresh() {
        // The action is stored before resumed is checked, so a paused banner fires it on the next
        // resume.
        pendingAction = { triggerAutorefresh(this) }
        if (resumed) {
            triggerAutorefresh(this)
            pendingAction = null
        }
    }

    private fun scheduleRefreshTimers(result: BannerResult) {
        // Refresh timers are set only when the network autorefresh configuration toggle is on, or
        // when the SDK of the first response's network is not marked as autorefreshing for this
        // id.
        if (
            XMediatorToggles.isNetworkAutorefreshConfigurationEnabled ||
            !XMediatorToggles.autorefreshNetworkSdkEnabled(result.firstResponseId())
        ) {
            val settings = result.refreshSettings
            // Only a RefreshConfig strategy starts timers. Any other strategy leaves both timers
            // as they were.
            when (val config = settings.strategy) {
                is RefreshConfig -> {
                    val loadInterval = config.loadInterval
                    // Both timers are given the viewable's beingShownFlow, so the cast requires a
                    // ShownViewable. They run on their own SupervisorJob rather than the banner
                    // scope, which is why destroy cancels them explicitly.
                    autoloadTimer = autoloadTimerFactory.create(
                        SupervisorJob() + dependencies.user.value + exceptionHandler,
                        "NewAutoload",
                        uuid,
                        (viewable as ShownViewable).beingShownFlow,
                    )
                    // When the autoload timer expires it starts a new load with the last custom
                    // properties. A timer that has already expired triggers that load at once.
                    autoloadTimer?.run {
                        val balancedAction = { reloadWithLastProperties(this@Banner) }
                        if (expired) {
                            balancedAction()
                        }
                        onExpired = balancedAction
                    }
                    autoloadTimer?.start(loadInterval)
                    autorefreshTimer?.cancel()
                    autorefreshTimer = autorefreshTimerFactory.create(
                        SupervisorJob() + dependencies.user.value + exceptionHandler,
                        "NewAutorefresh",
                        uuid,
                        (viewable as ShownViewable).beingShownFlow,
                    )
                    // The autorefresh timer's default expiry action only cancels the timer.
                    // deliverLoad replaces onExpired with the presentation of a newly loaded ad,
                    // so an ad delivered before expiry waits until the timer fires.
                    autorefreshTimer?.run {
                        val balancedAction = { cancelAutorefresh(this@Banner) }
                        if (expired) {
                            balancedAction()
                        }
                        onExpired = balancedAction
                    }
                    // For example, with a loadInterval of 20 and a refreshInterval of 30 in the
                    // same units, the next ad starts loading at 20 and is presented when the 30
                    // timer expires.
                    autorefreshTimer?.start(config.refreshInterval)
                }
                else -> {}
            }
        }
    }

    /**
     * Created by scheduleRefreshTimers after each filled load. The companion helpers read and
     * replace onExpired on these timers.
     */
    private var autorefreshTimer: RefreshTimer? = null
    private var autoloadTimer: RefreshTimer? = null

    /**
     * Destroys the Banner object unloading any ad loaded into it. The destroyed banner's
     * views are removed and its timers and pending work are cancelled.
     */
    fun destroy() {
        logger.log(Level.INFO) { BannerInitMsg.destroyMessage }
        val event = BannerEvent.Destroy
        val context = stateMachine.context
        // With skipValidation the teardown runs in any state. Otherwise it runs only if the state
        // machine accepts Destroy, and an invalid transition leaves everything in place.
        if (context.skipValidation) {
            // Cancelling the scope first stops the collectors, the loader observation and any load
            // in progress. The views are then emptied and the holder references cleared.
            scope.cancel()
            (viewContainer as BannerViewHolder).run {
                shimmerView?.removeAllViews()
                containerView?.removeAllViews()
                shimmerView = null
                containerView = null
            }
            retryTimer.cancel()
            autorefreshTimer?.cancel()
            autoloadTimer?.cancel()
            stateTracker.reset(null)
            // false is passed as the network-refresh flag here, unlike the release done for
            // refreshBannerByNetwork, which passes true.
            bannerAd?.release(false)
            bannerAd = null
        } else {
            context.state.next(event)?.let {
                context.state = it
                scope.cancel()
                (viewContainer as BannerViewHolder).run {
                    shimmerView?.removeAllViews()
                    containerView?.removeAllViews()
                    shimmerView = null
                    containerView = null
                }
                retryTimer.cancel()
                autorefreshTimer?.cancel()
                autoloadTimer?.cancel()
                stateTracker.reset(null)
                bannerAd?.release(false)
                bannerAd = null
            } ?: context.onInvalidTransition(context.state, event)
        }
    }

    /**
     * Only the latest load runs, because internalLoad cancels the previous job before launching a
     * new one.
     */
    private var loadJob: Job? = null
    /**
     * Delay for the next retry; null means the policy's initial delay is used. Non-automatic loads
     * reset it, and applyRetryDelay grows it.
     */
    private var retryDelayMs: Int? = null

    /**
     * Requests the Banner to load a new ad and display it. The loading will
     * run in a background thread, once loaded a callback will be called to
     * the listener with the proper result.
     *
     * @param properties (Optional) Custom properties. Thought for server side information.
     */
    internal fun performLoad(properties: CustomProperties = CustomProperties()) {
        // While the current ad's session has an active minimum duration, a new load is refused and
        // only logged. The listener is not called.
        if (XMediatorToggles.isBannerMinimumDurationEnabled) {
            val alreadyLoading = bannerAd?.session?.minimumDuration
            if (alreadyLoading != null && alreadyLoading.isActive()) {
                XMediatorLogger.info(Category.banner) { BannerInitMsg.alreadyLoadingMessage }
                return
            }
        }
        // Force autorefresh timer fresh-cycle before load if enabled
        if (XMediatorToggles.isBannerManualLoadForceAutorefreshEnabled) {
            // Marks the autorefresh timer expired, so an ad from this load is presented as soon as
            // it is delivered instead of waiting for the refresh interval.
            forceAutorefresh()
        }
        internalLoad(
            isAutomatic = false,
            properties = properties,
            isManualLoad = true,
        )
    }

    /**
     * Presents a banner whose view the network refreshed by itself.
     */
    internal fun refreshBannerByNetwork(adapter: BannerAdapter, result: BannerResult) {
        // No presentation action is passed, so the view in the holder is not replaced. The
        // previous instance is released with the network-refresh flag set.
        presentAd(this, adapter, result, isNetworkRefresh = true)
    }

    /**
     * Resumes the banner timers and runs a pending autorefresh, if any.
     */
    internal fun resume() {
        logger.log(Level.INFO) { BannerInitMsg.visibleMessage }
        resumed = true
        // The pending autorefresh runs before the timers resume, so a deferred forced refresh
        // takes effect first.
        pendingAction?.invoke()
        pendingAction = null
        autoloadTimer?.resume()
        autorefreshTimer?.resume()
    }

    /**
     * Requests the Banner to load a new ad and display it. The loading will
     * run in a background thread, once loaded a callback will be called to
     * the listener with the proper result.
     *
     * @param properties (Optional) Custom properties. Thought for server side information.
     *
     * @see Banner.Listener
     */
    @JvmOverloads
    fun load(properties: CustomProperties = CustomProperties()) {
        // Only public load calls are tracked. Timer-driven loads go straight to internalLoad.
        AdTracker.tracker.trackLoad(LogStyle.Advanced, placementId, AdType.BANNER)

        performLoad(properties)
    }

    /**
     * Pauses the banner timers while the banner view is hidden.
     */
    internal fun pause() {
        logger.log(Level.INFO) { BannerInitMsg.hiddenMessage }
        // Clearing resumed makes a later forceAutorefresh wait for the next resume.
        resumed = false
        autoloadTimer?.pause()
        autorefreshTimer?.pause()
    }

    internal fun notifyAlreadyUsed() {
        logger.log(Level.WARN) { BannerInitMsg.alreadyUsedMessage }
        // Reported with a null load result and no change to the state machine.
        listener?.onFailedToLoad(LoadError.AlreadyUsed, null)
    }

    private fun internalLoad(
        isAutomatic: Boolean,
        properties: CustomProperties,
        isManualLoad: Boolean,
    ) {
        // isManualLoad only chooses the log wording. isAutomatic marks a backoff retry and keeps
        // the grown retry delay.
        logLoadCall(isManualLoad, isAutomatic)
        val event = BannerEvent.Load
        val context = stateMachine.context
        // With skipValidation the load always starts. Otherwise the state machine must accept
        // Load; if it does not, only the invalid transition is reported.
        if (context.skipValidation) {
            // This start time feeds clock.elapsed in deliverLoad, which becomes the impression's
            // timeToShow.
            clock.loadStartedAt = clock.timeSource.now()
            // The previous load job, any scheduled retry and the autoload timer are cancelled, so
            // they do not trigger another load on top of this one.
            loadJob?.cancel()
            retryTimer.cancel()
            autoloadTimer?.cancel()
            if (!isAutomatic) {
                retryDelayMs = null
            }
            customProperties = properties
            // app_ad_space is added only to the request copy, while customProperties keeps the
            // caller's map, so each reload adds the ad space current at that time. For example,
            // properties {a=1} with adSpace top send {a=1, app_ad_space=top}. An existing
            // app_ad_space key is overwritten.
            val finalProperties = adSpace?.let {
                CustomProperties(properties.getAll() + ("app_ad_space" to it))
            } ?: properties
            loadJob = scope.launch {
                // The Loading state is recorded inside the coroutine, just before the provider is
                // resolved.
                stateTracker.update(
                    stateTracker.currentRequest,
                    null,
                    LoadState.Loading,
                    stateTracker.trackingData.copy(),
                )
                val result = resolveAdProvider(finalProperties)
                handleLoadResult(result)
            }
        } else {
            context.state.next(event)?.let {
                context.state = it
                clock.loadStartedAt = clock.timeSource.now()
                loadJob?.cancel()
                retryTimer.cancel()
                autoloadTimer?.cancel()
                if (!isAutomatic) {
                    retryDelayMs = null
                }
                customProperties = properties
                val finalProperties = adSpace?.let {
                    CustomProperties(properties.getAll() + ("app_ad_space" to it))
                } ?: properties
                loadJob = scope.launch {
                    stateTracker.update(
                        stateTracker.currentRequest,
                        null,
                        LoadState.Loading,
                        stateTracker.trackingData.copy(),
                    )
                    val result = resolveAdProvider(finalProperties)
                    handleLoadResult(result)
                }
            } ?: context.onInvalidTransition(context.state, event)
        }
    }

    private fun logLoadCall(isManual: Boolean, isAutomatic: Boolean) {
        // For example, a backoff retry logs "automatically (retry fired)", while a public load
        // logs "manually" with no suffix.
        val origin = if (isManual) "manually" else "automatically"
        val retry = if (isAutomatic) " (retry fired)" else ""
        logger.log(Level.INFO) { BannerInitMsg.loadCallMessage(origin, retry) }
    }

    private fun handleLoadResult(either: Either<LoadErrorBase, LoadSuccess>) {
        // A success that has a view goes to onAdReady. A success without a view, a no fill and an
        // HTTP error all end in scheduleRetry. App-disabled and placement-disabled errors only
        // notify the listener and schedule nothing.
        when (either) {
            is Either.Success -> {
                val data = either.value
                resolveAdapter(data).let { adapter ->
                    adapter.view?.let {
                        onAdReady(data.result(), adapter, it)
                    } ?: run {
                        logger.log(Level.INFO) {
                            BannerInitMsg.notAdapterMessage(adapter)
                        }

                        // A missing view is treated as a NoFill transition. The request is
                        // reported with outcome MissingView, but the listener is not told.
                        val event = BannerEvent.NoFill
                        val context = stateMachine.context
                        if (context.skipValidation) {
                            // A fresh request tracker is created for this result, tagged with the
                            // current ad space and finished immediately.
                            val tracker = requestFactory.create(
                                RequestInput(data.result()),
                                null,
                            )
                            tracker.setAdSpace(adSpace)
                            tracker.finish(RequestOutcome.MissingView)
                            scheduleRetry()
                        } else {
                            context.state.next(event)?.let {
                                context.state = it
                                val tracker = requestFactory.create(
                                    RequestInput(data.result()),
                                    null,
                                )
                                tracker.setAdSpace(adSpace)
                                tracker.finish(RequestOutcome.MissingView)
                                scheduleRetry()
                            } ?: context.onInvalidTransition(context.state, event)
                        }
                    }
                }
            }
            is Either.Error -> {
                when (val error = either.error) {
                    is AppDisabledError -> {
                        handleLoadError(LoadError.AppDisabled)
                    }
                    is NoFillError -> {
                        handleNoFill(error)
                        scheduleRetry()
                    }
                    is PlacementDisabledError -> {
                        handleLoadError(LoadError.PlacementDisabled)
                    }
                    is HttpRequestError -> {
                        handleRequestFailed(error)
                        scheduleRetry()
                    }
                }
            }
        }
    }

    private fun scheduleRetry() {
        // Retries are scheduled only under ExponentialBackoffPolicy. With NoBackoffPolicy a failed
        // load schedules no retry.
        if (backoffPolicy is ExponentialBackoffPolicy) {
            // When the device is offline, the timer is paused before the retry is scheduled, so
            // the retry waits until the connectivity collector resumes it.
            if (XMediatorToggles.isBannerNetworkAwareRetryEnabled && !connectivityMonitor.isConnected()) {
                logger.log(Level.INFO) { BannerInitMsg.offlineRetryMessage }
                connected = false
                retryTimer.pause()
            }
            val base = backoffPolicy.initialDelayMs
            // For example, with an initial delay of 1000 ms, a multiplier of 2.0 and a maximum of
            // 5000 ms, consecutive failures wait 1000, 2000, 4000, 5000 and 5000 ms. This works
            // because applyRetryDelay stores the next delay before each retry load.
            val durationMs = retryDelayMs ?: base
            logger.log(Level.DEBUG) { BannerInitMsg.retryScheduledMessage(durationMs, this@Banner) }
            retryTimer.schedule(durationMs) { applyRetryDelay(this@Banner, durationMs) }
        }
    }

    private fun handleNoFill(error: NoFillError) {
        logger.log(Level.INFO) { BannerInitMsg.noFillMessage }
        logger.log(Level.DEBUG) { BannerInitMsg.noFillLogMessage(error) }

        val event = BannerEvent.NoFill
        val context = stateMachine.context
        // The listener gets NoFill together with the mapped load result. With validation on, an
        // invalid NoFill transition returns before the listener is called.
        if (context.skipValidation) {
            listener?.onFailedToLoad(
                LoadError.NoFill,
                LoadResultMapper.toLoadResult(error.result),
            )
        } else {
            val next = context.state.next(event)
            if (next == null) {
                context.onInvalidTransition(context.state, event)
                return
            }
            context.state = next
            listener?.onFailedToLoad(
                LoadError.NoFill,
                LoadResultMapper.toLoadResult(error.result),
            )
        }
    }

    private fun handleRequestFailed(error: HttpRequestError) {
        logger.log(Level.INFO) { BannerInitMsg.requestFailedLogMessage(error) }

        val event = BannerEvent.RequestFailed
        val context = stateMachine.context
        // An HttpRequestError is reported as RequestFailed carrying the error's cause, with no
        // load result.
        if (context.skipValidation) {
            listener?.onFailedToLoad(
                LoadError.RequestFailed(error.cause),
                null,
            )
        } else {
            val next = context.state.next(event)
            if (next == null) {
                context.onInvalidTransition(context.state, event)
                return
            }
            context.state = next
            listener?.onFailedToLoad(
                LoadError.RequestFailed(error.cause),
                null,
            )
        }
    }

    private fun handleLoadError(e: LoadError) {
        logger.log(Level.INFO) { BannerInitMsg.loadFailedLogMessage(e) }

        // AppDisabled and PlacementDisabled both move the state machine with the RequestFailed
        // event, while passing their own LoadError to the listener.
        val event = BannerEvent.RequestFailed
        val context = stateMachine.context
        if (context.skipValidation) {
            listener?.onFailedToLoad(e, null)
        } else {
            val next = context.state.next(event)
            if (next == null) {
                context.onInvalidTransition(context.state, event)
                return
            }
            context.state = next
            listener?.onFailedToLoad(e, null)
        }
    }

    private fun resolveAdapter(success: LoadSuccess): BannerAdapter {
        logger.log(Level.DEBUG) { BannerInitMsg.consumingAdapterMessage }
        // The cast throws if the loadable is not a BannerAdapter.
        return success.loadable() as BannerAdapter
    }

    /**
     * Notify about a successful incoming banner. It is presented right away, or when the
     * running autorefresh timer expires.
     */
    internal fun deliverLoad(result: BannerResult, adapter: BannerAdapter, view: View) {
        // elapsed is taken at delivery, before any wait for the autorefresh timer, and is later
        // passed on as timeToShow.
        val elapsed = clock.elapsed()
        val balancedAction = { fillLoad(this, result, adapter, view, elapsed) }
        // Without an autorefresh timer, as on the first load, the ad is presented at once. With a
        // timer, the presentation becomes its onExpired action, and it also runs immediately if
        // the timer has already expired.
        autorefreshTimer?.run {
            if (expired) {
                balancedAction()
            }
            onExpired = balancedAction
        } ?: balancedAction()
    }

    private fun refreshBannerView(
        result: BannerResult,
        adapter: BannerAdapter,
        view: View,
        elapsed: Long,
    ) {
        // The load is tracked before presentation. attachView runs inside presentAd, after the new
        // instance exists.
        stateTracker.trackLoaded(uuid, result)

        presentAd(this, adapter, result, timeToShow = elapsed) {
            attachView(this@Banner, view)
        }
    }

    private fun onAdReady(result: BannerResult, adapter: BannerAdapter, view: View) {
        logger.log(Level.INFO) { BannerInitMsg.loadedLogMessage(result) }
        logger.log(Level.DEBUG) { BannerInitMsg.loadResultMessage(result) }

        // Logging happens here, while delivery may be held back by the autorefresh timer.
        deliverLoad(result, adapter, view)
    }

    /**
     * Fixed sizes are singletons. Only Adaptive carries maxWidth, which createFrom turns into a
     * MaxWidthSize spec.
     */
    sealed class Size(
        val width: Int,
        val height: Int,
        internal val maxWidth: Int? = null,
    ) {
        /** `320x50` */
        object Phone : Size(width = 320, height = 50)

        /** `728x90` */
        object Tablet : Size(width = 728, height = 90)

        /** `300x250` */
        object Mrec : Size(width = 300, height = 250)

        /** Size computed for the device, optionally limited to a maximum width. */
        class Adaptive(
            width: Int,
            height: Int,
            maxWidth: Int?,
        ) : Size(width, height, maxWidth) {
            companion object {
                @JvmStatic
                @JvmOverloads
                fun create(context: Context, maxWidth: Int? = null): Size {
                    val registry = ServiceLocator.mediationRegistry
                    // With adaptive banners disabled, NoopAdaptiveSize is used. Otherwise a toggle
                    // picks AdmobAdaptiveSize or DefaultAdaptiveSize, and the result is wrapped in
                    // DelegatedAdaptiveSize when delegated sizing is on. The returned Size is
                    // whatever the provider gives for maxWidth.
                    val provider: AdaptiveSizeProvider = if (!XMediatorToggles.adaptiveBannerEnabled) {
                        NoopAdaptiveSize()
                    } else {
                        val base: AdaptiveSizeProvider = if (XMediatorToggles.isAdaptiveBannerAdmobV2Enabled) {
                            AdmobAdaptiveSize(context)
                        } else {
                            DefaultAdaptiveSize(context)
                        }
                        if (XMediatorToggles.adaptiveBannerDelegatedSize) {
                            DelegatedAdaptiveSize(context, registry, base)
                        } else {
                            base
                        }
                    }
                    return provider.sizeFor(maxWidth)
                }
            }
        }

        /**
         * For example, Phone prints "Phone 320x50", and an Adaptive of 360x56 with no limit prints
         * "Adaptive 360x56 maxWidth=null".
         */
        override fun toString(): String {
            var s = "${this::class.simpleName} ${width}x$height"
            if (this is Adaptive) s += " maxWidth=$maxWidth"
            return s
        }

    }

    /**
     * The show callbacks and onNetworkImpression default to no-ops, so implementers do not need to
     * override them.
     */
    interface Listener : LoadListener, ShowListener {
        fun onNetworkImpression(data: LoadResult) {}

        override fun onShowed() {}
        override fun onDismissed() {}
        override fun onFailedToShow(error: ShowError) {}
    }

    companion object {

        /**
         * Message texts for the banner's logs. The function forms are built only when the lazy log
         * lambdas run.
         */
        internal object BannerInitMsg {
            fun createdMessage(banner: Banner) = "Banner created for waterfall: ${banner.placementId}"

            const val destroyMessage: String = "Called Banner#destroy()"

            fun loadCallMessage(origin: String, retry: String) = "Called Banner#load() $origin$retry"

            const val alreadyUsedMessage: String = "Cannot perform load. Banner already used."

            const val noFillMessage: String = "Banner No Fill"

            const val hiddenMessage: String =
                "Banner view hidden. Pausing banner."

            const val alreadyLoadingMessage: String =
                "Banner is already loaded and waiting to finish. Skipping load."

            const val notShownMessage: String =
                "Banner loaded but view is not shown."

            const val visibleMessage: String =
                "Banner view visible. Resuming banner."

            const val offlineRetryMessage: String =
                "Retry scheduling paused because device is offline. " +
                    "Waiting for connectivity before retrying."

            fun loadResultMessage(result: BannerResult) = "Banner Loaded - Result: $result"

            const val consumingAdapterMessage: String = "Consuming BannerAdapter"

            /**
             * Reads connectivity when the message is built, which can differ from the connected
             * field.
             */
            fun retryScheduledMessage(durationMs: Int, banner: Banner) =
                "Scheduling retry in $durationMs ms " +
                    "(connected=${banner.connectivityMonitor.isConnected()})"

            const val connectedMessage: String = "Retry connectivity changed: online=true"

            const val disconnectedMessage: String = "Retry connectivity changed: online=false"

            fun connectivityLogMessage(isOnline: Boolean): String {
                return if (isOnline) connectedMessage else disconnectedMessage
            }

            fun notAdapterMessage(bannerAdapter: BannerAdapter) =
                "Adapter: $bannerAdapter  is not a BannerAdapter, or its bannerView is null"

            fun refreshViewMessage(result: BannerResult) = "(lid:${result.loadInfo.id}) Refresh banner view"

            fun init(banner: Banner) = createdMessage(banner)

            fun loadedLogMessage(result: BannerResult) =
                "(lid:${result.loadInfo.id}) Banner Loaded - ${result.description()}"

            fun noFillLogMessage(error: NoFillError) = "Banner No Fill - Result: ${error.result}"

            fun requestFailedLogMessage(error: HttpRequestError) =
                "Banner Request Failed - Http error: ${error.cause.message}"

            fun loadFailedLogMessage(error: LoadError) = "Banner Load Failed - Error: ${error.message}"
        }

        @JvmStatic
        @JvmOverloads
        fun create(
            activity: Activity,
            placementId: String,
            size: Size,
            unusedFlag: Boolean = false,
            unusedSecondFlag: Boolean = false,
        ): Banner {
            // Only placementId and size are passed on. The activity and both flags do not affect
            // the banner.
            return create(placementId, size)
        }

        @JvmStatic
        fun create(placementId: String, size: Size): Banner {
            return createFrom(placementId, size, LogStyle.Advanced)
        }

        internal fun createFrom(placementId: String, size: Size, logStyle: LogStyle): Banner {
            // Throws IllegalStateException before anything is built if XMediator is not
            // initialized.
            if (!InitCheck().isInitialized()) {
                throw IllegalStateException("XMediator has not been initialized yet. Make sure to call XMediator.initialize()")
            }
            val type = AdType.BANNER
            AdTracker.tracker.trackCreate(logStyle, placementId, type)
            // An Adaptive size falls back to Phone when adaptive banners are disabled, so the size
            // spec below only maps Adaptive when the feature is on.
            val bannerSize = if (size is Size.Adaptive && !XMediatorToggles.adaptiveBannerEnabled) {
                Size.Phone
            } else {
                size
            }
            // The last segment of a random UUID identifies this banner to its logger, state
            // tracker, reporter and timers.
            val uuid = UUID.randomUUID().lastUuidSegment
            val logger = LogSink(type, uuid, placementId)
            val stateTracker = ServiceLocator.createStateTracker(placementId, type, uuid)
            // Disabling exponential backoff selects NoBackoffPolicy, under which scheduleRetry
            // does nothing.
            val backoffPolicy = if (XMediatorToggles.bannerExponentialBackoffDisabled) {
                NoBackoffPolicy
            } else {
                BannerDefaults.backoffPolicy
            }
            val application = ServiceLocator.application()
            val viewHolder = BannerViewHolder(application, bannerSize)
            val refreshStrategy = DefaultRefreshStrategy
            val bannerLoader = BannerLoader()
            val dependencies = ServiceLocator.consentDataSource.value
            val requestSource = ServiceLocator.requestSource.value
            val requestInfo = ServiceLocator.requestInfo.value
            val reportDispatcher = ServiceLocator.reportDispatcher
            val reporter = RequestReporter(uuid, placementId, type, reportDispatcher)
            val requestFactory = RequestFactory(type, stateTracker, requestSource, requestInfo, reporter)
            val adRepository = ServiceLocator.adRepository.value
            val providerFactory = ServiceLocator.adProviderFactory.value
            val sizeSpec: SizeSpec = when (bannerSize) {
                Size.Phone -> PhoneSizeSpec
                Size.Tablet -> TabletSizeSpec
                Size.Mrec -> MrecSizeSpec
                is Size.Adaptive -> MaxWidthSize(bannerSize.maxWidth)
            }
            val sizeRequest = SizeRequest(sizeSpec)
            val placementLists = BannerDefaults.placementLists.forSize(sizeRequest)
            // A placement listed for this size, matched as a PlacementKey with both flags false,
            // uses a cache shared per size request. Every other placement gets a direct loader
            // built from the adapter context.
            val adProviderResolver: AdProviderResolver =
                if ((placementLists.primary + placementLists.secondary).contains(PlacementKey(placementId, false, false))) {
                    val cache = providerFactory.cacheRegistry.cacheFor(sizeRequest)
                    CachedAdProvider(cache, sizeRequest, providerFactory.consentDataSource)
                } else {
                    val adapterContext = providerFactory.adapterContext
                    val loader = DirectAdLoader(
                        adapterContext.application,
                        adapterContext.adapterFactory,
                        sizeRequest,
                        adapterContext.adRepository,
                        adapterContext.consentDataSource,
                    )
                    DirectAdProvider(loader, sizeRequest)
                }
            val requestLoader = AdRequestLoader(ServiceLocator.providerRegistry.value)
            val configStore = ServiceLocator.configStore.value
            val eventRecorder = ServiceLocator.eventRecorder.value
            val adsRegistry = ServiceLocator.adsRegistry
            return Banner(
                placementId = placementId,
                uuid = uuid,
                viewContainer = viewHolder,
                refreshStrategy = refreshStrategy,
                bannerLoader = bannerLoader,
                dependencies = dependencies,
                backoffPolicy = backoffPolicy,
                requestFactory = requestFactory,
                logger = logger,
                stateTracker = stateTracker,
                adRepository = adRepository,
                adProviderResolver = adProviderResolver,
                requestLoader = requestLoader,
                configStore = configStore,
                eventRecorder = eventRecorder,
                connectivityMonitor = adsRegistry,
            )
        }

        private fun triggerAutorefresh(banner: Banner) {
            // Marks the timer expired and runs its current onExpired before cancelling. A held
            // presentation therefore runs now, and a later deliverLoad sees expired and presents
            // at once.
            banner.autorefreshTimer?.run {
                expired = true
                onExpired?.invoke()
                cancel()
            }
        }

        private fun cancelAutorefresh(banner: Banner) {
            // Default expiry action of the autorefresh timer until deliverLoad replaces it.
            banner.autorefreshTimer?.run { cancel() }
        }

        private fun reloadWithLastProperties(banner: Banner) {
            // Reload from the autoload timer. It is not automatic, so retryDelayMs resets and the
            // next failure waits only the initial delay.
            banner.internalLoad(
                isAutomatic = false,
                properties = banner.customProperties,
                isManualLoad = false,
            )
        }

        private fun applyRetryDelay(banner: Banner, durationMs: Int) {
            // Grows the delay before reloading, capped at maxDelayMs. The cast holds because
            // scheduleRetry schedules this only under ExponentialBackoffPolicy. For example, 3000
            // ms with a multiplier of 1.5 and a 4000 ms cap stores 4000 rather than 4500.
            val booleanPolicy = banner.backoffPolicy as ExponentialBackoffPolicy
            banner.retryDelayMs = minOf((durationMs * booleanPolicy.multiplier).toInt(), booleanPolicy.maxDelayMs)
            banner.internalLoad(
                isAutomatic = true,
                properties = banner.customProperties,
                isManualLoad = false,
            )
        }

        private fun attachView(banner: Banner, view: View) {
            (banner.viewContainer as BannerViewHolder).run {
                // The new view replaces everything in shimmerView. A banner view that is not shown
                // is only logged, and banner.view throws if the banner was destroyed.
                shimmerView?.removeAllViews()
                shimmerView?.addView(view)

                if (!banner.view.isShown) {
                    banner.logger.log(Level.DEBUG) { BannerInitMsg.notShownMessage }
                }
            }
        }

        private fun fillLoad(
            banner: Banner,
            result: BannerResult,
            adapter: BannerAdapter,
            view: View,
            elapsed: Long,
        ) {
            val machine = banner.stateMachine
            val context = machine.context
            // With validation on, the ad is presented only if the state machine accepts Fill. The
            // view is then refreshed and the refresh timers rescheduled for the next cycle.
            if (context.skipValidation) {
                banner.logger.log(Level.INFO) { BannerInitMsg.refreshViewMessage(result) }
                banner.refreshBannerView(result, adapter, view, elapsed)
                banner.scheduleRefreshTimers(result)
            } else {
                context.state.next(BannerEvent.Fill)?.let {
                    context.state = it
                    banner.logger.log(Level.INFO) { BannerInitMsg.refreshViewMessage(result) }
                    banner.refreshBannerView(result, adapter, view, elapsed)
                    banner.scheduleRefreshTimers(result)
                } ?: context.onInvalidTransition(context.state, BannerEvent.Fill)
            }
        }

        private fun presentAd(
            banner: Banner,
            adapter: BannerAdapter,
            result: BannerResult,
            timeToShow: Long? = null,
            isNetworkRefresh: Boolean = false,
            performPresentation: (() -> Unit)? = null,
        ) {
            // The flag tells the old instance whether it is being released for a network-side
            // refresh.
            banner.bannerAd?.release(isNetworkRefresh)
            val viewable = banner.viewable
            val balancedAction = { performPresentation?.invoke() }
            banner.bannerAd = BannerAdInstance(
                banner,
                adapter,
                viewable,
                result,
                banner.logger,
                banner.requestFactory,
                banner.stateTracker,
                banner.networkRetryPolicy,
                banner.configStore,
                banner.adRepository,
                banner.requestLoader,
                banner.eventRecorder,
            )
            // The view is attached before ready is set and onLoaded fires, so the listener already
            // sees the new view in place.
            balancedAction()
            banner.bannerAd?.run {
                ready = true
                AdTracker.tracker.trackCall(
                    LogStyle.Simplified,
                    this.result.placementId,
                    this.result.adType,
                    isReady = true,
                )

                this.banner.listener?.onLoaded(LoadResultMapper.toLoadResult(this.result))

                this.adapter.setShowListener(
                    ShowListenerAdapter(
                        this.banner,
                        this,
                        this.result,
                        this.logger,
                        this.configStore,
                    ),
                )

                // timeToShow is the elapsed load time from deliverLoad, and it is null for network
                // refreshes. shownAt and the show timer start at presentation.
                val impression = requestTracker
                impression.timeToShow = timeToShow
                impression.shownAt = impression.clock.now()
                impression.showTimer.start()

                onShown()

                // When the missing-impression toggle is on, handleMissingImpression takes over,
                // and the ad space copy and the notifyImpression call below are skipped.
                if (XMediatorToggles.bannerNetworkMissingImpression) {
                    handleMissingImpression(requestTracker)
                } else {
                    // Copies the banner's current ad space onto the new session, the adapter and
                    // the instance, as the adSpace setter does for later changes.
                    val finalAdSpace = this.banner.adSpace
                    session?.adSpace = finalAdSpace

                    if (XMediatorToggles.isBannerAdSpaceRealTimeUpdateEnabled) {
                        (this.adapter as? AdSpaceUpdatable)?.updateAdSpace(finalAdSpace)
                    }

                    this.adSpace = finalAdSpace

                    // The impression is notified here unless the result uses the impression
                    // callback and the adapter is network-impression aware. In that case it is not
                    // notified at this point.
                    if (!(this.result.useImpressionCallback(this.configStore) &&
                        this.adapter.networkImpressionAware)
                    ) {
                        notifyImpression()
                    }
                }
            }
        }
    }
}

/*
 * Decides whether a banner should use the impression callback. It looks up the banner's
 * viewability configuration in ConfigStore, logs that configuration at debug level under the
 * banner category, and returns its useImpressionCallback flag.
 */

/**
 * String concatenation renders the configuration through its toString, so a null argument
 * shows as the text null.
 */
fun describeViewabilityConfiguration(viewabilityConfiguration: ViewabilityConfiguration?): String {
    return "ViewabilityConfiguration from service " + viewabilityConfiguration
}

internal fun BannerResult.useImpressionCallback(configServiceV2: ConfigStore): Boolean {
    // May be null, and that decides whether the lookup uses only the ad type or also the
    // serving network, adapter and placement.
    val bannerWaterfallData = waterfallData
    // Without waterfall data only the ad type is used to look up the configuration
    val viewabilityConfig = if (bannerWaterfallData != null) configServiceV2.viewabilityConfigurationFor(adType, bannerWaterfallData.source.networkId, bannerWaterfallData.adapterName, bannerWaterfallData.source.placementId) else configServiceV2.viewabilityConfigurationFor(adType)
    // The logger gets a function over the captured configuration, so the message text is only
    // built if the logger invokes it.
    XMediatorLogger.debug(Category.banner) { describeViewabilityConfiguration(viewabilityConfig) }
    return viewabilityConfig.useImpressionCallback
}
