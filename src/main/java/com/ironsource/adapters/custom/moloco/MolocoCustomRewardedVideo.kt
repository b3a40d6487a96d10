/*
 * Exposes Moloco rewarded video to ironSource mediation by handing load, show, availability and
 * release to one IronsourceFullscreenAdapter built for the rewarded format. All four calls act on
 * that same object.
 */
package com.ironsource.adapters.custom.moloco

import android.app.Activity

import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.adapter.ironsource.IronsourceFullscreenAdapter
import com.moloco.sdk.publisher.AdFormatType

class MolocoCustomRewardedVideo(networkSettings: NetworkSettings) :
        BaseRewardedVideo<MolocoCustomAdapter>(networkSettings) {

    private val fullscreenAd = IronsourceFullscreenAdapter(logger, AdFormatType.REWARDED)

    override fun loadAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        fullscreenAd.loadAd(adData, activity, listener)
    }

    override fun showAd(adData: AdData, listener: RewardedVideoAdListener) {
        fullscreenAd.showAd(adData, listener)
    }

    /**
     * The parameter named isAdAvailable holds the ad data, and the answer comes entirely from the
     * fullscreen adapter.
     */
    override fun isAdAvailable(isAdAvailable: AdData): Boolean {
        return fullscreenAd.isAdAvailable(isAdAvailable)
    }

    /**
     * Releasing memory destroys the shared fullscreen adapter.
     */
    override fun releaseMemory() {
        fullscreenAd.destroy()
    }
}
