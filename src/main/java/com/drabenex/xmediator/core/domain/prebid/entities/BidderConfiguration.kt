/*
 * Bidder setup parameters; the banner form adds the banner's width and height.
 */
package com.drabenex.xmediator.core.domain.prebid.entities

open class BidderConfiguration(val parameters: Map<String, Any?>)

class BannerBidderConfiguration(parameters: Map<String, Any?>, val width: Int, val height: Int) :
    BidderConfiguration(parameters)
