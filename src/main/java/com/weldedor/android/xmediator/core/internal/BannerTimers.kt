/*
 * Banner internals I: the banner's state machine, its clock, the refresh and retry timers with
 * their backoff, the sizes a banner asks networks for, and the view holder whose viewable tells
 * whether the banner is on screen. App visibility comes from the app's activities.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.domain.banner.AppVisibilityLifecycleObserver
import com.drabenex.xmediator.core.domain.banner.BannerSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

enum class BannerEvent { Load, Fill, NoFill, RequestFailed, Destroy }

/** A destroyed banner accepts nothing; a load may start in any other state. */
enum class BannerState {
    Created, Loading, Showing, Failed, Destroyed;

    fun next(event: BannerEvent): BannerState? = when {
        this == Destroyed -> null
        event == BannerEvent.Destroy -> Destroyed
        event == BannerEvent.Load -> Loading
        this != Loading -> null
        event == BannerEvent.Fill -> Showing
        else -> Failed
    }
}

class StateContext(var state: BannerState, val skipValidation: Boolean, private val log: (() -> String) -> Unit) {
    fun onInvalidTransition(state: BannerState, event: BannerEvent) = log { "Invalid transition: $event in state $state" }
}

class StateMachine(skipValidation: Boolean = false, log: (() -> String) -> Unit) {
    val context = StateContext(BannerState.Created, skipValidation, log)
}

class TimeSource {
    fun now(): Long = SystemClock.uptimeMillis()
}

class Clock(val timeSource: TimeSource = TimeSource()) {
    var loadStartedAt: Long = 0L

    fun now(): Long = timeSource.now()

    fun elapsed(): Long = now() - loadStartedAt
}

sealed interface BackoffPolicy

object NoBackoffPolicy : BackoffPolicy

class ExponentialBackoffPolicy(val initialDelayMs: Int, val multiplier: Double, val maxDelayMs: Int) : BackoffPolicy

/** How often a network may be asked again for a shown ad's events. */
open class RetryPolicy(val maxAttempts: Int)

class DefaultRetryPolicy : RetryPolicy(3)

interface RefreshStrategy

object DefaultRefreshStrategy : RefreshStrategy

/** The next ad loads after loadInterval ms on screen and replaces the shown one after refreshInterval ms. */
class RefreshConfig(val loadInterval: Long, val refreshInterval: Long) : RefreshStrategy

class RefreshSettings(val strategy: RefreshStrategy)

data class PlacementKey(val placementId: String, val prebid: Boolean, val cached: Boolean)

class PlacementLists(val primary: List<PlacementKey>, val secondary: List<PlacementKey>) {
    fun forSize(size: SizeRequest): PlacementLists = this
}

object BannerDefaults {
    val backoffPolicy: BackoffPolicy = ExponentialBackoffPolicy(initialDelayMs = 5_000, multiplier = 2.0, maxDelayMs = 60_000)
    val refreshSettings = RefreshSettings(RefreshConfig(loadInterval = 25_000, refreshInterval = 30_000))
    const val minimumDurationMs = 10_000L

    /** Placements served from a shared per-size cache; none unless the config lists them. */
    val placementLists = PlacementLists(emptyList(), emptyList())
}

/**
 * Counts down only while its flow says the ad is visible and it is not paused; time spent hidden
 * or paused does not count. When the time is up it marks itself expired and runs onExpired.
 */
class RefreshTimer(context: CoroutineContext, private val name: String, private val uuid: String, visible: Flow<Boolean>) {
    private val scope = CoroutineScope(context)
    private val running = MutableStateFlow(true)
    private val countable = visible.combine(running) { shown, run -> shown && run }
    private var job: Job? = null
    private var remainingMs = 0L
    private var generation = 0

    var expired = false
    var onExpired: (() -> Unit)? = null

    fun start(intervalMs: Long) {
        job?.cancel()
        expired = false
        remainingMs = intervalMs
        generation++
        job = scope.launch { countable.collectLatest { if (it && !expired) countDown() } }
    }

    private suspend fun countDown() {
        val startedAt = SystemClock.uptimeMillis()
        val startedGeneration = generation
        try {
            delay(remainingMs)
            remainingMs = 0
            expired = true
            onExpired?.invoke()
        } finally {
            if (!expired && startedGeneration == generation) remainingMs -= SystemClock.uptimeMillis() - startedAt
        }
    }

    fun pause() {
        running.value = false
    }

    fun resume() {
        running.value = true
    }

