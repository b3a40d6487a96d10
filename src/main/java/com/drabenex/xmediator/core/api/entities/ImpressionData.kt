package com.drabenex.xmediator.core.api.entities

/** What an impression reports: the placement, the network that served it and its revenue. */
class ImpressionData(
    val placementId: String,
    val adSpace: String?,
    val networkName: String,
    val instanceId: String,
    val revenue: Double,
) {
    override fun toString(): String =
        "ImpressionData(placementId=$placementId, adSpace=$adSpace, network=$networkName, instance=$instanceId, revenue=$revenue)"
}
