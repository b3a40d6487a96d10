/*
 * Runs a waterfall: asks the ad server for a placement's instances, then creates each instance's
 * adapter through its MediationNetwork and loads them in order until one fills. The outcome of
 * every instance goes into the LoadResult, which is reported to the server.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.LoadableAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/** The instance that filled, with its adapter ready to show. */
class LoadedAd(val adapter: LoadableAdapter, val instanceId: String, val networkName: String, val ecpm: Double, val loadResult: LoadResult)

/**
 * One shared error value, returned whenever a network gives no adapter for the requested ad type.
 */
private val unsupported = Either.Error(AdapterLoadError.UnsupportedType)

/**
 * loadResult is null when the request failed before any instance was tried, and is set for a
 * no-fill.
 */
class LoadFailure(val error: LoadError, val loadResult: LoadResult?)

class WaterfallLoader internal constructor(
    private val server: AdServerClient,
    private val registry: MediationRegistry,
    private val reports: ReportDispatcher,
) {
    private val category = Category("Waterfall")

    @Suppress("UNCHECKED_CAST")
    suspend fun load(
        adType: AdType,
        placementId: String,
        customProperties: CustomProperties,
        bannerSize: BannerSize = BannerSize(320, 50),
    ): Either<LoadFailure, LoadedAd> {
        // A failed request ends the load at once, with no report sent and nothing recorded.
        val response = when (val answer = server.waterfall(adType, placementId, customProperties.getAll())) {
            is Either.Error -> return Either.Error(LoadFailure(LoadError.RequestFailed(answer.error), null))
            is Either.Success -> answer.value
        }
        // Any status other than 200 ends the load. Only the exact messages "app disabled" and
        // "placement disabled" map to their own errors, and a missing message gives RequestFailed
        // with empty text.
        if (response["status"] != 200) {
            val message = response["message"]?.toString().orEmpty()
            val error = when (message) {
                "app disabled" -> LoadError.AppDisabled
                "placement disabled" -> LoadError.PlacementDisabled
                else -> LoadError.RequestFailed(HttpError.Unexpected(message))
            }
            return Either.Error(LoadFailure(error, null))
        }
        // These casts throw if the server left the field out or sent another type.
        val waterfallId = response["waterfall_id"] as String
        val results = mutableListOf<LoadResult.InstanceResult>()
        var winner: Triple<LoadableAdapter, Map<String, Any?>, String>? = null
        // Instances are tried in the server's order, and the loop stops after the first fill, so
        // results holds only the instances tried. With three instances where the second fills,
        // results has two entries and the third adapter is never created.
        for (instance in (response["instances"] as List<Map<String, Any?>>)) {
            val id = instance["id"] as String
            val networkId = instance["network"] as String
            val params = (instance["params"] as? Map<String, Any?>).orEmpty()
            val network = registry.network(networkId)
            // A network id the registry does not know counts as UnsupportedType; that network is
            // neither initialized nor asked for an adapter.
            val outcome: Either<AdapterLoadError, LoadableAdapter> = if (network == null) {
                Either.Error(AdapterLoadError.UnsupportedType)
            } else {
                loadInstance(network, networkId, adType, params, bannerSize)
            }
            XMediatorLogger.debug(category) { "($placementId) instance $networkId/$id: $outcome" }
            when (outcome) {
                is Either.Success -> {
                    results += LoadResult.InstanceResult(id, networkId, true, null)
                    winner = Triple(outcome.value, instance, networkId)
                }
                is Either.Error -> results += LoadResult.InstanceResult(id, networkId, false, outcome.error.message)
            }
            if (winner != null) break
        }
        // The network name is the winner's network id, or null when nothing filled.
        val loadResult = LoadResult(placementId, waterfallId, winner?.third, results)
        reports.dispatch(
            "waterfall_result",
            mapOf("placement_id" to placementId, "ad_type" to adType.value, "waterfall_id" to waterfallId,
                "instances" to results.map { it.toString() }, "filled" to (winner != null)),
        )
        // The full server instance list goes along so that each recorded instance can find its
        // ecpm by id.
        ServiceLocator.eventRecorder.value.recordWaterfall(adType, placementId, waterfallId, response["instances"] as List<Map<String, Any?>>, loadResult)
        // With no winner the failure is NoFill, and it still carries the LoadResult for the
        // caller.
        val (adapter, instance, networkId) = winner ?: return Either.Error(LoadFailure(LoadError.NoFill, loadResult))
        return Either.Success(LoadedAd(adapter, instance["id"] as String, networkId, (instance["ecpm"] as Number).toDouble(), loadResult))
    }

    /**
     * Each step returns its error at once: network initialization, then adapter creation, then
     * load.
     */
    private suspend fun loadInstance(
        network: MediationNetwork,
        networkId: String,
        adType: AdType,
        params: Map<String, Any?>,
        bannerSize: BannerSize,
    ): Either<AdapterLoadError, LoadableAdapter> {
        val application = ServiceLocator.application()
        val activity = ServiceLocator.activity
        val initialized = registry.ensureInitialized(networkId, application, activity)
        if (initialized is Either.Error) return initialized
        val created: Either<AdapterLoadError, LoadableAdapter> = when (adType) {
            // A network that returns null for this ad type gives the shared UnsupportedType error.
            AdType.INTERSTITIAL -> network.createInterstitialAdapter(params, application, activity) ?: unsupported
            AdType.REWARDED -> network.createRewardedAdapter(params, application, activity) ?: unsupported
            AdType.APP_OPEN -> network.createAppOpenAdapter(params, application, activity) ?: unsupported
            AdType.BANNER -> network.createBannerAdapter(bannerSize, params, application, activity) ?: unsupported
            AdType.NATIVE -> network.createNativeAdapter(params, application, activity) ?: unsupported
        }
        val adapter = when (created) {
            is Either.Error -> return created
            is Either.Success -> created.value
        }
        return when (val loaded = adapter.load()) {
            is Either.Success -> Either.Success(adapter)
            is Either.Error -> {
                // A failed adapter is destroyed before its error is returned; a loaded one is
                // handed back without being destroyed, for the caller to show.
                adapter.destroy()
                loaded
            }
        }
    }
}
