/*
 * The SDK's side of the ad server: builds each request from the SDK's state and hands it to the
 * server (the in-process stand-in adserver.XMediatorAdServer), turning failures into HttpError.
 */
package com.weldedor.android.xmediator.core.internal

import adserver.XMediatorAdServer
import android.os.Build
import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.requestSafely

/**
 * Holds the app key and session id that config sets; waterfall and report stamp both on each
 * request, so until config has run they send the initial values.
 */
internal class AdServerClient {
    var appKey: String = ""
        private set
    var sessionId: String = ""
        private set

    suspend fun config(appKey: String, test: Boolean): Either<HttpError, Map<String, Any?>> {
        // The key is stored before the request is made, so it is kept even when the config call
        // fails.
        this.appKey = appKey
        return requestSafely("config") {
            // The also block runs only when the server call returns, so a thrown failure leaves
            // the previous session id. An answer whose "session_id" is missing or not a String
            // resets the session id to empty.
            XMediatorAdServer.config(
                mapOf(
                    "app_key" to appKey,
                    "test" to test,
                    "sdk_version" to SDK_VERSION,
                    "os_version" to Build.VERSION.SDK_INT,
                    "device" to Build.MODEL,
                )
            ).also { sessionId = it["session_id"] as? String ?: "" }
        }
    }

    suspend fun waterfall(adType: AdType, placementId: String, customProperties: Map<String, Any>): Either<HttpError, Map<String, Any?>> =
        requestSafely("waterfall") {
            // Sends the ad type's value rather than the enum, and nests the custom properties as a
            // map of their own.
            XMediatorAdServer.waterfall(
                mapOf(
                    "app_key" to appKey,
                    "session_id" to sessionId,
                    "placement_id" to placementId,
                    "ad_type" to adType.value,
                    "custom_properties" to customProperties,
                )
            )
        }

    /**
     * In Map plus the right-hand entries win, so an event that carries its own "app_key" or
     * "session_id" has them overwritten with the client's values.
     */
    suspend fun report(event: Map<String, Any?>): Either<HttpError, Map<String, Any?>> =
        requestSafely("report") { XMediatorAdServer.report(event + mapOf("app_key" to appKey, "session_id" to sessionId)) }

    companion object {
        /**
         * Sent with config and used as the default sdkVersion of RequestInfo.
         */
        const val SDK_VERSION = "1.0.0"
    }
}
