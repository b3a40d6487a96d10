package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Destroyable
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * NativeAdHandle - This is the interface for the native ad, which is used by the Publisher to interact with the ad.
 * The Publisher can load the ad, check if the ad is loaded and destroy it.
 */
internal interface NativeAdHandle : AdLoad, NativeAdOrtbRequestRequirements, Destroyable {
    /**
     * Marker type only, with no members; setListener in PublisherNativeAd accepts it but does
     * nothing with it.
     */
    interface NativeAdListener
}
