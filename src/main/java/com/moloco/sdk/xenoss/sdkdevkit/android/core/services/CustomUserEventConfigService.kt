/*
 * configure takes both switches and both URLs in one call, matching the four getters one for one.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/**
 * The remote configuration of user-event reporting.
 */
interface CustomUserEventConfigService {
    fun configure(
        isUserTrackingEnabled: Boolean,
        isCustomUserEventReportingEnabled: Boolean,
        appForegroundUrl: String,
        appBackgroundUrl: String,
    )

    fun isUserTrackingEnabled(): Boolean
    fun isCustomUserEventReportingEnabled(): Boolean
    fun applicationForegroundUrl(): String
    fun applicationBackgroundUrl(): String
}
