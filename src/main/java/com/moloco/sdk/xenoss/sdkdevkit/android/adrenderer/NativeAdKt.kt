/*
 * Provides a factory function named like the NativeAd interface that builds a NativeAdImpl. The
 * JvmName makes Java callers see this function on the class NativeAdKt.
 */
@file:JvmName("NativeAdKt")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.app.Activity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Every argument goes unchanged to NativeAdImpl, and callers get back only the NativeAd interface.
 */
fun NativeAd(
    activity: Activity,
    adm: String,
    scope: CoroutineScope,
    externalLinkHandler: ExternalLinkHandler,
    impressionTrackingUrlTransformer: (String) -> String
): NativeAd =
    NativeAdImpl(
        activity = activity,
        adm = adm,
        scope = scope,
        externalLinkHandler = externalLinkHandler,
        impressionTrackingUrlTransformer = impressionTrackingUrlTransformer,
    )
