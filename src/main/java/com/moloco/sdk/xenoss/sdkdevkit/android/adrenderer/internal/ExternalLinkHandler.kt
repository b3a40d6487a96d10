package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.moloco.sdk.internal.MolocoLogger

/**
 * Opens an ad's link outside the app, in the browser or the app that takes it.
 */
class ExternalLinkHandler(private val context: Context) {
    operator fun invoke(url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            MolocoLogger.error("ExternalLinkHandler", "No activity opens $url", e)
        }
    }
}
