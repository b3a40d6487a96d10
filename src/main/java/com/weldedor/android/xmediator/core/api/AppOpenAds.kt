/*
 * Exposes app-open ads to the app: every public call logs, often reports to AdTracker, and then
 * hands off to the AdManager for loading, readiness, capping and showing. Listener registration
 * and all event delivery go through the FullScreenHandle, which also receives show failures and
 * replayed load results from this class. Per-placement state is the AdManager's loaders map, keyed
 * by ad space or placement id; internalLoad fills it with started PlacementLoader instances.
 * isReady, the load callback replay and internalLoad all read that same map.
 */
package com.weldedor.android.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.LoadResult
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
import com.weldedor.android.xmediator.core.internal.AdapterRegistryHolder
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.AutoloadRetryJob
import com.weldedor.android.xmediator.core.internal.FullScreenHandle
import com.weldedor.android.xmediator.core.internal.PlacementLoader
import com.weldedor.android.xmediator.core.internal.AdSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.UUID

/**
 * Built only inside the module; both collaborators are injected, and the class keeps no state of
 * its own beyond them.
 */
class AppOpenAds internal constructor(
    private val listenerHub: FullScreenHandle,
    private val adRepository: AdManager
) {

    /**
     *  Adds a [listener] to receive new events for any app-open ad.
     */
    fun addListener(
        listener: Listener
    ) {
        XMediatorLogger.debug(Category.appOpenAds) { "Called #addListener" }
        // The hub is shared by all ad spaces, so a listener added here gets events for every
        // app-open placement, including the failures reported by the show overloads.
        listenerHub.addListener(listener)
    }

    /**
     * Removes a [listener] to stop receiving events for any app-open ad
     */
    fun removeListener(
        listener: Listener
    ) {
        XMediatorLogger.debug(Category.appOpenAds) { "Called #removeListener" }
        listenerHub.removeListener(listener)
    }

    /**
     * Returns true if there is an app-open ad ready to be shown for the [adSpace].
     *
     * @param adSpace the ad space to check if an app-open is loaded.
     */
    fun isReady(
        adSpace: String
    ): Boolean {
        // No loader for the ad space, or a loader with no current ad, both fall through the elvis
        // to false rather than throwing.
        val loader = adRepository.loaders[adSpace]
        val ready = loader?.adInstance?.isReady() ?: false
        XMediatorLogger.info(Category.appOpenAds) { "Is app open ready for placementId $adSpace: $ready" }
        // Tracked on every call with the simplified API style, whether the answer is true or
        // false.
        AdTracker.tracker.trackResult(LogStyle.Simplified, adSpace, AdType.APP_OPEN, ready)
        return ready
    }

    /**
     * Returns true if there is any app-open ad ready to be shown.
     */
    fun isReady(
    ): Boolean {
        // The tracker gets a null ad space here, which separates this any-placement check from the
        // per-space overload.
        val ready = adRepository.isAnyReady()
        XMediatorLogger.info(Category.appOpenAds) { "Is any app open ready: $ready" }
        AdTracker.tracker.trackResult(LogStyle.Simplified, null, AdType.APP_OPEN, ready)
        return ready
    }

    /**
     * Returns true if app-open ads are capped for the [adSpace].
     */
    fun isAdSpaceCapped(
        adSpace: String
    ): Boolean {
        // Capped means the checker gave at least one reason: an empty reasons list gives false, a
        // list with one or more reasons gives true.
        val isCapped = adRepository.frequencyCaps.check(AdType.APP_OPEN, adSpace).cappedSpaces.isNotEmpty()
        XMediatorLogger.info(Category.appOpenAds) { "Is app open adSpace $adSpace capped?: $isCapped" }
        AdTracker.tracker.trackCall(LogStyle.Simplified, adSpace, AdType.APP_OPEN, isCapped)
        return isCapped
    }

    /**
     * Loads an app-open ad if it's not loaded already for a specific [adSpace].
     *
     * @param adSpace the ad space to load an app-open ad.
     */
    fun load(
        adSpace: String
    ) {
        XMediatorLogger.info(Category.appOpenAds) { "Load ad with placementId $adSpace" }
        AdTracker.tracker.trackLoad(LogStyle.Simplified, adSpace, AdType.APP_OPEN)
        // The Boolean from the manager is negated, so load returning false sets loadResent to
        // true, and only then may a stored load result be replayed.
        val loadResent = !adRepository.load(adSpace)

        resendLoadCallbackIfAdIsReady(loadResent, adSpace)
    }

    /**
     * Replays a previous load result to listeners so that calling load again still yields a loaded
     * callback when an ad is already available.
     */
    private fun resendLoadCallbackIfAdIsReady(
        loadResent: Boolean,
        adSpace: String
    ) {
        if (!loadResent) return
        // The replay can be switched off globally with a toggle, in which case a repeated load
        // produces no extra callback from here.
        if (!XMediatorToggles.isResendLoadCallbackEnabled) return
        val isAdReady = adRepository.loaders[adSpace]
        // The stored lastLoadResult is only used when the loader's current ad reports ready; a
        // missing loader, missing ad or stale result leaves loadResult null and nothing is sent.
        val loadResult: LoadResult? =
            if (isAdReady?.adInstance?.isReady() == true) isAdReady.loadResult else null
        if (loadResult != null) {
            listenerHub.notifyLoaded(adSpace, loadResult)
        }
    }

    private fun logShowError(adSpace: String, showError: ShowError) {
        // Loading is logged at info level, while NotRequested and every other show error are
        // logged as warnings.
        if (showError == ShowError.NotRequested) {
            XMediatorLogger.warning(Category.appOpenAds) { "Show error for placementId $adSpace: $showError" }
        } else if (showError == ShowError.Loading) {
            XMediatorLogger.info(Category.appOpenAds) { "Show error for placementId $adSpace: $showError" }
        } else {
            XMediatorLogger.warning(Category.appOpenAds) { "Show error for placementId $adSpace: $showError" }
        }
    }

    /**
     * Shows the app-open ad if it's ready to be shown for a specific [adSpace].
     *
     * @param activity the current [Activity].
     * @param adSpace the ad space where is going to be shown.
     */
    fun show(
        adSpace: String,
        activity: Activity,
    ) {
        XMediatorLogger.info(Category.appOpenAds) { "Show app open for placementId $adSpace" }
        // The adSpace argument is the key for the loader, and no ad space goes into ShowParams. On
        // failure the error is first logged, then sent to listeners under the same key.
        when (val result = adRepository.show(adSpace, activity, ShowParams.fromAdSpace(null))) {
            is Either.Error -> {
                logShowError(adSpace, result.error)
                listenerHub.notifyShowError(adSpace, result.error)
                error(result.error)
            }

            is Either.Success -> success(result.value)
        }
    }

    /**
     * Shows the app-open ad for [placementId] if it's ready, in the given [adSpace].
     *
     * @param placementId the placement of the app-open ad.
     * @param activity the current [Activity].
     * @param adSpace the ad space where is going to be shown.
     */
    fun show(
        placementId: String,
        activity: Activity,
        adSpace: String,
    ) {
        XMediatorLogger.info(Category.appOpenAds) { "Show app open for placementId $placementId with adSpace: $adSpace" }
        // placementId picks the loader, and the separate adSpace travels only inside ShowParams;
        // failures are reported under placementId.
        when (val result = adRepository.show(placementId, activity, ShowParams.fromAdSpace(adSpace))) {
            is Either.Error -> {
                logShowError(placementId, result.error)
                listenerHub.notifyShowError(placementId, result.error)
                error(result.error)
            }

            is Either.Success -> success(result.value)
        }
    }

    /**
     * Shows the any app-open ad that is ready to be shown for a specific [adSpace].
     *
     * @param activity the current [Activity].
     * @param adSpace the ad space where is going to be shown.
     */
    fun show(
        activity: Activity,
        adSpace: String,
    ) {
        XMediatorLogger.info(Category.appOpenAds) { "Show any app open with adSpace: $adSpace" }
        // showAny lets the manager pick any ready ad, so no single placement is known and failures
        // go to listeners with an empty placement id.
        when (val result =
            adRepository.showAny(activity, ShowParams.fromAdSpace(adSpace))) {
            is Either.Error -> {
                logShowError("", result.error)
                listenerHub.notifyShowError("", result.error)
                error(result.error)
            }

            is Either.Success -> success(result.value)
        }
    }

    /**
     * Shows the app-open ad that is ready to be shown.
     *
     * @param activity the current [Activity].
     */
    fun show(
        activity: Activity,
    ) {
        XMediatorLogger.info(Category.appOpenAds) { "Show any app open" }
        // Same path as the overload above, but with no ad space in ShowParams.
        when (val result =
            adRepository.showAny(activity, ShowParams.fromAdSpace(null))) {
            is Either.Error -> {
                logShowError("", result.error)
                listenerHub.notifyShowError("", result.error)
                error(result.error)
            }

            is Either.Success -> success(result.value)
        }
    }

    /**
     * Shows any app-open ad that is ready, with the given [ShowParams].
     *
     * @param activity the current [Activity].
     * @param showParams the [ShowParams] used for the adSpace, customData, etc.
     */
    fun show(
        activity: Activity,
        showParams: ShowParams
    ) {
        XMediatorLogger.info(Category.appOpenAds) { "Show any app open with $showParams" }
        // The caller's ShowParams are passed through unchanged, so any ad space or custom data set
        // on them reaches the manager as given.
        when (val result =
            adRepository.showAny(activity, showParams)) {
            is Either.Error -> {
                logShowError("", result.error)
                listenerHub.notifyShowError("", result.error)
                error(result.error)
            }

            is Either.Success -> success(result.value)
        }
    }

    /**
     * Shows the app-open ad for [adSpace] if it is ready, with the given [ShowParams].
     *
     * @param activity the current [Activity].
     * @param adSpace the placement of the app-open ad.
     * @param showParams the [ShowParams] used for the adSpace, customData, etc.
     */
    fun show(
        adSpace: String,
        activity: Activity,
        showParams: ShowParams
    ) {
        XMediatorLogger.info(Category.appOpenAds) { "Show app open for placementId $adSpace with $showParams" }
        // adSpace selects the loader, and showParams may still carry its own ad space for the show
        // itself.
        when (val result =
            adRepository.show(adSpace, activity, showParams)) {
            is Either.Error -> {
                logShowError(adSpace, result.error)
                listenerHub.notifyShowError(adSpace, result.error)
                error(result.error)
            }

            is Either.Success ->
                success(result.value)
        }
    }

    /**
     * Adds no members of its own; it only ties app-open listeners to the shared FullscreenListener
     * callbacks the hub dispatches.
     */
    interface Listener : FullscreenListener


    internal fun internalLoad(placementId: String) {
        XMediatorLogger.debug(Category.appOpenAds) { "Internal load ad with placementId $placementId" }
        // Returns early when a loader already exists, so repeated calls for one placement never
        // create a second loader or retry job.
        if (adRepository.loaders.containsKey(placementId)) return
        createPlacement(placementId)
    }

    private fun createPlacement(placementId: String) {
        // Each placement gets its own AutoloadRetryJob on a fresh scope with a SupervisorJob on
        // the main dispatcher, so a failed child coroutine does not cancel the others. The job id
        // comes from the last segment of a random UUID, and the loader and the retry job share one
        // adsRegistry.
        val placementLoader = PlacementLoader(
                adSpaceConfig = adRepository.config.adSpaceConfig,
                placementId = placementId,
                adSession = AdSession(
                    dispatcher = AdapterRegistryHolder.dispatcher,
                    autoloadRetryJob = AutoloadRetryJob(
                        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
                        jobKey = AUTO_LOAD_RETRY_JOB_NAME,
                        sessionId = UUID.randomUUID().lastUuidSegment,
                        registry = adRepository.config.registry
                    )
                ),
                registry = adRepository.config.registry
            )
        // Registered in the map before start, so the loader can be found by isReady and by the
        // containsKey check in internalLoad from the moment it begins loading.
        adRepository.loaders[placementId] = placementLoader
        placementLoader.load()
    }

    internal companion object {
        /**
         * Every retry job built in createPlacement gets this name; jobs are told apart by their
         * UUID segment, not by name.
         */
        const val AUTO_LOAD_RETRY_JOB_NAME = "autoload-retry"
    }

}
