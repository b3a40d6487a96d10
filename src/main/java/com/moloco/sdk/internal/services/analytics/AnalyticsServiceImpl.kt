/*
 * Reports application background and foreground transitions as HTTP requests. Each record call
 * first checks that the config service enables custom user event reporting and supplies a
 * non-empty URL for that event, then logs the URL. It then launches a coroutine that builds the
 * request URL from the interaction type and hands it to the persistent HTTP request sender.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.scheduling.CoroutineScopeProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import kotlinx.coroutines.launch

internal class AnalyticsServiceImpl(
    private val persistentHttpRequest: PersistentHttpRequest,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val configService: CustomUserEventConfigService
) : AnalyticsService {

    override fun recordApplicationBackground() {
        // Both conditions must hold: if the URL is empty, the event is skipped even when reporting
        // is enabled, and nothing is logged.
        if (configService.isCustomUserEventReportingEnabled() && configService.applicationBackgroundUrl().isNotEmpty()) {
            MolocoLogger.debug(
                TAG,
                "Recording applicationBackground at url: ${configService.applicationBackgroundUrl()}"
            )
            // The send runs in a launched coroutine, so this method returns before the request is
            // built or sent.
            CoroutineScopeProvider.scope().launch {
                persistentHttpRequest.send(
                    customUserEventBuilderService.userAdInteractionExtAsQueryParameter(
                        UserInteraction.AppBackground,
                        configService.applicationBackgroundUrl()
                    )
                )
            }
        }
    }

    override fun recordApplicationForeground() {
        // These are the same checks as the background path, using the foreground URL and
        // interaction type.
        if (configService.isCustomUserEventReportingEnabled() && configService.applicationForegroundUrl().isNotEmpty()) {
            MolocoLogger.debug(
                TAG,
                "Recording applicationForeground at url: ${configService.applicationForegroundUrl()}"
            )
            CoroutineScopeProvider.scope().launch {
                persistentHttpRequest.send(
                    customUserEventBuilderService.userAdInteractionExtAsQueryParameter(
                        UserInteraction.AppForeground,
                        configService.applicationForegroundUrl()
                    )
                )
            }
        }
    }

    companion object {
        /**
         * This tag is used for this class's debug log lines.
         */
        private const val TAG = "AnalyticsServiceImpl"
    }
}
