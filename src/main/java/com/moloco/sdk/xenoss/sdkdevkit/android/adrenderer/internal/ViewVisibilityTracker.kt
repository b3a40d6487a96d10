/*
 * Abstracts watching whether a given view is visible as a Flow of Boolean values.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import kotlinx.coroutines.flow.Flow

internal interface ViewVisibilityTracker {
    fun isVisibleFlow(view: View): Flow<Boolean>
}
