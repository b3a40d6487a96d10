package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.NativeAdRequirements
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeOrtbResponse.Asset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets
import kotlin.math.roundToInt

/**
 * Turns a native ad's prepared assets, by the ids that [NativeAdRequirements] asks for, into the
 * elements the templates show; a click on an element reports its asset id. A missing or
 * unreadable asset maps to null.
 */
internal object NativeAssetMappers {
    /** Not an asset id: a click on it follows the ad's own link. */
    private const val NO_ASSET = -1

    private inline fun <reified T : Asset> PreparedNativeAssets.asset(id: Int): T? =
        allNonFailedAssets[id]?.originAsset as? T

    private fun image(assets: PreparedNativeAssets, id: Int, onAssetClick: (Int) -> Unit) =
        assets.asset<Asset.Image>(id)?.let { NativeAdData.IconElement(it.url) { onAssetClick(id) } }

    private fun text(assets: PreparedNativeAssets, id: Int, onAssetClick: (Int) -> Unit) =
        assets.asset<Asset.Data>(id)?.let { NativeAdData.TextElement(it.value) { onAssetClick(id) } }

    fun mapIcon(assets: PreparedNativeAssets, onAssetClick: (Int) -> Unit) =
        image(assets, NativeAdRequirements.iconAsset().id, onAssetClick)

    fun mapImage(assets: PreparedNativeAssets, onAssetClick: (Int) -> Unit) =
        image(assets, NativeAdRequirements.mainImageAsset().id, onAssetClick)

    fun mapTitle(assets: PreparedNativeAssets, onAssetClick: (Int) -> Unit): NativeAdData.TextElement? {
        val id = NativeAdRequirements.titleAsset().id
        return assets.asset<Asset.Title>(id)?.let { NativeAdData.TextElement(it.text) { onAssetClick(id) } }
    }

    fun mapBody(assets: PreparedNativeAssets, onAssetClick: (Int) -> Unit) =
        text(assets, NativeAdRequirements.descriptionAsset().id, onAssetClick)

    fun mapCta(assets: PreparedNativeAssets, onAssetClick: (Int) -> Unit): NativeAdData.CtaElement? {
        val id = NativeAdRequirements.ctaTextAsset().id
        return assets.asset<Asset.Data>(id)?.let { NativeAdData.CtaElement(it.value) { onAssetClick(id) } }
    }

    /** The rating asset holds the stars as a number, such as "4.5"; the review count is not sent. */
    fun mapRating(assets: PreparedNativeAssets, onAssetClick: (Int) -> Unit): NativeAdData.RatingElement? {
        val id = NativeAdRequirements.ratingAsset().id
        val stars = assets.asset<Asset.Data>(id)?.value?.toFloatOrNull() ?: return null
        return NativeAdData.RatingElement(stars.roundToInt(), 0) { onAssetClick(id) }
    }

    fun mapPrivacyClick(privacyEnabled: Boolean, onPrivacyClick: () -> Unit): (() -> Unit)? =
        if (privacyEnabled) onPrivacyClick else null

    fun mapAssetClick(onAssetClick: (Int) -> Unit): () -> Unit = { onAssetClick(NO_ASSET) }
}
