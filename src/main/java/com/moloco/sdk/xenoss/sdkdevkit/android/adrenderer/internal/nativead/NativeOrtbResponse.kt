/*
 * Turns bid markup into this model with org.json. The asset kind is chosen by which key each asset
 * object holds, and absent optional arrays become empty lists. A missing required field, such as
 * an asset id, a title text or the top-level link, makes a getter throw JSONException out of
 * parse.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import org.json.JSONArray
import org.json.JSONObject

/**
 * An OpenRTB native ad response (the bid's markup): its assets, its link, the impression
 * trackers and the privacy (ad choices) page.
 */
class NativeOrtbResponse(
    val assets: List<Asset>,
    val link: Link,
    val impressionTrackerUrls: List<String>,
    val eventTrackers: List<EventTracker>,
    val privacyUrl: String?,
) {
    /** Where a click goes, and the URLs told of the click. */
    class Link(val url: String, val clickTrackerUrls: List<String>)

    sealed class Asset {
        abstract val id: Int
        abstract val required: Boolean
        abstract val link: Link?

        class Title(override val id: Int, override val required: Boolean, override val link: Link?, val text: String) : Asset()
        class Image(override val id: Int, override val required: Boolean, override val link: Link?, val url: String, val w: Int?, val h: Int?) : Asset()
        class Video(override val id: Int, override val required: Boolean, override val link: Link?, val vastTag: String) : Asset()
        class Data(override val id: Int, override val required: Boolean, override val link: Link?, val value: String) : Asset()
    }

    /** An event tracker: event 1 is the impression, method 1 an image pixel at [url]. */
    class EventTracker(val event: Int, val method: Int, val url: String?)

    companion object {
        const val EVENT_IMPRESSION = 1
        const val METHOD_IMAGE = 1

        /** Reads the markup, with or without the outer "native" object; throws on a malformed one. */
        fun parse(adm: String): NativeOrtbResponse {
            // Markup shaped as {"native":{"assets":[...]}} and markup shaped as {"assets":[...]}
            // both reach the same object here.
            val json = JSONObject(adm).let { it.optJSONObject("native") ?: it }
            val assets = json.optJSONArray("assets").objects().map { asset ->
                val id = asset.getInt("id")
                // Only an integer 1 counts; an absent key reads as 0 and gives false.
                val required = asset.optInt("required") == 1
                val link = asset.optJSONObject("link")?.toLink()
                // Keys are tried in this order, so an asset holding both title and img becomes a
                // Title. An asset with none of the four keys throws on the data lookup.
                when {
                    asset.has("title") -> Asset.Title(id, required, link, asset.getJSONObject("title").getString("text"))
                    asset.has("img") -> asset.getJSONObject("img").let {
                        Asset.Image(id, required, link, it.getString("url"), it.optIntOrNull("w"), it.optIntOrNull("h"))
                    }
                    asset.has("video") -> Asset.Video(id, required, link, asset.getJSONObject("video").getString("vasttag"))
                    else -> Asset.Data(id, required, link, asset.getJSONObject("data").getString("value"))
                }
            }
            return NativeOrtbResponse(
                assets = assets,
                link = json.getJSONObject("link").toLink(),
                impressionTrackerUrls = json.optJSONArray("imptrackers").strings(),
                eventTrackers = json.optJSONArray("eventtrackers").objects().map {
                    // A missing or empty url becomes null, and NativeAdTracker then adds nothing
                    // for this tracker to its impression pixels.
                    EventTracker(it.getInt("event"), it.getInt("method"), it.optString("url").ifEmpty { null })
                },
                privacyUrl = json.optString("privacy").ifEmpty { null },
            )
        }

        /**
         * The url is required; click trackers default to none.
         */
        private fun JSONObject.toLink() = Link(getString("url"), optJSONArray("clicktrackers").strings())

        /**
         * Absent gives null; present but not numeric throws.
         */
        private fun JSONObject.optIntOrNull(name: String): Int? = if (has(name)) getInt(name) else null

        /**
         * A null array yields an empty list; any element that is not an object throws.
         */
        private fun JSONArray?.objects(): List<JSONObject> = this?.let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.orEmpty()

        private fun JSONArray?.strings(): List<String> = this?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty()
    }
}
