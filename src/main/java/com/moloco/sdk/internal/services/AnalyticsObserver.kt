package com.moloco.sdk.internal.services

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Follows the app after an ad interaction (a click that may take the user out of the app).
 */
internal interface AnalyticsObserver {
    /** Records the app's next trip to the background and its return to the foreground. */
    fun trackNextBackgroundForeground()
}

internal class LifecycleAnalyticsObserver(
    private val lifecycle: Lifecycle,
    private val analyticsListener: SingleObserverBackgroundThenForegroundAnalyticsListener,
) : AnalyticsObserver {
    override fun trackNextBackgroundForeground() {
        // Lifecycle observers are added on the main thread.
        MainScope().launch(Dispatchers.Main.immediate) {
            lifecycle.addObserver(analyticsListener)
        }
    }
}

/**
 * Observes the lifecycle once: records the next background, then the foreground that follows it,
 * and stops observing.
 */
internal class SingleObserverBackgroundThenForegroundAnalyticsListener(
    private val lifecycle: Lifecycle,
    private val analyticsService: AnalyticsService,
) : DefaultLifecycleObserver {
    private var wentToBackground = false

    override fun onStop(owner: LifecycleOwner) {
        if (!wentToBackground) {
            wentToBackground = true
            analyticsService.recordApplicationBackground()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Adding the observer to a started lifecycle replays onStart: that is no return.
        if (wentToBackground) {
            wentToBackground = false
            analyticsService.recordApplicationForeground()
            lifecycle.removeObserver(this)
        }
    }
}
