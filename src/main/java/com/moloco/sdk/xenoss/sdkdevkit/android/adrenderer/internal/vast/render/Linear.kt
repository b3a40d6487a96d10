package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import android.util.Xml
import org.xmlpull.v1.XmlPullParser

/**
 * A VAST linear creative: the video file to play and where a click on it goes.
 */
internal class Linear(val mediaFileUrl: String, val clickThroughUrl: String?) {
    companion object {
        /** The first MediaFile and ClickThrough of the VAST document, or null without a MediaFile. */
        fun fromVast(vast: String): Linear? {
            val parser = Xml.newPullParser()
            parser.setInput(vast.reader())
            var mediaFile: String? = null
            var clickThrough: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "MediaFile" -> if (mediaFile == null) mediaFile = parser.nextText().trim()
                    "ClickThrough" -> if (clickThrough == null) clickThrough = parser.nextText().trim()
                }
            }
            return mediaFile?.let { Linear(it, clickThrough) }
        }
    }
}
