package com.moloco.sdk.internal.ortb.model

import org.json.JSONObject

/**
 * The winning bid of an OpenRTB bid response: its price, the ad markup, the billing (burl) and
 * loss (lurl) notification URLs and the SDK's extension.
 */
class Bid(
    val price: Float?,
    val adm: String,
    val burl: String?,
    val lossInfo: String?,
    val ext: BidExt?,
) {
    companion object {
        /** The first bid of the response's first seat bid. */
        fun fromBidResponse(json: String): Bid {
            val bid = JSONObject(json).getJSONArray("seatbid").getJSONObject(0).getJSONArray("bid").getJSONObject(0)
            return Bid(
                price = if (bid.has("price")) bid.getDouble("price").toFloat() else null,
                adm = bid.getString("adm"),
                burl = bid.optString("burl").ifEmpty { null },
                lossInfo = bid.optString("lurl").ifEmpty { null },
                ext = bid.optJSONObject("ext")?.let { ext ->
                    BidExt(ext.optJSONObject("ad_data")?.let { AdData(it.optString("creative_id").ifEmpty { null }) })
                },
            )
        }
    }
}

class BidExt(val adData: AdData?)

/** What the SDK reports about the ad it shows. */
data class AdData(val creativeId: String?)
