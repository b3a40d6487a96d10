package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.view.View

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

private fun isVisibleFlow(tracker: ViewVisibilityTracker, view: View?): Flow<Boolean> = view?.let { v ->
    tracker.isVisibleFlow(v) ?: flowOf(false)
} ?: flowOf(false)
