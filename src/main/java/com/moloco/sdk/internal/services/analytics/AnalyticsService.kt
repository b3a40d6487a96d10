/*
 * Declares calls for reporting that the application moved to the background or to the foreground.
 */
package com.moloco.sdk.internal.services.analytics

internal interface AnalyticsService {
    fun recordApplicationBackground()
    fun recordApplicationForeground()
}
