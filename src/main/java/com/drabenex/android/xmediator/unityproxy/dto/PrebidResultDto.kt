/*
 * Holds one bidder's prebid outcome as plain data; the companion defines 0 as success and -1 as
 * failure for result.
 */
package com.drabenex.android.xmediator.unityproxy.dto

data class PrebidResultDto(
    val result: Int,
    val bidderName: String,
    val bidId: String,
    val latency: Long,
    val extras: Map<String, Any>,
    val bidEcpm: Float?,
    val error: InstanceErrorDto?,
) {

    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_FAILURE = -1
    }
}
