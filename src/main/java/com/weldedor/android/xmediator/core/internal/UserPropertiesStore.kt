/*
 * Keeps one UserProperties value in an AtomicReference and replaces it whole on every change. Each
 * setter builds a new copy from the current value inside update. updateAndGet runs that function
 * again if another thread swapped the value in the meantime, so concurrent changes are not lost.
 * The function can therefore run more than once and must only compute a copy. The value it returns
 * is the one that was stored.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary
import com.drabenex.xmediator.core.api.entities.UserProperties
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/** Holds the user properties; each change returns the properties as they are after it. */
class UserPropertiesStore {
    val userProperties = AtomicReference(UserProperties())

    fun save(properties: UserProperties): UserProperties = update { properties }

    fun setUserId(userId: String?) = update { it.copy(userId = userId) }

    fun setInstallDate(date: Date?) = update { it.copy(installDate = date) }

    fun setPurchaseSummary(summary: InAppPurchaseSummary?) = update { it.copy(purchaseSummary = summary) }

    fun setCustomProperty(key: String, value: Boolean) = putCustom(key, value)
    fun setCustomProperty(key: String, value: Int) = putCustom(key, value)
    fun setCustomProperty(key: String, value: Long) = putCustom(key, value)
    fun setCustomProperty(key: String, value: Double) = putCustom(key, value)
    fun setCustomProperty(key: String, value: String) = putCustom(key, value)
    /**
     * toSet gives a new set, so later changes to the caller's set do not reach the stored
     * property.
     */
    fun setCustomProperty(key: String, value: Set<String>) = putCustom(key, value.toSet())

    /** A key that was never set leaves the properties as they are. */
    fun removeCustomProperty(key: String) = update { it.copy(customProperties = CustomProperties(it.customProperties.getAll() - key)) }

    fun clearCustomProperties() = update { it.copy(customProperties = CustomProperties()) }

    fun clear() = update { UserProperties() }

    /**
     * Map plus keeps the last value for a key, so setting an existing key again replaces its
     * earlier value of any type.
     */
    private fun putCustom(key: String, value: Any) =
        update { it.copy(customProperties = CustomProperties(it.customProperties.getAll() + (key to value))) }

    /**
     * The change function gets the current value and must return a new one without side effects,
     * since updateAndGet may call it several times.
     */
    private fun update(change: (UserProperties) -> UserProperties): UserProperties = userProperties.updateAndGet(change)
}
