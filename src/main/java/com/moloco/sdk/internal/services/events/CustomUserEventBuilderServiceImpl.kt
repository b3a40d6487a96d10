/*
 * Turns an app background or foreground event into a tracking URL. It builds a
 * UserAdInteractionExt with the event type, the current wall-clock time in milliseconds and the
 * screen size. It then encodes that with the given encoder and appends the result to the caller's
 * URL.
 */
package com.moloco.sdk.internal.services.events

import android.net.Uri
import com.moloco.sdk.internal.services.ScreenMetrics
import com.moloco.sdk.internal.services.proto.Base64UserIntentEncoder
import com.moloco.sdk.internal.services.proto.UserIntentEncoder
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService.UserInteraction
import proto.UserIntent

/**
 * Encodes the interaction with the time and the screen size as a UserAdInteractionExt and adds it
 * to the URL as the query parameter [QUERY_PARAMETER].
 */
internal class CustomUserEventBuilderServiceImpl(
    private val screenMetrics: () -> ScreenMetrics,
    private val encoder: UserIntentEncoder = Base64UserIntentEncoder(),
) : CustomUserEventBuilderService {
    /**
     * screenMetrics is a function, so the size is read on each call and matches the configuration
     * at that moment.
     */
    override suspend fun userAdInteractionExtAsQueryParameter(userInteraction: UserInteraction, url: String): String {
        val ext = UserIntent.UserAdInteractionExt.newBuilder()
            .setType(
                when (userInteraction) {
                    UserInteraction.AppBackground -> UserIntent.UserAdInteractionExt.Type.APP_BACKGROUND
                    UserInteraction.AppForeground -> UserIntent.UserAdInteractionExt.Type.APP_FOREGROUND
                }
            )
            .setClientTimestamp(System.currentTimeMillis())
            .setScreenSize(screenMetrics().toProtoScreenSize())
            .build()
        // buildUpon keeps the URL's existing query parameters and adds ext after them.
        // appendQueryParameter percent-encodes the value, so reserved characters in the encoded
        // text stay intact.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter(QUERY_PARAMETER, encoder.encodeUserAdInteractionExt(ext))
            .build().toString()
    }

    companion object {
        const val QUERY_PARAMETER = "ext"
    }
}
