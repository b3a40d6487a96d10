package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

/**
 * The assets of a loaded native ad that are ready to show, by asset id.
 */
class PreparedNativeAssets(val allNonFailedAssets: Map<Int, PreparedAsset>) {
    class PreparedAsset(val originAsset: NativeOrtbResponse.Asset)
}
