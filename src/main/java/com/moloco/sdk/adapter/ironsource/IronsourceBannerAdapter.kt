/*
 * Bridges ironSource's banner calls to a native banner. loadAd checks that the SDK is initialized
 * and that ironSource passed a bid response. It builds a banner from dependencies in the global
 * Koin container and loads the response into it. On success the banner view goes back to
 * ironSource with layout params sized from the requested size, and every failure goes through
 * fail, which logs it and reports code 1001. The banner from the latest load is kept in a field so
 * destroyAd can release it, and its clicks are passed on to ironSource's listener.
 */
package com.moloco.sdk.adapter.ironsource

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.nativead.NativeBannerFactory
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.NativeBanner
import org.koin.core.context.GlobalContext

/**
 * Serves ironSource's banner calls with the SDK's native banner: loads the bid response that
 * ironSource hands over (serverData) and gives back the banner's view at the asked size.
 */
class IronsourceBannerAdapter(private val logger: AdapterLogger, private val adFormatType: AdFormatType) {
    /**
     * The banner from the latest loadAd, kept so destroyAd can destroy it and drop the reference.
     */
    private var banner: NativeBanner? = null

    fun loadAd(adData: AdData, activity: Activity, bannerSize: ISBannerSize, listener: BannerAdListener) {
        val bidResponse = adData.serverData
        if (!Moloco.isInitialized || bidResponse == null) {
            // When the bid response is missing and the SDK is also not initialized, the missing
            // response is the reason reported.
            fail(listener, if (bidResponse == null) "No bid response" else "SDK not initialized")
            return
        }
        val koin = GlobalContext.get()
        val banner = NativeBannerFactory.createBasicNativeBanner(
            activity, koin.get(), koin.get(), adData.configuration["adUnitId"]?.toString().orEmpty(), true
        )
        this.banner = banner
        banner.adShowListener = object : BannerAdShowListener {
            // Only clicks reach ironSource here; show success and failure are ignored.
            override fun onAdShowSuccess() {}
            override fun onAdShowFailed() {}
            override fun onAdClicked() = listener.onAdClicked()
        }
        banner.load(bidResponse, object : AdLoad.Listener {
            override fun onAdLoadSuccess() {
                MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "$adFormatType loaded")
                // The code treats the banner size as dp and multiplies it by density to get
                // pixels, so 320x50 at density 2.0 becomes 640x100.
                val density = activity.resources.displayMetrics.density
                listener.onAdLoadSuccess(
                    banner,
                    FrameLayout.LayoutParams((bannerSize.width * density).toInt(), (bannerSize.height * density).toInt(), Gravity.CENTER)
                )
            }

            override fun onAdLoadFailed(errorMessage: String) = fail(listener, errorMessage)
        })
    }

    fun destroyAd(adData: AdData) {
        banner?.destroy()
        banner = null
    }

    private fun fail(listener: BannerAdListener, message: String) {
        MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "$adFormatType load failed: $message")
        listener.onAdLoadFailed(LOAD_FAILED, message)
    }

    companion object {
        const val LOAD_FAILED = 1001
    }
}
