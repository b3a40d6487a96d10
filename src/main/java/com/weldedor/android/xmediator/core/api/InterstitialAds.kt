/*
 * Sends interstitial calls to a shared AdManager, which holds one PlacementLoader per placement id
 * and handles showing and frequency capping. internalLoad creates and starts the loader for an id
 * once. The public load starts no request: it tracks the call and, with the resend toggle on,
 * replays a result that is still ready. The show overloads differ only in how ShowParams is built
 * and in whether one placement or any ready placement is shown. Each failure is logged by
 * severity, sent to the listeners' notifyShowError, and then passed to error().
 */
package com.weldedor.android.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.entities.ShowParams
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.lastUuidSegment
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdManager
import com.weldedor.android.xmediator.core.internal.AdSession
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.AdapterRegistryHolder
import com.weldedor.android.xmediator.core.internal.AutoloadRetryJob
import com.weldedor.android.xmediator.core.internal.FullScreenHandle
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.PlacementLoader
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds no state of its own. Loaders, readiness and caps are read from manager on every call, so
 * instances that share a manager see the same placements.
 */
public class InterstitialAds internal constructor(
    private val listeners: FullScreenHandle,
    private val manager: AdManager,
) {
    /**
     * Add a new listener to the already registered listeners
     */
    public fun addListener(listener: Listener) {
        XMediatorLogger.debug(Category.InterstitialAds) { addListenerMessage() }
        listeners.addListener(listener)
    }

    /**
     * Remove the provided listener
     */
    public fun removeListener(listener: Listener) {
        XMediatorLogger.debug(Category.InterstitialAds) { removeListenerMessage() }
        listeners.removeListener(listener)
    }

    /**
     * Loads an ad for the provided placement
     */
    public fun load(placementId: String) {
        XMediatorLogger.info(Category.InterstitialAds) { loadMessage(placementId) }
        AdTracker.tracker.trackLoad(logStyle = LogStyle.Simplified, placementId = placementId, adType = AdType.INTERSTITIAL)
        // The replay is skipped while manager reports the placement as loading. A placement with
        // no loader, no ad instance or an instance that is not ready also yields null, and nothing
        // is sent.
        if (!manager.isLoading(placementId) && XMediatorToggles.isResendLoadCallbackEnabled) {
            // Only resend the load result of a placement whose ad is still ready
            val loadResult = manager.loaders[placementId]
                ?.takeIf { it.adInstance?.isReady() ?: false }
                ?.loadResult
            if (loadResult != null) {
                listeners.notifyLoaded(placementId, loadResult)
            }
        }
    }

    /**
     * Returns true if there's any ad of the specific placement to be displayed, false otherwise
     */
    public fun isReady(placementId: String): Boolean {
        // Readiness comes from the loader's current ad instance, so an unknown id or a loader with
        // no instance reports false.
        val isReady = manager.loaders[placementId]?.adInstance?.isReady() ?: false
        XMediatorLogger.info(Category.InterstitialAds) { isReadyMessage(placementId, isReady) }
        AdTracker.tracker.trackResult(
            logStyle = LogStyle.Simplified,
            placementId = placementId,
            adType = AdType.INTERSTITIAL,
            isReady = isReady
        )
        return isReady
    }

    /**
     * Returns true if there's any ad loaded to be displayed, false otherwise
     */
    public fun isReady(): Boolean {
        // Tracked with a null placementId because the question covers no single placement.
        val isReady = manager.isAnyReady()
        XMediatorLogger.info(Category.InterstitialAds) { isAnyReadyMessage(isReady) }
        AdTracker.tracker.trackResult(
            logStyle = LogStyle.Simplified,
            placementId = null,
            adType = AdType.INTERSTITIAL,
            isReady = isReady
        )
        return isReady
    }

    /**
     * Returns true if the interstitial ad space is capped, false otherwise
     */
    public fun isAdSpaceCapped(placementId: String): Boolean {
        // Capped when the frequency-cap check returns at least one capped space, with placementId
        // as the key. For example, cappedSpaces [s] gives true and an empty list gives false.
        val isCapped = manager.frequencyCaps.check(AdType.INTERSTITIAL, placementId).cappedSpaces.isNotEmpty()
        XMediatorLogger.info(Category.InterstitialAds) { isAdSpaceCappedMessage(placementId, isCapped) }
        // The capped flag is reported through the isReady argument of trackCall.
        AdTracker.tracker.trackCall(
            logStyle = LogStyle.Simplified,
            placementId = placementId,
            adType = AdType.INTERSTITIAL,
            isReady = isCapped
        )
        return isCapped
    }

    /**
     * Shows a fullscreen ad for the provided placement
     */
    public fun show(
        placementId: String,
        activity: Activity,
    ) {
        XMediatorLogger.info(Category.InterstitialAds) { showMessage(placementId) }
        // ShowParams.fromAdSpace(null) shows the placement with no ad space. On failure the order
        // is: log, notify listeners, then error(). For example, ShowError.Loading is logged at
        // info and still reaches notifyShowError.
        when (val result = manager.show(placementId, activity, ShowParams.fromAdSpace(null))) {
            is Either.Success -> result.value.success()
            is Either.Error -> {
                logShowError(placementId, result.error)
                listeners.notifyShowError(placementId, result.error)
                result.error.error()
            }
        }
    }

    /**
     * Shows a fullscreen ad for the provided placement
     */
    @Suppress("ForbiddenComment")
    public fun show(
        placementId: String,
        activity: Activity,
        params: ShowParams,
    ) {
        XMediatorLogger.info(Category.InterstitialAds) { showParamsMessage(placementId, params) }
        // The caller's params are passed to the manager unchanged.
        when (val result = manager.show(placementId, activity, params)) {
            is Either.Success -> result.value.success()
            is Either.Error -> {
                logShowError(placementId, result.error)
                listeners.notifyShowError(placementId, result.error)
                result.error.error()
            }
        }
    }

    /**
     * Shows a fullscreen ad for the provided placement and ad space
     */
    public fun show(
        placementId: String,
        activity: Activity,
        adSpace: String,
    ) {
        XMediatorLogger.info(Category.InterstitialAds) { showAdSpaceMessage(placementId, adSpace) }
        // The ad space string is wrapped through ShowParams.fromAdSpace before showing.
        when (val result = manager.show(placementId, activity, ShowParams.fromAdSpace(adSpace))) {
            is Either.Success -> result.value.success()
            is Either.Error -> {
                logShowError(placementId, result.error)
                listeners.notifyShowError(placementId, result.error)
                result.error.error()
            }
        }
    }

    /**
     * Shows a fullscreen ad for any of ready placements
     */
    public fun show(
        activity: Activity,
        params: ShowParams,
    ) {
        XMediatorLogger.info(Category.InterstitialAds) { showAnyParamsMessage(params) }
        // The manager chooses among the ready placements. On error no placement was chosen, so
        // logs and listeners receive an empty placement id.
        when (val result = manager.showAny(activity, params)) {
            is Either.Success -> result.value.success()
            is Either.Error -> {
                logShowError("", result.error)
                listeners.notifyShowError("", result.error)
                result.error.error()
            }
        }
    }

    /**
     * Shows a fullscreen ad for any of ready placements and ad space
     */
    public fun show(
        activity: Activity,
        adSpace: String,
    ) {
        XMediatorLogger.info(Category.InterstitialAds) { showAnyAdSpaceMessage(adSpace) }
        // Same as the params overload, with ShowParams built from the ad space.
        when (val result = manager.showAny(activity, ShowParams.fromAdSpace(adSpace))) {
            is Either.Success -> result.value.success()
            is Either.Error -> {
                logShowError("", result.error)
                listeners.notifyShowError("", result.error)
                result.error.error()
            }
        }
    }

    /**
     * Shows a fullscreen ad for any of ready placements
     */
    public fun show(activity: Activity) {
        XMediatorLogger.info(Category.InterstitialAds) { showAnyMessage() }
        // Same as showing any placement, with no ad space.
        when (val result = manager.showAny(activity, ShowParams.fromAdSpace(null))) {
            is Either.Success -> result.value.success()
            is Either.Error -> {
                logShowError("", result.error)
                listeners.notifyShowError("", result.error)
                result.error.error()
            }
        }
    }

    /**
     * All the possible callbacks that can be used to track the ads for interstitials
     */
    public interface Listener : FullscreenListener

    private companion object {
        /**
         * Loading is logged at info; NotRequested and every other error are logged at warning. All
         * three messages have the same text.
         */
        fun logShowError(placementId: String, showError: ShowError) {
            when (showError) {
                ShowError.NotRequested -> XMediatorLogger.warning(Category.InterstitialAds) {
                    notRequestedShowErrorMessage(placementId, showError)
                }

                ShowError.Loading -> XMediatorLogger.info(Category.InterstitialAds) { loadingShowErrorMessage(placementId, showError) }
                else -> XMediatorLogger.warning(Category.InterstitialAds) { showErrorMessage(placementId, showError) }
            }
        }

        fun addListenerMessage() = "Called #addListener"

        fun removeListenerMessage() = "Called #removeListener"

        fun showAnyMessage() = "Show any interstitial"

        fun loadMessage(placementId: String) = "Load ad with placementId $placementId"

        fun isReadyMessage(placementId: String, isReady: Boolean) =
            "Is interstitial ready for placementId $placementId: $isReady"

        fun isAnyReadyMessage(isReady: Boolean) = "Is any interstitial ready: $isReady"

        fun isAdSpaceCappedMessage(placementId: String, isCapped: Boolean) =
            "Is interstitial adSpace $placementId capped?: $isCapped"

        fun showMessage(placementId: String) = "Show interstitial for placementId $placementId"

        fun showParamsMessage(placementId: String, params: ShowParams) =
            "Show interstitial for placementId $placementId with $params"

        fun showAdSpaceMessage(placementId: String, adSpace: String) =
            "Show interstitial for placementId $placementId with adSpace: $adSpace"

        fun showAnyParamsMessage(params: ShowParams) = "Show any interstitial with $params"

        fun showAnyAdSpaceMessage(adSpace: String) = "Show any interstitial with adSpace: $adSpace"

        fun showErrorMessage(placementId: String, showError: ShowError) =
            "Show error for placementId $placementId: $showError"

        fun notRequestedShowErrorMessage(placementId: String, showError: ShowError) =
            "Show error for placementId $placementId: $showError"

        fun loadingShowErrorMessage(placementId: String, showError: ShowError) =
            "Show error for placementId $placementId: $showError"

        fun internalLoadMessage(placementId: String) = "Internal load ad with placementId $placementId"
    }

    /**
     * Runs once per placement id: once a loader exists, later calls return before building
     * anything, so a running loader is never replaced or restarted.
     */
    internal fun internalLoad(placementId: String) {
        XMediatorLogger.debug(Category.InterstitialAds) { internalLoadMessage(placementId) }
        if (placementId in manager.loaders) return
        val config = manager.config
        // Each loader gets its own scope. Its SupervisorJob keeps one failed child coroutine from
        // cancelling the others, and Dispatchers.Main runs the retry work on the main thread.
        val autoLoadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // The loader has its own AdSession whose AutoloadRetryJob has a session id taken from the
        // last segment of a fresh random UUID, so each loader's retries carry a different id.
        val placementLoader = PlacementLoader(
            adSpaceConfig = config.adSpaceConfig,
            placementId = placementId,
            adSession = AdSession(
                dispatcher = AdapterRegistryHolder.dispatcher,
                autoloadRetryJob = AutoloadRetryJob(
                    coroutineScope = autoLoadScope,
                    jobKey = "autoload-retry",
                    sessionId = UUID.randomUUID().lastUuidSegment,
                    registry = config.registry,
                ),
            ),
            registry = config.registry,
        )
        // Registered before load starts, so isReady and load can find the placement while it loads
        // and a repeated internalLoad returns early.
        manager.loaders[placementId] = placementLoader
        placementLoader.load()
    }
}
