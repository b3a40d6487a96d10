/*
 * Reads the screen width and height in dp from the context's configuration as it is when of is
 * called.
 */
package com.moloco.sdk.internal.services

import android.content.Context

/** The screen's size in dp. */
data class ScreenMetrics(val screenWidthDp: Int, val screenHeightDp: Int) {
    companion object {
        fun of(context: Context): ScreenMetrics =
            context.resources.configuration.let { ScreenMetrics(it.screenWidthDp, it.screenHeightDp) }
    }
}
