/*
 * Holds whether user tracking and custom event reporting are on, plus the foreground and
 * background event URLs. The factory returns a configuration with both switched off and empty
 * URLs.
 */
package com.moloco.sdk.internal.services.events

internal class UserEventConfig(
    private val userTracking: Boolean,
    private val reporting: Boolean,
    private val fgUrl: String,
    private val bgUrl: String,
) {
    fun isUserTrackingEnabled(): Boolean = userTracking
    fun isCustomUserEventReportingEnabled(): Boolean = reporting
    fun foregroundUrl(): String = fgUrl
    fun backgroundUrl(): String = bgUrl
}

internal object UserEventConfigFactory {
    /** Until the SDK is configured, nothing is tracked or reported. */
    fun create(): UserEventConfig = UserEventConfig(false, false, "", "")
}
