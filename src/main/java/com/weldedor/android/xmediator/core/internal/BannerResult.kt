package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.mediationDescription

/** A network instance as the waterfall served it. */
class InstanceInfo(val id: String, val responseId: String?)

class MediationInfo(val name: String)

/** One instance's outcome in a banner waterfall. */
sealed class InstanceOutcome(val instance: InstanceInfo, val mediation: MediationInfo)

class SuccessResult(instance: InstanceInfo, mediation: MediationInfo, private val network: String) :
    InstanceOutcome(instance, mediation) {
    fun networkName(): String = network
}

class FailureResult(instance: InstanceInfo, mediation: MediationInfo, val reason: String) : InstanceOutcome(instance, mediation)

/** The outcome of a banner waterfall, instance by instance. */
class BannerResult(
    val placementId: String,
    val results: List<InstanceOutcome>,
    val loadResult: LoadResult,
    val waterfallData: WaterfallData?,
    val refreshSettings: RefreshSettings = BannerDefaults.refreshSettings,
    val adType: AdType = AdType.BANNER,
) {
    val loadInfo = LoadInfo(loadResult.waterfallId)

    fun successResult(): SuccessResult? = results.filterIsInstance<SuccessResult>().firstOrNull()

    fun description(): String = mediationDescription()

    override fun toString(): String = loadResult.toString()

    companion object {
        /** Builds the banner's view of a waterfall's LoadResult; filled gives the instance that filled. */
        fun from(loadResult: LoadResult, filled: LoadedAd?): BannerResult = BannerResult(
            loadResult.placementId,
            loadResult.instanceResults.map {
                val instance = InstanceInfo(it.id, loadResult.waterfallId)
                if (it.filled) SuccessResult(instance, MediationInfo("XMediator"), it.networkName)
                else FailureResult(instance, MediationInfo("XMediator"), it.error.orEmpty())
            },
            loadResult,
            filled?.let { WaterfallData(WaterfallSource(it.networkName, it.instanceId), it.adapter::class.java.simpleName, it.ecpm) },
        )
    }
}

class LoadInfo(val id: String)

/** The network instance that served a banner: its network, its id and its price. */
class WaterfallSource(val networkId: String, val placementId: String)

class WaterfallData(val source: WaterfallSource, val adapterName: String, val ecpm: Double)

object JsonLogging {
    val category = com.drabenex.xmediator.core.utils.logging.Category("JSON")
}
