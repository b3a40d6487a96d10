package com.drabenex.xmediator.core.api.entities

/** The outcome of one waterfall: which instance filled (if any) and each instance's result. */
class LoadResult(
    val placementId: String,
    val waterfallId: String,
    val networkName: String?,
    val instanceResults: List<InstanceResult>,
) {
    class InstanceResult(val id: String, val networkName: String, val filled: Boolean, val error: String?) {
        override fun toString(): String = "$networkName/$id:" + (if (filled) "fill" else "no fill ($error)")
    }

    override fun toString(): String =
        "LoadResult(placementId=$placementId, waterfallId=$waterfallId, network=$networkName, instances=$instanceResults)"
}
