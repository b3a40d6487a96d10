/*
 * Holds the current user-event settings behind the service interface. Each getter reads from one
 * mutable config object, which starts from the factory default and is replaced whole by configure,
 * so reads made before configure see the default values.
 */
package com.moloco.sdk.internal.services.events

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService

internal class CustomUserEventConfigImpl : CustomUserEventConfigService {
    /**
     * Configure replaces all four values in one assignment rather than field by field.
     */
    internal var config: UserEventConfig = UserEventConfigFactory.create()

    override fun applicationBackgroundUrl(): String = config.backgroundUrl()

    override fun applicationForegroundUrl(): String = config.foregroundUrl()

    override fun configure(
        isUserTrackingEnabled: Boolean,
        isCustomUserEventReportingEnabled: Boolean,
        appForegroundUrl: String,
        appBackgroundUrl: String,
    ) {
        config =
            UserEventConfig(
                isUserTrackingEnabled,
                isCustomUserEventReportingEnabled,
                appForegroundUrl,
                appBackgroundUrl,
            )
    }

    override fun isCustomUserEventReportingEnabled(): Boolean = config.isCustomUserEventReportingEnabled()

    override fun isUserTrackingEnabled(): Boolean = config.isUserTrackingEnabled()
}
