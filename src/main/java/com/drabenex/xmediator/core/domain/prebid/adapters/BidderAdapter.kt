package com.drabenex.xmediator.core.domain.prebid.adapters

/** A client-side bidder of a network; bidding is not used by the simulated network. */
interface BidderAdapter
