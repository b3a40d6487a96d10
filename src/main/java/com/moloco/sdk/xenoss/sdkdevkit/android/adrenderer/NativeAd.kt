/*
 * Defines the contract for a loaded native ad: its prepared assets, whether a privacy button is
 * needed, and click and impression handling.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.PreparedNativeAssets

interface NativeAd : AdLoad {
    val preparedAssets: PreparedNativeAssets?
    val privacyButtonRequired: Boolean

    fun handleAssetClick(assetId: Int?): Boolean
    fun handlePrivacyClick()
    fun trackImpression()
}
