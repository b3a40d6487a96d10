/*
 * Tracks the calls the app makes into the SDK's API (which API style, which placement, what the
 * SDK answered): each becomes a debug line and an "api_call" event report to the ad server.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

class AdTracker private constructor() {

    fun trackCreate(logStyle: LogStyle, placementId: String?, adType: AdType) =
        send("create", logStyle, mapOf("placement_id" to placementId, "ad_type" to adType.value))

    fun trackLoad(logStyle: LogStyle, placementId: String?, adType: AdType) =
        send("load", logStyle, mapOf("placement_id" to placementId, "ad_type" to adType.value))

    fun trackResult(logStyle: LogStyle, placementId: String?, adType: AdType, isReady: Boolean) =
        send("is_ready", logStyle, mapOf("placement_id" to placementId, "ad_type" to adType.value, "result" to isReady))

    fun trackCall(logStyle: LogStyle, placementId: String?, adType: AdType, isReady: Boolean? = null) =
        send("call", logStyle, mapOf("placement_id" to placementId, "ad_type" to adType.value, "result" to isReady))

    /** Tracks a value the app set (init flag, user properties, an app event). */
    fun track(logStyle: LogStyle, value: Any) = send("track", logStyle, mapOf("value" to value.toString()))

    private fun send(call: String, logStyle: LogStyle, data: Map<String, Any?>) {
        XMediatorLogger.debug(category) { "$logStyle $call $data" }
        ServiceLocator.reportDispatcher.dispatch("api_call", mapOf("call" to call, "api" to logStyle.name) + data)
    }

    companion object {
        private val category = Category("Tracker")

        @JvmField
        val tracker = AdTracker()
    }
}
