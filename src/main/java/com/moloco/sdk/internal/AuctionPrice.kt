package com.moloco.sdk.internal

/**
 * Fills the OpenRTB `${AUCTION_PRICE}` macro of a notification URL with the bid price; with no
 * price the URL is returned as it is.
 */
fun substituteAuctionPrice(url: String, price: Float?): String =
    if (price == null) url else url.replace("\${AUCTION_PRICE}", price.toString())
