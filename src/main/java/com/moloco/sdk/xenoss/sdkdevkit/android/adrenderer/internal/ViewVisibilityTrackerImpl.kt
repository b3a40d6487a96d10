/*
 * Builds the visibility flow by running collectLatestIsAttachedWindow for the view inside a
 * channelFlow, then returns it through conflateDistinctMain.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal class ViewVisibilityTrackerImpl : ViewVisibilityTracker {
    override fun isVisibleFlow(view: View): Flow<Boolean> {
        // channelFlow is cold, so this work starts anew for each collector and stops when that
        // collection is cancelled.
        val windowState = channelFlow { collectLatestIsAttachedWindow(this, view) }
        return windowState.conflateDistinctMain()
    }
}
