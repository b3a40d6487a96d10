package com.moloco.sdk.publisher

/**
 * What a native ad asks the auction for: the OpenRTB native request's assets and event trackers.
 */
interface NativeAdOrtbRequestRequirements {
    val nativeAdOrtbRequestRequirements: Requirements

    class Requirements(val assets: Map<Int, Asset>, val eventTrackers: List<EventTracker>) {
        sealed class Asset {
            abstract val id: Int
            abstract val required: Boolean

            data class Title(override val id: Int, override val required: Boolean, val len: Int) : Asset()
            data class Image(override val id: Int, override val required: Boolean, val type: Int) : Asset()
            data class Video(override val id: Int, override val required: Boolean) : Asset()
            data class Data(override val id: Int, override val required: Boolean, val type: Int, val len: Int) : Asset()
        }

        /** An OpenRTB event tracker request: the event type and the tracking methods allowed. */
        data class EventTracker(val event: Int, val methods: List<Int>)
    }
}
