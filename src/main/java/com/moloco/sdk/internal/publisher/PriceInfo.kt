package com.moloco.sdk.internal.publisher

/** The bid's price and its loss notification, kept with the ad they were bid for. */
internal data class PriceInfo(val lossInfo: String, val bidPrice: Float?)
