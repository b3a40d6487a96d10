package com.moloco.sdk.publisher

import android.app.Activity
import android.widget.FrameLayout
import kotlinx.coroutines.flow.StateFlow

/**
 * A native ad as a view the publisher places in its layout.
 */
abstract class NativeBanner(activity: Activity) : FrameLayout(activity), AdLoad, Destroyable, NativeAdOrtbRequestRequirements {
    abstract var adShowListener: BannerAdShowListener?

    /** True once the ad's view is shown on screen. */
    abstract val isViewShown: StateFlow<Boolean>
}
