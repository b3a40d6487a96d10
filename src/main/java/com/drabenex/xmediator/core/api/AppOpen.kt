/*
 * Wraps an AdInstance as the public app-open ad and passes each call straight through to it. The
 * companion's create is the only public way in: it refuses to build anything before the SDK
 * reports initialization, registers the placement with the shared AdTracker, and asks
 * AdInstanceFactory for an APP_OPEN instance. A caller then sets listener, calls load, checks
 * isReady, shows the ad in an activity, and calls destroy when done.
 */
package com.drabenex.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ShowParams
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.AdInstance
import com.weldedor.android.xmediator.core.internal.AdInstanceFactory
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.InitCheck
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.ServiceLocator

class AppOpen internal constructor(private val adInstance: AdInstance) {
    /**
     * App open listener instance.
     */
    interface Listener : LoadListener, ShowListener

    companion object {
        /**
         * Create an instance of [AppOpen] using the specified [placementId].
         *
         * @param placementId the ID of your placement used for this ad.
         *
         * @return a new instance of `AppOpen` specific for this [placementId].
         */
        @JvmStatic
        fun create(placementId: String): AppOpen {
            return createFrom(placementId, LogStyle.Advanced)
        }

        /**
         * Lets internal callers pick the log style, while create always passes LogStyle.Advanced.
         * It throws IllegalStateException when initialization has not happened, before any
         * tracking or instance creation takes place.
         */
        internal fun createFrom(placementId: String, logStyle: LogStyle): AppOpen {
            val initCheck = InitCheck()

            if (!initCheck.isInitialized()) {
                throw IllegalStateException("XMediator has not been initialized yet. Make sure to call XMediator.initialize()")
            }

            // Registers this placement and ad type with the shared tracker before the instance
            // exists, using the caller's log style.
            AdTracker.tracker.trackCreate(logStyle, placementId, AdType.APP_OPEN)

            return AppOpen(
                AdInstanceFactory.create(
                    AdType.APP_OPEN,
                    ServiceLocator.adOrchestratorFactory,
                    placementId
                )
            )
        }
    }

    /**
     * Listener of `AppOpen`.
     *
     * Use this listener to handle all callbacks throughout the ad life cycle.
     */
    var listener: Listener?
        get() {
            // Reads the listener back from loadListener alone, so a value there that is not a
            // Listener yields null.
            return adInstance.loadListener as? Listener
        }
        set(value) {
            // One object serves as both the load and the show listener, so setting null clears
            // both sets of callbacks.
            adInstance.loadListener = value
            adInstance.showListener = value
        }

    /**
     * Indicates if the given ad space has been capped or not.
     *
     * @param adSpace the tag of the given ad space.
     *
     * @return whether or not the ad space has been capped.
     */
    fun isAdSpaceCapped(adSpace: String): Boolean {
        return adInstance.isAdSpaceCapped(adSpace)
    }

    /**
     * Check if the ad is ready to be shown.
     *
     * @return a boolean indicating whether the ad is ready.
     */
    fun isReady(): Boolean {
        return adInstance.isReady()
    }

    /**
     * Load the ad.
     *
     * @param customProperties any custom properties used for segmentation purposes. Default is no properties.
     */
    @JvmOverloads
    fun load(customProperties: CustomProperties = CustomProperties()) {
        // Public loads are recorded with the tracker before loading, while performLoad below loads
        // without this tracking step.
        AdTracker.tracker.trackLoad(
            logStyle = LogStyle.Advanced,
            placementId = adInstance.placementId,
            adType = AdType.APP_OPEN
        )
        performLoad(customProperties)
    }

    /**
     * Uses default empty custom properties when none are passed.
     */
    internal fun performLoad(customProperties: CustomProperties = CustomProperties()) {
        adInstance.load(customProperties)
    }

    /**
     * Show the ad.
     *
     * @param activity the activity inside which to present the ad.
     */
    fun show(activity: Activity) {
        // A null ad space is passed when no tag is given, leaving ad-space resolution to
        // ShowParams and the instance.
        adInstance.show(activity, ShowParams.fromAdSpace(adSpace = null))
    }

    /**
     * Show the ad.
     *
     * @param activity the activity inside which to present the ad.
     * @param adSpace the tag of the given ad space.
     */
    fun show(activity: Activity, adSpace: String) {
        adInstance.show(activity, ShowParams.fromAdSpace(adSpace))
    }

    /**
     * Show the ad.
     *
     * @param activity the activity inside which to present the ad.
     * @param params a collection of parameters used to configure the AdSpace resolution strategy.
     */

    fun show(activity: Activity, params: ShowParams) {
        adInstance.show(activity, params)
    }

    /**
     * Destroys this ad so it cannot be used anymore.
     *
     * - Attention: Do not use this instance anymore once `destroy` has been called.
     */
    fun destroy() {
        adInstance.destroy()
    }
}
