/*
 * Builds a RefreshTimer for one placement and ad space, handing it a single boolean flow derived
 * from app visibility and the ad's display state rather than the two sources separately. Each
 * factory creates its own default AppVisibility unless one is passed in.
 */
package com.drabenex.xmediator.core.api

import com.weldedor.android.xmediator.core.internal.AdDisplayState
import com.weldedor.android.xmediator.core.internal.AppVisibility
import com.weldedor.android.xmediator.core.internal.AppVisibilityState
import com.weldedor.android.xmediator.core.internal.RefreshTimer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class DefaultRefreshTimerFactory(
    private val appStateProvider: AppVisibility = AppVisibility(),
) : RefreshTimerFactory {

    override fun create(
        context: CoroutineContext,
        placementId: String,
        adSpace: String,
        adStatus: StateFlow<AdDisplayState>,
    ): RefreshTimer {

        // Visible only while the app is in foreground and the ad is shown
        val combinedFlow: Flow<Boolean> =
            appStateProvider.state.combine(adStatus) { appState, adState ->
                appState == AppVisibilityState.Foreground && adState == AdDisplayState.Shown
            }

        // combine re-evaluates on each change of either flow: Foreground together with Shown
        // yields true, and a later switch to background yields false.
        return RefreshTimer(context, placementId, adSpace, combinedFlow)
    }
}
