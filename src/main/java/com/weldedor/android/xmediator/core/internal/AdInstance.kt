/*
 * One full-screen ad (interstitial, rewarded or app open) of a placement: it loads through the
 * waterfall, shows its adapter, counts and reports the impression, and passes the adapter's
 * events to its listeners. Interstitial, Rewarded and AppOpen wrap one each; PlacementLoader
 * keeps one per placement for the per-placement facades.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.entities.ShowParams
import com.drabenex.xmediator.core.api.listeners.ExpirationListener
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.RewardListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.AdapterShowParams
import com.drabenex.xmediator.core.domain.mediation.adapters.FullscreenAdapter
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Each ad moves one way through this class: load fills loaded, tryShow empties it before showing,
 * and destroy ends the instance for good. Loads run one job at a time in scope. Each show gets its
 * own AdapterEvents, which forwards the adapter's callbacks and reports them.
 */
class AdInstance(
    val adType: AdType,
    private val orchestrator: WaterfallLoader,
    val placementId: String,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    var loadListener: LoadListener? = null
    var showListener: ShowListener? = null
    var rewardListener: RewardListener? = null
    var expirationListener: ExpirationListener? = null

    /**
     * The last load outcome, success or failure; showing the ad does not clear it.
     */
    var loadResult: LoadResult? = null
        private set

    /**
     * SupervisorJob keeps the scope usable after a load coroutine fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val category = Category(adType.value)
    private var loadJob: Job? = null
    /**
     * Non-null only from a successful load until show or destroy takes it.
     */
    private var loaded: LoadedAd? = null
    /**
     * One-way: nothing sets it back to false.
     */
    private var destroyed = false

    fun isLoading(): Boolean = loadJob?.isActive == true

    fun isReady(): Boolean = loaded != null && !destroyed

    /**
     * True when the frequency caps report any capped space for this ad type and space.
     */
    fun isAdSpaceCapped(adSpace: String): Boolean =
        ServiceLocator.frequencyCaps.check(adType, adSpace).cappedSpaces.isNotEmpty()

    /** Runs a waterfall, unless one is running; a loaded ad that was not shown is replaced. */
    fun load(customProperties: CustomProperties) {
        // A second load while one runs is dropped, not queued.
        if (destroyed || isLoading()) {
            XMediatorLogger.info(category) { "($placementId) load ignored: ${if (destroyed) "destroyed" else "already loading"}" }
            return
        }
        loadJob = scope.launch {
            val result = orchestrator.load(adType, placementId, customProperties)
            // A result that arrives after destroy is not kept, and a successful adapter is
            // destroyed at once.
            if (destroyed) {
                (result as? Either.Success)?.value?.adapter?.destroy()
                return@launch
            }
            when (result) {
                is Either.Success -> {
                    // An earlier ad that was never shown is released before it is replaced.
                    loaded?.adapter?.destroy()
                    loaded = result.value
                    loadResult = result.value.loadResult
                    XMediatorLogger.info(category) { "($placementId) loaded from ${result.value.networkName}" }
                    loadListener?.onLoaded(result.value.loadResult)
                }
                is Either.Error -> {
                    // loaded is left as it was, so an ad from an earlier load stays ready after a
                    // failed reload.
                    loadResult = result.error.loadResult
                    XMediatorLogger.info(category) { "($placementId) failed to load: ${result.error.error}" }
                    loadListener?.onFailedToLoad(result.error.error, result.error.loadResult)
                }
            }
        }
    }

    fun show(activity: Activity, params: ShowParams) {
        // The Either is dropped; failures still reach showListener inside tryShow.
        tryShow(activity, params)
    }

    /** Shows the loaded ad once; any error also goes to the show listener. */
    fun tryShow(activity: Activity, params: ShowParams): Either<ShowError, Unit> {
        val ad = loaded
        // Checks run in this order. A destroyed instance reports Destroyed even with an ad loaded.
        // No ad gives Loading while the job runs, otherwise NotRequested. Caps are checked only
        // when the params name an ad space.
        val error = when {
            destroyed -> ShowError.Destroyed
            ad == null -> if (isLoading()) ShowError.Loading else ShowError.NotRequested
            params.adSpace != null && isAdSpaceCapped(params.adSpace) -> ShowError.Capped
            else -> null
        }
        if (error != null || ad == null) {
            val showError = error ?: ShowError.NotRequested
            showListener?.onFailedToShow(showError)
            return showError.error()
        }
        // Cleared before showing, so a second tryShow finds no ad and the ad shows at most once.
        loaded = null
        val adapter = ad.adapter as FullscreenAdapter
        // A new AdapterEvents per show, so the impression guard starts fresh for each shown ad.
        adapter.showListener = AdapterEvents(ad, params)
        // The reward hook is set only when the adapter supports rewards and this instance is
        // rewarded. Each reward is reported before the listener hears of it.
        if (adapter is RewardedAdapter && adType == AdType.REWARDED) {
            adapter.rewardListener = com.drabenex.xmediator.core.domain.rewarded.RewardListener {
                ServiceLocator.reportDispatcher.dispatch("reward", mapOf("placement_id" to placementId, "instance_id" to ad.instanceId))
                rewardListener?.onEarnedReward()
            }
        }
        adapter.show(activity, AdapterShowParams(params.adSpace, params.ssvCustomData))
        return Unit.success()
    }

    fun destroy() {
        destroyed = true
        // Only an unshown ad is released here; a shown adapter is released by its own dismissal or
        // show failure.
        loaded?.adapter?.destroy()
        loaded = null
        // Cancels a running load job along with any other work in this scope.
        scope.cancel()
    }

    /** The adapter's events for one show, passed on to the listeners and reported. */
    private inner class AdapterEvents(private val ad: LoadedAd, private val params: ShowParams) : AdapterShowListener {
        /**
         * Built once per show; ad_space may be null when the params name none.
         */
        private val report = mapOf(
            "placement_id" to placementId, "ad_type" to adType.value, "ad_space" to params.adSpace,
            "network" to ad.networkName, "instance_id" to ad.instanceId, "waterfall_id" to ad.loadResult.waterfallId,
        )

        private var impressed = false

        override fun onShowed() {
            showListener?.onShowed()
            // The ad's activity reports every start; one show makes one impression.
            if (impressed) return
            // Everything below runs once per show: cap count, impression report, recorded event,
            // ad quality notice and listener.
            impressed = true
            ServiceLocator.frequencyCaps.recordImpression(params.adSpace)
            // revenue is ecpm divided by 1000, the value of one impression; the same figure goes
            // to the recorder and to ImpressionData.
            ServiceLocator.reportDispatcher.dispatch("impression", report + ("revenue" to ad.ecpm / 1000))
            ServiceLocator.eventRecorder.value.recordImpression(adType, placementId, params.adSpace, ad, ad.ecpm / 1000)
            AdQualityServiceProvider.service.adShown(placementId, adType)
            showListener?.onImpression(ImpressionData(placementId, params.adSpace, ad.networkName, ad.instanceId, ad.ecpm / 1000))
        }

        override fun onClicked() {
            ServiceLocator.reportDispatcher.dispatch("click", report)
            showListener?.onClicked()
        }

        override fun onDismissed() {
            // The shown ad is released when dismissed or when showing fails. loaded was already
            // cleared, so destroy() would not reach it.
            ad.adapter.destroy()
            showListener?.onDismissed()
        }

        override fun onFailedToShow(reason: String) {
            ad.adapter.destroy()
            showListener?.onFailedToShow(ShowError.ShowFailed(reason))
        }
    }
}

object AdInstanceFactory {
    /**
     * Passes the holder's dispatcher, the main thread, instead of the constructor default.
     */
    fun create(adType: AdType, orchestrator: WaterfallLoader, placementId: String): AdInstance =
        AdInstance(adType, orchestrator, placementId, AdapterRegistryHolder.dispatcher)
}

/** Where ad instances run their loads and deliver their callbacks: the main thread. */
object AdapterRegistryHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
