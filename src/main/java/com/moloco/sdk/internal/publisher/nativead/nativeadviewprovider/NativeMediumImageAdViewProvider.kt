/*
 * Builds the medium native ad view with image. It passes the prepared assets and click callbacks
 * through NativeAssetMappers, then gives the results as a MediumTemplateState to the
 * MediumTemplate composable, which ComposeAdHost hosts. createNativeAdView returns null instead of
 * a view when any required mapping yields null. The class has no fields, so nothing carries over
 * between calls.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.MediumTemplate
import com.moloco.sdk.internal.publisher.nativead.ui.templates.MediumTemplateState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class NativeMediumImageAdViewProvider : NativeAdViewProvider {
    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: PreparedNativeAssets,
        onAssetClick: (Int) -> Unit,
        onVastCompletionStatus: (Boolean) -> Unit,
        privacyEnabled: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (Int) -> Unit
    ): View? {
        // Icon, title, image and CTA are required; body and rating are optional.
        val mappedIcon = NativeAssetMappers.mapIcon(assets, onAssetClick) ?: return null
        // The Elvis returns short-circuit in order, so if the icon mapping is null, the title,
        // image and CTA mappers never run.
        val mappedTitle = NativeAssetMappers.mapTitle(assets, onAssetClick) ?: return null
        val mappedImage = NativeAssetMappers.mapImage(assets, onAssetClick) ?: return null
        val mappedCta = NativeAssetMappers.mapCta(assets, onAssetClick) ?: return null
        // Body and rating have no null check, so whatever these mappers return goes to the
        // template unchanged.
        val mappedBody = NativeAssetMappers.mapBody(assets, onAssetClick)
        val mappedRating = NativeAssetMappers.mapRating(assets, onAssetClick)
        // Privacy mapping depends only on the flag and callback, not on assets, so it cannot abort
        // the build.
        val mappedPrivacy = NativeAssetMappers.mapPrivacyClick(privacyEnabled, onPrivacyClick)
        // onAssetClick feeds each asset mapper above and also becomes the template-wide click
        // action here.
        val mappedAssetClick = NativeAssetMappers.mapAssetClick(onAssetClick)

        // The lambda passes the host-supplied modifier first and captures the mapped values, so
        // the template reads them at composition.
        return ComposeAdHost.create(activity) { modifier ->
            MediumTemplate(
                modifier,
                MediumTemplateState(
                    iconUrl = mappedIcon,
                    title = mappedTitle,
                    bodyText = mappedBody,
                    imageUrl = mappedImage,
                    rating = mappedRating,
                    ctaText = mappedCta,
                    privacyLink = mappedPrivacy,
                    onClickAction = mappedAssetClick,
                )
            )
        }
    }

    /**
     * Empty, since the provider holds no state to release.
     */
    override fun destroy() {}
}
