/*
 * Each callback mirrors one full-screen ad event, from load through impression, click and
 * dismissal, with the placement id first so one listener can tell placements apart.
 */
package com.weldedor.android.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError

typealias PlacementId = String

/** The callbacks of the per-placement full-screen facades, each naming its placement. */
interface FullscreenListener {
    fun onLoaded(placementId: String, loadResult: LoadResult)
    fun onFailedToShow(placementId: String, showError: ShowError)
    fun onShowed(placementId: String)
    fun onImpression(placementId: String, impressionData: ImpressionData)
    fun onClicked(placementId: String)
    fun onDismissed(placementId: String)
}
