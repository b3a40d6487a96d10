/*
 * Links the SDK's ad-quality service to the ad-quality SDK. start initializes that SDK with the
 * app key and only logs whether it worked. adShown reports each displayed ad's placement, with the
 * SDK's ad type mapped to the ad-quality SDK's types.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import com.drabenex.xmediator.core.domain.adquality.domain.service.AdQualityService
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.adqualitysdk.sdk.bridge.SdkInitializer

/** The ad-quality service: the ad-quality SDK, started with the SDK's init and told of each shown ad. */
class DefaultAdQualityService : AdQualityService {
    override fun start(context: Context, appKey: String) {
        // The result arrives later through this listener, not as a return value. A failure is only
        // logged, and nothing here tries again.
        IronSourceAdQuality.getInstance().initialize(context, appKey, object : ISAdQualityInitListener {
            override fun adQualitySdkInitSuccess() {
                XMediatorLogger.info(Category.xMediatorAdsInit) { "Ad quality SDK ${IronSourceAdQuality.getSDKVersion()} initialized" }
            }

            override fun adQualitySdkInitFailed(error: ISAdQualityInitError, message: String?) {
                XMediatorLogger.error(Category.xMediatorAdsInit) { "Ad quality SDK init failed: $error $message" }
            }
        })
    }

    override fun adShown(placementId: String, adType: AdType) {
        SdkInitializer.getInstance().adDisplayed(
            placementId,
            when (adType) {
                // App-open ads are reported as interstitials. Every other type not listed, banners
                // included, is reported as UNKNOWN.
                AdType.INTERSTITIAL, AdType.APP_OPEN -> ISAdQualityAdType.INTERSTITIAL
                AdType.REWARDED -> ISAdQualityAdType.REWARDED
                else -> ISAdQualityAdType.UNKNOWN
            }
        )
    }
}
