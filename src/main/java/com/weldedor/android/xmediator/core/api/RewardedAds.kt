/*
 * Public rewarded-ad facade that hands listener registration to a FullScreenHandle and reads
 * per-placement state from the loaders map held by AdManager. Loading has two parts: load only
 * tracks the request and may replay a stored load result, while internalLoad builds, registers and
 * starts a PlacementLoader with its own retry scheduler. Every show overload sends its request
 * through AdManager.show and handles an Either.Error the same way: log it at a level chosen by
 * error kind, then notify listeners of the failure. isReady(placementId) stays false until
 * internalLoad has registered a loader for that placement and its ad reports ready.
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
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.AdSession
import com.weldedor.android.xmediator.core.internal.AdapterRegistryHolder
import com.weldedor.android.xmediator.core.internal.AutoloadRetryJob
import com.weldedor.android.xmediator.core.internal.FullScreenHandle
import com.weldedor.android.xmediator.core.internal.PlacementLoader
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps no state beyond the two injected collaborators, so all per-placement loader state lives in
 * adManager.loaders and is visible to every method here.
 */
class RewardedAds internal constructor(
    private val listeners: FullScreenHandle,
    private val adManager: AdManager,
) {

    /**
     * Interface to receive rewarded ad callbacks.
     */
    interface Listener : FullscreenListener {
        /**
         * Called when the user has earned the reward.
         */
        fun onEarnedReward(placementId: PlacementId)
    }

    /**
     * Add a Listener to this class
     */
    fun addListener(listener: Listener) {
        XMediatorLogger.debug(Category.rewardedAds) { "Called #addListener" }
        listeners.addListener(listener)
    }

    /**
     * Remove a Listener from this class
     */
    fun removeListener(listener: Listener) {
        XMediatorLogger.debug(Category.rewardedAds) { "Called #removeListener" }
        listeners.removeListener(listener)
    }

    /**
     * Load an ad for this specific placementId.
     * If the toggle is enabled and the ad is already ready, the load callback is sent again.
     */
    fun load(placementId: PlacementId) {
        XMediatorLogger.info(Category.rewardedAds) { "Load ad with placementId $placementId" }
        AdTracker.tracker.trackLoad(LogStyle.Simplified, placementId, AdType.REWARDED)
        // Nothing in this method starts a load; it only re-sends a load success when adManager
        // says the placement is not loaded but its loader's ad is ready and the toggle is on. For
        // example, if isLoaded returns true, or the placement has no loader, no callback is sent.
        if (!adManager.isLoading(placementId) && XMediatorToggles.isResendLoadCallbackEnabled) {
            val loader = adManager.loaders[placementId]
            if (loader?.adInstance?.isReady() == true) {
                // A ready ad with a null loadResult sends no callback, because the listener needs
                // the stored result to be notified.
                loader.loadResult?.let { listeners.notifyLoaded(placementId, it) }
            }
        }
    }

    internal fun internalLoad(placementId: PlacementId) {
        XMediatorLogger.debug(Category.rewardedAds) { "Internal load ad with placementId $placementId" }
        // A loader already exists for this placement
        if (adManager.loaders.containsKey(placementId)) return
        // The early return above means one PlacementLoader per placement, so repeated calls never
        // stack up schedulers or retry loops for the same id.
        val config = adManager.config
        // SupervisorJob keeps a failing child coroutine from cancelling the others in this scope,
        // and Dispatchers.Main runs the retry tasks on the Android main thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // A new random id is made for each loader, so two loaders that share the "autoload-retry"
        // job name still carry different ids.
        val retryId = UUID.randomUUID().lastUuidSegment
        val retryJob = AutoloadRetryJob(coroutineScope = scope, jobKey = "autoload-retry", sessionId = retryId, registry = config.registry)
        val loader = PlacementLoader(
            adSpaceConfig = config.adSpaceConfig,
            placementId = placementId,
            adSession = AdSession(dispatcher = AdapterRegistryHolder.dispatcher, autoloadRetryJob = retryJob),
            registry = config.registry,
        )
        // The loader is stored before load() runs, so a nested internalLoad for the same placement
        // during that call finds the key and returns early.
        adManager.loaders[placementId] = loader
        loader.load()
    }

    /**
     * Is this adSpace capped?
     */
    fun isAdSpaceCapped(adSpace: String): Boolean {
        // The adSpace counts as capped when the evaluator applies at least one cap; an empty
        // appliedCaps list means not capped.
        val isCapped = adManager.frequencyCaps.check(AdType.REWARDED, adSpace).cappedSpaces.isNotEmpty()
        XMediatorLogger.info(Category.rewardedAds) { "Is rewarded adSpace $adSpace capped?: $isCapped" }
        AdTracker.tracker.trackCall(LogStyle.Simplified, adSpace, AdType.REWARDED, isCapped)
        return isCapped
    }

    /**
     * Is the ad for this specific placementId ready to be shown?
     */
    fun isReady(placementId: PlacementId): Boolean {
        // If there is no loader for the placement, or the loader has no ad yet, the safe calls
        // give null and the elvis turns it into false.
        val isReady = adManager.loaders[placementId]?.adInstance?.isReady() ?: false
        XMediatorLogger.info(Category.rewardedAds) { "Is rewarded ready for placementId $placementId: $isReady" }
        AdTracker.tracker.trackResult(LogStyle.Simplified, placementId, AdType.REWARDED, isReady)
        return isReady
    }

    /**
     * Is there any rewarded ad ready to be shown?
     */
    fun isReady(): Boolean {
        val isReady = adManager.isAnyReady()
        XMediatorLogger.info(Category.rewardedAds) { "Is any rewarded ready: $isReady" }
        // A null placementId in the tracking call marks this as the query across all placements,
        // not a check on one placement.
        AdTracker.tracker.trackResult(LogStyle.Simplified, null, AdType.REWARDED, isReady)
        return isReady
    }

    /**
     * Show the ad for this specific placementId.
     * @param placementId for which ad we want to show.
     * @param activity that was visible when the show operation was requested.
     * If you already have an adSpace, better use the method that also asks for the adSpace.
     */
    fun show(placementId: PlacementId, activity: Activity) {
        XMediatorLogger.info(Category.rewardedAds) { "Show rewarded for placementId $placementId" }
        // Passing fromAdSpace(null) attributes this show to no adSpace, unlike the overload that
        // takes an adSpace string.
        when (val showResult = adManager.show(placementId, activity, ShowParams.fromAdSpace(null))) {
            is Either.Error -> {
                val error = showResult.error
                // The error is logged before listeners are notified, so the log entry comes before
                // any work a listener does on failure.
                logShowError(placementId, error)
                listeners.notifyShowError(placementId, error)
                error.error()
            }
            is Either.Success -> showResult.value.success()
        }
    }

    /**
     * Show the ad for this specific placementId and adSpace.
     * @param placementId for which ad we want to show.
     * @param activity that was visible when the show operation was requested.
     * @param adSpace the adSpace this show is attributed to.
     */
    fun show(placementId: PlacementId, activity: Activity, adSpace: String) {
        XMediatorLogger.info(Category.rewardedAds) { "Show rewarded for placementId $placementId with adSpace: $adSpace" }
        // Same flow as the plain overload, except that the given adSpace is wrapped into
        // ShowParams and sent to AdManager.
        when (val showResult =
            adManager.show(placementId, activity, ShowParams.fromAdSpace(adSpace))) {
            is Either.Error -> {
                val error = showResult.error
                logShowError(placementId, error)
                listeners.notifyShowError(placementId, error)
                error.error()
            }
            is Either.Success -> showResult.value.success()
        }
    }

    /**
     * Show the ad for this specific placementId.
     * @param placementId for which ad we want to show.
     * @param activity that was visible when the show operation was requested.
     * @param params Optional parameters for ad show customization.
     */
    fun show(placementId: PlacementId, activity: Activity, params: ShowParams) {
        XMediatorLogger.info(Category.rewardedAds) { "Show rewarded for placementId $placementId with $params" }
        // The caller's params go to AdManager as they are, so any adSpace or other option they
        // hold is used without change.
        when (val showResult = adManager.show(placementId, activity, params)) {
            is Either.Error -> {
                val error = showResult.error
                logShowError(placementId, error)
                listeners.notifyShowError(placementId, error)
                error.error()
            }
            is Either.Success -> showResult.value.success()
        }
    }

    /**
     * Show any ad.
     * If there are none ready, they won't be shown.
     * @param activity that was visible when the show operation was requested.
     */
    fun show(activity: Activity) {
        XMediatorLogger.info(Category.rewardedAds) { "Show any rewarded" }
        // AdManager chooses which placement to show, so on failure this class has no placement id
        // to report.
        when (val showResult = adManager.showAny(activity, ShowParams.fromAdSpace(null))) {
            is Either.Error -> {

                val error = showResult.error
                // The empty string goes both to the log and to listeners, so a listener gets the
                // same id for every failed show of this kind and cannot tell the placements apart.
                logShowError(placementId = "", error)
                listeners.notifyShowError("", error)
                error.error()
            }
            is Either.Success -> showResult.value.success()
        }
    }

    /**
     * Show any ad.
     * If there are none ready, they won't be shown.
     * @param activity that was visible when the show operation was requested.
     * @param adSpace the adSpace this show is attributed to.
     */
    fun show(activity: Activity, adSpace: String) {
        XMediatorLogger.info(Category.rewardedAds) { "Show any rewarded with adSpace: $adSpace" }
        // Works like show(activity) but attributes the attempt to the given adSpace.
        when (val showResult = adManager.showAny(activity, ShowParams.fromAdSpace(adSpace))) {
            is Either.Error -> {
                val error = showResult.error
                logShowError(placementId = "", error)
                listeners.notifyShowError("", error)
                error.error()
            }
            is Either.Success -> showResult.value.success()
        }
    }

    /**
     * Show any ad.
     * If there are none ready, they won't be shown.
     * @param activity that was visible when the show operation was requested.
     * @param params Optional parameters for ad show customization.
     */
    fun show(activity: Activity, params: ShowParams) {
        XMediatorLogger.info(Category.rewardedAds) { "Show any rewarded with $params" }
        // The any-placement form of the params overload, with the same empty-id failure reporting
        // as the other any-placement shows.
        when (val showResult = adManager.showAny(activity, params)) {
            is Either.Error -> {

                val error = showResult.error
                logShowError(placementId = "", error)
                listeners.notifyShowError("", error)
                error.error()
            }
            is Either.Success -> showResult.value.success()
        }
    }

    companion object {
        /**
         * Only the log level depends on the error: Loading is logged at info, while NotRequested
         * and every other error are logged at warning, all with the same message text.
         */
        private fun logShowError(placementId: String?, error: ShowError) {
            when (error) {
                ShowError.NotRequested -> XMediatorLogger.warning(Category.rewardedAds) {
                    "Show error for placementId $placementId: $error"
                }
                ShowError.Loading -> XMediatorLogger.info(Category.rewardedAds) {
                    "Show error for placementId $placementId: $error"
                }
                else -> XMediatorLogger.warning(Category.rewardedAds) {
                    "Show error for placementId $placementId: $error"
                }
            }
        }
    }
}

/**
 * Private to this file, and a new Category named "RewardedAds" is created each time the getter
 * runs, so every log call here uses that category name.
 */
private val Category.Companion.rewardedAds: Category
    get() = Category("RewardedAds")
