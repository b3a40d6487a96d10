/*
 * Public entry point for interstitial ads that forwards every operation to an InterstitialCore
 * built by ServiceLocator for AdType.INTERSTITIAL. Construction goes only through the companion,
 * which requires XMediator to be initialized and records a creation event first. A typical
 * sequence is create, set listener, load, then show once isReady is true. Public load always
 * records a load event before delegating, while performLoad reaches the core without tracking.
 */
package com.drabenex.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ShowParams
import com.drabenex.xmediator.core.api.listeners.ExpirationListener
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.AdInstance
import com.weldedor.android.xmediator.core.internal.AdInstanceFactory
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.InitCheck
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.ServiceLocator

public class Interstitial internal constructor(private val core: AdInstance) {
    public companion object {
        @JvmStatic
        public fun create(adSpace: String): Interstitial {
            return createFrom(adSpace = adSpace, logStyle = LogStyle.Advanced)
        }

        @JvmStatic
        @JvmOverloads
        public fun create(
            activity: Activity,
            adSpace: String,
            shouldPool: Boolean = false,
            usePreviousAd: Boolean = false
        ): Interstitial {
            // The activity, shouldPool and usePreviousAd arguments are ignored, so this behaves
            // exactly like create(adSpace) with LogStyle.Advanced.
            return create(adSpace)
        }

        internal fun createFrom(adSpace: String, logStyle: LogStyle): Interstitial {
            // The check throws before any tracking or core creation, so a failed create records no
            // creation event.
            if (!InitCheck().isInitialized()) {
                throw IllegalStateException("XMediator has not been initialized yet. Make sure to call XMediator.initialize()")
            }

            // The creation event is recorded before the core is built.
            AdTracker.tracker.trackCreate(logStyle, adSpace, AdType.INTERSTITIAL)

            return Interstitial(AdInstanceFactory.create(AdType.INTERSTITIAL, ServiceLocator.adOrchestratorFactory, adSpace))
        }
    }

    public interface Listener : LoadListener, ShowListener

    public var listener: Listener?
        get() = core.loadListener as? Listener
        set(value) {
            core.loadListener = value
            // Both core slots always receive the same value, so assigning null clears the show
            // listener as well.
            core.showListener = value
        }

    internal var expirationListener: ExpirationListener?
        get() = core.expirationListener
        set(value) {
            core.expirationListener = value
        }

    @JvmOverloads
    public fun load(customProperties: CustomProperties = CustomProperties()) {
        AdTracker.tracker.trackLoad(
            logStyle = LogStyle.Advanced,
            placementId = core.placementId,
            adType = AdType.INTERSTITIAL
        )
        // Each call of load records one load event; code that calls performLoad directly bypasses
        // this tracking.
        performLoad(customProperties)
    }

    /**
     * This method should be kept Internal or Private so every load implies a load tracking
     */
    internal fun performLoad(customProperties: CustomProperties = CustomProperties()) {
        core.load(customProperties)
    }

    @JvmOverloads
    public fun show(
        activity: Activity,
        params: ShowParams = ShowParams.fromAdSpace(null)
    ) {
        core.show(activity, params)
    }

    public fun show(activity: Activity, adSpace: String) {
        // This overload is the same as show(activity, ShowParams.fromAdSpace(adSpace)).
        this.core.show(activity, ShowParams.fromAdSpace(adSpace))
    }

    public fun destroy() {
        core.destroy()
    }

    public fun isAdSpaceCapped(adspace: String): Boolean {
        return core.isAdSpaceCapped(adspace)
    }

    public fun isReady(): Boolean {
        return core.isReady()
    }
}
