package com.drabenex.xmediator.core.api.entities

/** An event of the app's own (a level finished, a tutorial done) with its details. */
class AppEvent @JvmOverloads constructor(val name: String, val properties: Map<String, Any> = emptyMap()) {
    override fun toString(): String = "AppEvent($name, $properties)"
}

/** An in-app purchase the user made. */
class PurchaseEvent(val productId: String?, val price: Double, val currency: String?) {
    override fun toString(): String = "PurchaseEvent($productId, $price $currency)"
}

/** A place where the app could have shown an ad of a placement, whether or not it showed one. */
class AdOpportunityEvent @JvmOverloads constructor(val placementId: String, val adSpace: String? = null) {
    override fun toString(): String = "AdOpportunityEvent($placementId, $adSpace)"
}
