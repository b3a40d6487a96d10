/*
 * Exposes Moloco banners to ironSource mediation by passing each load and destroy call, with its
 * arguments unchanged, to one IronsourceBannerAdapter built for the banner format.
 */
package com.ironsource.adapters.custom.moloco

import android.app.Activity

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.adapter.ironsource.IronsourceBannerAdapter
import com.moloco.sdk.publisher.AdFormatType

class MolocoCustomBanner(networkSettings: NetworkSettings) :
        BaseBanner<MolocoCustomAdapter>(networkSettings) {

    /**
     * Created once for each instance, so this banner's load and destroy calls reach the same
     * Moloco adapter object.
     */
    private val bannerAd = IronsourceBannerAdapter(logger, AdFormatType.BANNER)
    override fun loadAd(
            adData: AdData,
            activity: Activity,
            bannerSize: ISBannerSize,
            listener: BannerAdListener
    ) {
        bannerAd.loadAd(adData, activity, bannerSize, listener)
    }

    override fun destroyAd(adData: AdData) {
        bannerAd.destroyAd(adData)
    }
}
