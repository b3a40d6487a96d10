/*
 * Keeps one NativeAdHolder per placement ID, each wrapping an AdSession that does the actual
 * loading and showing. load creates, registers and starts a session only the first time a
 * placement is seen; later loads reuse it and may replay the stored load result. show stores the
 * container and rendering settings on the holder, then shows at once if the session is ready, or
 * otherwise leaves the request flagged on the holder. Public listeners go through the callbacks
 * passed in, while each holder reports through loaderContext.callbacks.
 */
package com.weldedor.android.xmediator.core.api

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.lastUuidSegment
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdSession
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.AdLoaderContext
import com.weldedor.android.xmediator.core.internal.AdapterRegistryHolder
import com.weldedor.android.xmediator.core.internal.AutoloadRetryJob
import com.weldedor.android.xmediator.core.internal.LogMessages
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.NativeAdHolder
import com.weldedor.android.xmediator.core.internal.NativeAdsCallbacks
import com.weldedor.android.xmediator.core.internal.PresentationParams
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class NativeAds internal constructor(
    callbacks: NativeAdsCallbacks,
    loaderContext: AdLoaderContext
) {

    companion object {

        private fun isReadyLogMessage(
            placementId: String,
            isReady: Boolean
        ): String = "Called #isReady { placement_id: $placementId, is_ready: $isReady"

        private fun addListenerLogMessage(): String =
            "Called #addListener"

        private fun removeListenerLogMessage(): String =
            "Called #removeListener"

        private fun loadLogMessage(
            placementId: String
        ): String = LogMessages.build("Called #load { placement_id: ", placementId)

        private fun resendLoadLogMessage(
            placementId: String
        ): String = LogMessages.build("Resending load for placementId ", placementId)

        private fun showLogMessage(
            placementId: String
        ): String = LogMessages.build("Called #show { placement_id: ", placementId)

        private fun showNotRequestedMessage(
            placementId: String
        ): String = "Can't show with placement_id: $placementId that was not requested"
    }

    /**
     * Keyed by placement ID. Entries are only added, in load, and never removed here, so a
     * placement keeps its holder and session for the life of this object.
     */
    private val ads = ConcurrentHashMap<String, NativeAdHolder>()
    private val callbacks: NativeAdsCallbacks = callbacks
    private val loaderContext: AdLoaderContext = loaderContext

    /**
     * onLoaded and onClicked have empty default bodies, so implementers only have to supply the
     * impression, show and show-failure handlers.
     */
    interface Listener {
        fun onImpression(placementId: String, impressionData: ImpressionData)
        fun onLoaded(placementId: String, loadResult: LoadResult) {}
        fun onFailedToShow(placementId: String, error: ShowError)
        fun onShowed(placementId: String)
        fun onClicked(placementId: String) {}
    }

    fun addListener(listener: Listener) {
        XMediatorLogger.debug(Category.nativeAds) { addListenerLogMessage() }
        callbacks.addListener(listener)
    }

    fun isReady(placementId: String): Boolean {

        // A placement that was never loaded has no holder, so it counts as not ready instead of
        // failing.
        val isReady = ads[placementId]
            ?.adSession
            ?.isReady()
            ?: false

        XMediatorLogger.info(Category.nativeAds) { isReadyLogMessage(placementId, isReady) }
        AdTracker.tracker.trackResult(LogStyle.Simplified, placementId, AdType.NATIVE, isReady)

        return isReady
    }

    fun load(placementId: String) {
        XMediatorLogger.info(Category.nativeAds) { loadLogMessage(placementId) }
        AdTracker.tracker.trackLoad(LogStyle.Simplified, placementId, AdType.NATIVE)

        // Only the first load for a placement builds a session. Later calls find the holder and do
        // not call performLoad again.
        val nativeAdHolder = ads[placementId] ?: let {
            // Each session gets its own retry job, whose request ID is the last segment of a fresh
            // random UUID, so different placements carry distinct IDs.
            val session = AdSession(
                dispatcher = AdapterRegistryHolder.dispatcher,
                autoloadRetry = AutoloadRetryJob(
                    requestId = lastUuidSegment(UUID.randomUUID()),
                    type = "Native-SI-Retry",
                    adsRegistry = loaderContext.adsRegistry
                )
            )

            NativeAdHolder(
                callbacks = loaderContext.callbacks,
                placementId = placementId,
                adSession = session
            ).also {
                // The holder is put in the map and set as the session's listener before
                // performLoad, so isReady and show can find it at once and the session's events
                // reach it.
                ads[placementId] = it
                it.adSession.setListener(it)
                it.adSession.performLoad()
            }
        }
        // With the toggle on, a repeated load replays the holder's stored loadResult to listeners.
        // If loadResult is null, nothing is sent.
        if (XMediatorToggles.isResendLoadCallbackEnabled) {
            nativeAdHolder.loadResult?.let {
                XMediatorLogger.debug(Category.nativeAds) { resendLoadLogMessage(placementId) }
                callbacks.onLoaded(placementId, it)
            }
        }
    }

    fun removeListener(listener: Listener) {
        XMediatorLogger.debug(Category.nativeAds, ::removeListenerLogMessage)
        callbacks.removeListener(listener)
    }

    fun show(
        adContainer: ViewGroup,
        placementId: String,
        renderConfiguration: NativeRenderConfiguration,
        extra: String? = null
    ) {
        XMediatorLogger.info(Category.nativeAds) { showLogMessage(placementId) }

        val adHolder = ads[placementId]

        if (adHolder != null) {
            // The flag, params and container are recorded before the readiness check, so an
            // unready session still keeps the request and its settings on the holder.
            adHolder.showRequested = true
            adHolder.presentationParams = PresentationParams(
                renderConfiguration = renderConfiguration,
                extra = extra
            )
            adHolder.container = adContainer
            val forceRefreshOnPresent = XMediatorToggles.isNativeAdsForceRefreshOnPresentEnabled
            val adSession = adHolder.adSession
            if (adSession.isReady()) {
                // The flag is cleared because the request is served right away.
                adHolder.showRequested = false
                adSession.show(
                    adContainer,
                    renderConfiguration,
                    extra,
                    forceRefreshOnPresent
                )
            } else if (adHolder.showError != null) {
                // This path runs only when the session is not ready and a show error is already
                // recorded. It reports through the holder's callbacks. If neither condition holds,
                // show reports nothing.
                adHolder.callbacks.onFailedToShow(adHolder.placementId, ShowError.NotRequested)
            }
        } else {
            XMediatorLogger.warning(Category.nativeAds) { showNotRequestedMessage(placementId) }
            // An unknown placement gets a warning and a NotRequested failure through this class's
            // callbacks, and no holder is created.
            callbacks.onFailedToShow(placementId, ShowError.NotRequested)
        }
    }

}
