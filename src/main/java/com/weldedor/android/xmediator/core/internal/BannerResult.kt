package com.weldedor.android.xmediator.core.internal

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
class BannerResult(val placementId: String, val results: List<InstanceOutcome>) {
    fun successResult(): SuccessResult? = results.filterIsInstance<SuccessResult>().firstOrNull()
}

object JsonLogging {
    val category = com.drabenex.xmediator.core.utils.logging.Category("JSON")
}
