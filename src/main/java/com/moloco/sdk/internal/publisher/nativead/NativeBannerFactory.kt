/*
 * Creates NativeBanner instances for the video, image and basic native layouts. Each method takes
 * that layout's cached requirements from NativeAdRequirements. It pairs them in NativeParams with
 * a matching ad view provider and an ExternalLinkHandler bound to the activity. It then passes
 * NativeParams to a new NativeBannerView, along with the analytics, user-event and placement
 * arguments. All three methods set sendBURLImmediately to false.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumImageAdViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeSmallAdViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.VideoAdViewProvider
import com.moloco.sdk.internal.services.AnalyticsObserver
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

object NativeBannerFactory {
    internal fun createVideoNativeBanner(
        activity: Activity,
        appLifecycleTrackerService: AnalyticsObserver,
        customUserEventBuilderService: CustomUserEventBuilderService,
        placementName: String,
        isLightTheme: Boolean
    ): NativeBanner {
        // Returns the lazily cached Requirements, so every video banner shares one requirements
        // object.
        val ortb = NativeAdRequirements.getVideoRequirements()
        // Kept in a local because the video view provider and NativeParams receive the same
        // handler instance. The image and basic layouts create a handler only for NativeParams.
        val externalLinkHandler = ExternalLinkHandler(activity)
        val nativeParams = NativeBannerView.NativeParams(
            VideoAdViewProvider(externalLinkHandler),
            externalLinkHandler,
            ortb
        )
        // Each call builds a new view, while the requirements passed inside nativeParams are
        // shared with other banners of this layout.
        return NativeBannerView(
            activity,
            appLifecycleTrackerService,
            customUserEventBuilderService,
            placementName,
            sendBURLImmediately = false,
            nativeParams = nativeParams
        )
    }

    internal fun createImageNativeBanner(
        activity: Activity,
        appLifecycleTrackerService: AnalyticsObserver,
        customUserEventBuilderService: CustomUserEventBuilderService,
        placementName: String,
        isLightTheme: Boolean
    ): NativeBanner {
        val ortb = NativeAdRequirements.getImageRequirements()
        // The medium image view provider matches the seven-asset image requirements, which include
        // the main image asset.
        val nativeParams = NativeBannerView.NativeParams(
            NativeMediumImageAdViewProvider(),
            ExternalLinkHandler(activity),
            ortb
        )
        return NativeBannerView(
            activity,
            appLifecycleTrackerService,
            customUserEventBuilderService,
            placementName,
            sendBURLImmediately = false,
            nativeParams = nativeParams
        )
    }

    internal fun createBasicNativeBanner(
        activity: Activity,
        appLifecycleTrackerService: AnalyticsObserver,
        customUserEventBuilderService: CustomUserEventBuilderService,
        placementName: String,
        isLightTheme: Boolean
    ): NativeBanner {
        val ortb = NativeAdRequirements.getBasicRequirements()
        // The small view provider matches the basic requirements, which carry neither a main image
        // nor a video asset.
        val nativeParams = NativeBannerView.NativeParams(
            NativeSmallAdViewProvider(),
            ExternalLinkHandler(activity),
            ortb
        )
        return NativeBannerView(
            activity,
            appLifecycleTrackerService,
            customUserEventBuilderService,
            placementName,
            sendBURLImmediately = false,
            nativeParams = nativeParams
        )
    }
}
