package com.weldedor.android.xmediator.unityproxy.banner

import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto

/** Implemented by the Unity C# side (through its Java proxy) for the banners of all placements. */
interface UnityBannerAdsListener {
    fun onLoaded(placementId: String, loadResult: String)
    fun onFailedToLoad(placementId: String, error: InstanceErrorDto, loadResult: String?)
    fun onClicked(placementId: String)
    fun onImpression(placementId: String, impressionData: String)
}
