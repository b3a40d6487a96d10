/*
 * Builds the small native ad view. It maps title, icon, CTA, body, rating and privacy through
 * NativeAssetMappers and hands them as NativeAdData to the NativeSmall composable inside a
 * ComposeAdHost view. A null from any required mapping makes createNativeAdView return null, so no
 * partial view is built. The class has no fields, so calls are independent.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmall
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class NativeSmallAdViewProvider : NativeAdViewProvider {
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
        // Title, icon and CTA are required; body and rating are optional.
        val mappedTitle = NativeAssetMappers.mapTitle(assets, onAssetClick) ?: return null
        // Checked after the title, so a missing title returns null before the icon and CTA mappers
        // run.
        val mappedIcon = NativeAssetMappers.mapIcon(assets, onAssetClick) ?: return null
        val mappedCta = NativeAssetMappers.mapCta(assets, onAssetClick) ?: return null
        // Unchecked optional values pass straight into NativeAdData.
        val mappedBody = NativeAssetMappers.mapBody(assets, onAssetClick)
        val mappedRating = NativeAssetMappers.mapRating(assets, onAssetClick)
        // The privacy mapping becomes onSecondaryClick below and cannot cause a null return.
        val mappedPrivacy = NativeAssetMappers.mapPrivacyClick(privacyEnabled, onPrivacyClick)
        // The same onAssetClick callback also drives the per-asset mappings above; this mapped
        // form becomes onMainClick.
        val mappedAssetClick = NativeAssetMappers.mapAssetClick(onAssetClick)

        return ComposeAdHost.create(activity) { modifier ->
            NativeSmall(
                modifier,
                NativeAdData(
                    title = mappedTitle,
                    body = mappedBody,
                    icon = mappedIcon,
                    rating = mappedRating,
                    cta = mappedCta,
                    onMainClick = mappedAssetClick,
                    onSecondaryClick = mappedPrivacy
                )
            )
        }
    }

    /**
     * Empty, since this provider keeps no state.
     */
    override fun destroy() {}
}
