package com.drabenex.xmediator.core.api.entities

import java.util.Date

/** What the app tells the SDK about its user; the SDK reports each change to the ad server. */
class UserProperties @JvmOverloads constructor(
    val userId: String? = null,
    val installDate: Date? = null,
    val purchaseSummary: InAppPurchaseSummary? = null,
    val customProperties: CustomProperties = CustomProperties(),
) {
    fun copy(
        userId: String? = this.userId,
        installDate: Date? = this.installDate,
        purchaseSummary: InAppPurchaseSummary? = this.purchaseSummary,
        customProperties: CustomProperties = this.customProperties,
    ) = UserProperties(userId, installDate, purchaseSummary, customProperties)

    override fun toString(): String =
        "UserProperties(userId=$userId, installDate=$installDate, purchaseSummary=$purchaseSummary, customProperties=$customProperties)"
}

/** The user's in-app purchases so far: how many and how much they came to. */
class InAppPurchaseSummary(val totalPurchases: Int, val totalAmount: Double, val currency: String) {
    override fun toString(): String = "InAppPurchaseSummary($totalPurchases purchases, $totalAmount $currency)"
}
