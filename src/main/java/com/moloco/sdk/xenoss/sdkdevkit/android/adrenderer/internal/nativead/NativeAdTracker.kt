/*
 * Impression pixels are the given impression URLs plus the url of each event tracker with event 1
 * and method 1. Each is passed through transformer and sent once per tracker. Click trackers go
 * out untransformed each time a link is tracked.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

/**
 * Calls a native ad's tracking URLs: the impression trackers once, the click trackers of each
 * followed link.
 */
internal class NativeAdTracker(
    private val impressionTrackingUrls: List<String>,
    private val eventTrackers: List<NativeOrtbResponse.EventTracker>,
    private val transformer: (url: String) -> String,
    private val httpRequest: PersistentHttpRequest = PersistentHttpRequest(),
) {
    private var impressionTracked = false

    fun trackImpressions() {
        // Later calls return at once, so impressions are never sent twice.
        if (impressionTracked) return
        impressionTracked = true
        val pixels = eventTrackers.filter {
            it.event == NativeOrtbResponse.EVENT_IMPRESSION && it.method == NativeOrtbResponse.METHOD_IMAGE
        }.mapNotNull { it.url }
        (impressionTrackingUrls + pixels).forEach { httpRequest.send(transformer(it)) }
    }

    fun trackLink(link: NativeOrtbResponse.Link) {
        link.clickTrackerUrls.forEach { httpRequest.send(it) }
    }
}
