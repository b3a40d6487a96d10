package com.drabenex.android.xmediator.unityproxy.interstitial

import com.drabenex.android.xmediator.unityproxy.dto.InstanceErrorDto

/** Implemented by the Unity C# side (through its Java proxy) for one interstitial instance. */
interface UnityInterstitialListener {
    fun onLoaded(loadResult: String)
    fun onFailedToLoad(error: InstanceErrorDto, loadResult: String?)
    fun onShowed()
    fun onFailedToShow(error: InstanceErrorDto)
    fun onImpression(impressionData: String)
    fun onClicked()
    fun onDismissed()
}
