/*
 * Turns each tracked event kind into a report with its own report name and a map of the event's
 * fields, sent through the ReportDispatcher. A purchase is also given to the service locator's
 * event recorder.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.PurchaseEvent

/** Sends the events the app tracks to the ad server as event reports. */
class EventSink(private val dispatcher: ReportDispatcher) {
    fun track(event: AppEvent) =
        dispatcher.dispatch("app_event", mapOf("name" to event.name, "properties" to event.properties))

    fun track(event: PurchaseEvent) {
        // The recorder gets the purchase before the report is dispatched, so the recording happens
        // even if dispatch then throws.
        ServiceLocator.eventRecorder.value.recordPurchase(event.productId, event.price, event.currency)
        dispatcher.dispatch("purchase", mapOf("product_id" to event.productId, "price" to event.price, "currency" to event.currency))
    }

    fun track(event: AdOpportunityEvent) =
        dispatcher.dispatch("ad_opportunity", mapOf("placement_id" to event.placementId, "ad_space" to event.adSpace))
}