    fun cancel() {
        job?.cancel()
    }

    override fun toString() = "RefreshTimer($name, $uuid, remaining=$remainingMs ms, expired=$expired)"
}

/** Runs one scheduled action after a delay that does not run down while paused. */
class RetryTimer(context: CoroutineContext, private val name: String, private val uuid: String) {
    private val timer = RefreshTimer(context, name, uuid, MutableStateFlow(true))

    fun schedule(durationMs: Int, action: () -> Unit) {
        timer.onExpired = action
        timer.start(durationMs.toLong())
    }

    fun pause() = timer.pause()

    fun resume() = timer.resume()

    fun cancel() = timer.cancel()
}

enum class AppVisibilityState { Foreground, Background }

/** Whether the app is in the foreground: its activities' pauses and resumes, as one state flow. */
class AppVisibility(application: Application = ServiceLocator.application()) {
    val state: StateFlow<AppVisibilityState> = callbackFlow<AppVisibilityState> {
        val callback = AppVisibilityLifecycleObserver(this)
        val activities = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = callback.onResume()
            override fun onActivityPaused(activity: Activity) = callback.onPause()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(activities)
        awaitClose { application.unregisterActivityLifecycleCallbacks(activities) }
    }.stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Main), SharingStarted.Eagerly, AppVisibilityState.Foreground)
}

enum class AdDisplayState { Shown, Hidden }

interface ViewContainer

interface Viewable

/** The banner's own view: it reports whether it is on screen (attached, and it and its parents visible). */
class ShownViewable(context: Context) : FrameLayout(context), Viewable {
    private val shown = MutableStateFlow(AdDisplayState.Hidden)
    val beingShownFlow: StateFlow<AdDisplayState> = shown

    private fun update() {
        shown.value = if (isShown) AdDisplayState.Shown else AdDisplayState.Hidden
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        update()
    }

    // Called for this view's and its ancestors' visibility changes.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isAttachedToWindow) update()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shown.value = AdDisplayState.Hidden
    }
}

sealed class SizeSpec(val width: Int, val height: Int)
object PhoneSizeSpec : SizeSpec(320, 50)
object TabletSizeSpec : SizeSpec(728, 90)
object MrecSizeSpec : SizeSpec(300, 250)
class MaxWidthSize(val maxWidth: Int?) : SizeSpec(maxWidth ?: 320, 50)

data class SizeRequest(val spec: SizeSpec) {
    val bannerSize: BannerSize get() = BannerSize(spec.width, spec.height)
}

/**
 * containerView is what the app places; the ad's view goes into shimmerView, which keeps the
 * banner's size in pixels.
 */
class BannerViewHolder(context: Context, size: Banner.Size) : ViewContainer {
    var containerView: ViewGroup? = ShownViewable(context)
    var shimmerView: ViewGroup? = FrameLayout(context)
    val viewable: Viewable? get() = containerView as? Viewable

    init {
        val metrics = context.resources.displayMetrics
        fun px(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
        containerView?.addView(shimmerView, FrameLayout.LayoutParams(px(size.width), px(size.height)))
    }
}

interface AdaptiveSizeProvider {
    fun sizeFor(maxWidth: Int?): Banner.Size
}

class NoopAdaptiveSize : AdaptiveSizeProvider {
    override fun sizeFor(maxWidth: Int?): Banner.Size = Banner.Size.Phone
}

/** The screen's width in dp (or maxWidth if smaller), with a height of about a sixth of the screen's, 50 to 90 dp. */
class DefaultAdaptiveSize(private val context: Context) : AdaptiveSizeProvider {
    override fun sizeFor(maxWidth: Int?): Banner.Size {
        val configuration = context.resources.configuration
        val width = minOf(configuration.screenWidthDp, maxWidth ?: Int.MAX_VALUE)
        val height = (configuration.screenHeightDp * 0.15).toInt().coerceIn(50, 90)
        return Banner.Size.Adaptive(width, height, maxWidth)
    }
}

/** Anchored adaptive sizing (the v2 toggle); computed locally, the same way as DefaultAdaptiveSize. */
class AdmobAdaptiveSize(context: Context) : AdaptiveSizeProvider by DefaultAdaptiveSize(context)

/** Lets the mediated networks size the banner; none of the registered networks does, so the base decides. */
class DelegatedAdaptiveSize(
    private val context: Context,
    private val registry: MediationRegistry,
    private val base: AdaptiveSizeProvider,
) : AdaptiveSizeProvider by base
