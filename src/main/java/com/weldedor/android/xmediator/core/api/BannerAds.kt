/*
 * Keeps one banner per placement id in a concurrent map and routes create, load, readiness, view
 * and ad-space calls to it. create builds a Banner, wraps it in a BannerEntry tied to the
 * provider's listener, starts its first load and stores it. Every later call looks the entry up by
 * id and logs a warning when no create came first, so create must come before load, getView and
 * setAdSpace for a placement. Listeners are kept in the shared BannerHandle, and this class calls
 * its onLoaded directly to resend a stored result when the resend toggle is on.
 */
package com.weldedor.android.xmediator.core.api

import android.view.View
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.BannerEntry
import com.weldedor.android.xmediator.core.internal.BannerHandle
import com.weldedor.android.xmediator.core.internal.BannerProvider
import com.weldedor.android.xmediator.core.internal.LogStyle
import java.util.concurrent.ConcurrentHashMap

/**
 * Allows to handle the loading and show of individual placements
 *
 */
public class BannerAds internal constructor(
    private val listeners: BannerHandle,
    private val loader: BannerProvider
) {
    /**
     * Keyed by placement id and filled only by create; nothing here removes an entry, so each
     * placement is built at most once per BannerAds instance.
     */
    private val banners = ConcurrentHashMap<String, BannerEntry>()

    /**
     * Add a new listener to the already registered listeners
     */
    public fun addListener(listener: Listener) {
        XMediatorLogger.debug(Category.BannerAds) { addListenerMessage() }
        listeners.addListener(listener)
    }

    /**
     * Remove the provided listener
     */
    public fun removeListener(listener: Listener) {
        XMediatorLogger.debug(Category.BannerAds) { removeListenerMessage() }
        listeners.removeListener(listener)
    }

    /**
     * Creates the banner for a specific placementId
     */
    @Synchronized
    public fun create(placementId: String, size: Banner.Size) {
        XMediatorLogger.info(Category.BannerAds) { createMessage(placementId, size) }
        AdTracker.tracker.trackCall(logStyle = LogStyle.Simplified, placementId = placementId, adType = AdType.BANNER)
        // A repeated create builds no new banner. For example, if create("A") runs twice and the
        // first load already stored a result, the second call logs a warning and, with the resend
        // toggle on, sends onLoaded("A", result) again.
        if (banners[placementId] != null) {
            XMediatorLogger.warning(Category.BannerAds) { duplicateCreateMessage(placementId) }
            if (XMediatorToggles.isResendLoadCallbackEnabled) {
                banners[placementId]?.loadResult?.let { result ->
                    listeners.onLoaded(placementId, result)
                }
            }
            return
        }
        val banner = Banner.createFrom(placementId, size, LogStyle.Simplified)
        val bannerEntry = BannerEntry(loader.listener, placementId, banner)
        // Loading starts as soon as the banner is created, so a caller gets its first ad without
        // calling load.
        banner.performLoad()
        banners[placementId] = bannerEntry
    }

    /**
     * Loads an ad for the provided placement
     */
    public fun load(placementId: String) {
        AdTracker.tracker.trackLoad(logStyle = LogStyle.Simplified, placementId = placementId, adType = AdType.BANNER)

        // A result stored by an earlier load is replayed before any reload, so a caller that
        // subscribes late still gets onLoaded.
        if (XMediatorToggles.isResendLoadCallbackEnabled) {
            val result = banners[placementId]?.loadResult
            if (result != null) {
                listeners.onLoaded(placementId, result)
            }
        }
        // With this toggle off, load only tracks the call and perhaps resends a result; it starts
        // no new load, since create already started one.
        if (XMediatorToggles.isAllowBannerReloadingEnabled) {
            XMediatorLogger.info(Category.BannerAds) { manualLoadMessage(placementId) }
            val banner = banners[placementId]
            if (banner == null) {
                XMediatorLogger.warning(Category.BannerAds) { loadNotRequestedMessage(placementId) }
                return
            }
            // Reloads the banner already in the entry and does not create a new one.
            banner.banner.performLoad()
        }
    }

    /**
     * Returns true if an ad of the specific placement is ready to be displayed, false otherwise
     */
    public fun isReady(placementId: String): Boolean {
        // An id that was never created reports false instead of failing.
        val isReady = (banners[placementId])?.banner?.isReady ?: false
        XMediatorLogger.info(Category.BannerAds) { isReadyMessage(placementId, isReady) }
        AdTracker.tracker.trackResult(
            logStyle = LogStyle.Simplified,
            placementId = placementId,
            adType = AdType.BANNER,
            isReady = isReady
        )
        return isReady
    }

    /**
     * Returns the Banner SDK owned View. It can be added to a custom ViewGroup
     */
    public fun getView(placementId: String): View? {
        XMediatorLogger.debug(Category.BannerAds) { getViewMessage(placementId) }
        val bannerEntry = banners[placementId]
        if (bannerEntry == null) XMediatorLogger.warning(Category.BannerAds) { getViewNotRequestedMessage(placementId) }
        // Returns null for an unknown id. The view belongs to the Banner, and the caller only
        // attaches it to its own ViewGroup.
        return bannerEntry?.banner?.view
    }

    /**
     * Set the ad space for a placement
     */
    public fun setAdSpace(placementId: String, adSpace: String?) {
        XMediatorLogger.debug(Category.BannerAds) { setAdSpaceMessage(placementId, adSpace) }
        val bannerEntry = banners[placementId]
        // An ad space set before create is dropped with a warning and is not kept for a later
        // create.
        if (bannerEntry != null) {
            bannerEntry.banner.adSpace = adSpace
        } else {
            XMediatorLogger.warning(Category.BannerAds) { setAdSpaceNotRequestedMessage(placementId) }
        }
    }

    /**
     * All the possible callbacks that can be used to track the ads for banners
     */
    public interface Listener {
        /**
         * Called to notify that an ad has been loaded, supply the loading information.
         */
        public fun onLoaded(placementId: String, result: LoadResult) {}

        /**
         * The load failed (no fill, request failed, app or placement disabled); result is null when no waterfall ran
         */
        public fun onFailedToLoad(placementId: String, error: LoadError, result: LoadResult?) {}

        /**
         * The ad has been clicked
         */
        public fun onClicked(placementId: String) {}

        /**
         * An impression has been tracked
         */
        public fun onImpression(placementId: String, data: ImpressionData)
    }

    private companion object {
        fun addListenerMessage() = "Called #addListener"

        fun removeListenerMessage() = "Called #removeListener"

        fun createMessage(placementId: String, size: Banner.Size) = "Creating with placementId $placementId, size: $size"

        fun duplicateCreateMessage(placementId: String) = "Duplicate creation of banner with placementId $placementId"

        fun getViewMessage(placementId: String) = "Called #getView of banner with placementId $placementId"

        fun loadNotRequestedMessage(placementId: String) =
            "Can't load banner with placementId $placementId that was not requested"

        fun getViewNotRequestedMessage(placementId: String) =
            "Can't get view of banner with placementId $placementId that was not requested"

        fun isReadyMessage(placementId: String, isReady: Boolean) =
            "Is banner ready for placementId $placementId: $isReady"

        fun manualLoadMessage(placementId: String) = "Manual load with placementId $placementId"

        fun setAdSpaceMessage(placementId: String, adSpace: String?) =
            "Called #setAdSpace with placementId $placementId and adSpace $adSpace"

        fun setAdSpaceNotRequestedMessage(placementId: String) = "Attempted to set ad space for banner with placementId $placementId that was not requested"
    }
}
