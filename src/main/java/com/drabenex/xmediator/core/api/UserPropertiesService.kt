/*
 * Acts as a thin front over a UserPropertiesStore for reading and changing user properties. Every
 * call first logs its name and arguments under Category.XMediatorAdsInit. get reads the store on
 * the caller's thread and returns at once. Every mutator instead hands the store update to a new
 * coroutine on Dispatchers.IO and returns before that update runs. Inside the coroutine, the value
 * the store returns is passed to AdTracker.tracker.track with LogStyle.Simplified, so each change
 * is tracked right after the store applies it.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.UserPropertiesStore
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; all properties live in the injected store, which every method either
 * reads or updates.
 */
class UserPropertiesService(private val propertiesStore: UserPropertiesStore) {

    /**
     * This is a synchronous read, while mutators finish later on the IO pool, so calling get right
     * after a setter may still return the earlier properties.
     */
    fun get(): UserProperties {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.get" }
        return propertiesStore.userProperties.get()
    }

    /**
     * A null userId is passed to the store unchanged, and the store decides what null means; the
     * method returns before the update is made.
     */
    fun setUserId(userId: String?) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setUserId $userId" }
        // A fresh CoroutineScope is built per call and its Job is not kept, so callers cannot wait
        // for or cancel the update, and two quick calls run as independent coroutines whose store
        // updates this code does not order.
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setUserId(userId)
            // Tracks the properties the store returned from this very update rather than
            // re-reading them through get.
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    /**
     * As in setUserId, a null date is forwarded as is.
     */
    fun setInstallDate(date: Date?) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setInstallDate $date" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setInstallDate(date)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    /**
     * The overloads below differ only in value type; each forwards key and value to the matching
     * store overload, and the log names the type, so key "vip" with true logs
     * setCustomProperty(Boolean) vip=true.
     */
    fun setCustomProperty(key: String, value: Boolean) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setCustomProperty(Boolean) $key=$value" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setCustomProperty(key, value)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    fun setCustomProperty(key: String, value: Int) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setCustomProperty(Int) $key=$value" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setCustomProperty(key, value)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    fun setCustomProperty(key: String, value: Long) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setCustomProperty(Long) $key=$value" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setCustomProperty(key, value)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    fun setCustomProperty(key: String, value: Double) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setCustomProperty(Double) $key=$value" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setCustomProperty(key, value)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    fun setCustomProperty(key: String, value: String) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setCustomProperty(String) $key=$value" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setCustomProperty(key, value)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    /**
     * The set appears in the log through its toString and is handed to the store as the same
     * reference the caller passed.
     */
    fun setCustomProperty(key: String, value: Set<String>) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setCustomProperty(Set<String>) $key=$value" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setCustomProperty(key, value)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    /**
     * Only the key is sent; what happens for a key that is absent is up to the store.
     */
    fun removeCustomProperty(key: String) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.removeCustomProperty $key" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.removeCustomProperty(key)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    fun clearCustomProperties() {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.clearCustomProperties" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.clearCustomProperties()
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    /**
     * A null summary is forwarded to the store as is; the log prints the summary's toString.
     */
    fun setPurchaseSummary(summary: InAppPurchaseSummary?) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.setPurchaseSummary $summary"  }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.setPurchaseSummary(summary)
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }

    /**
     * Delegates to the store's own clear, which is a separate call from clearCustomProperties; the
     * tracked value is whatever that call returns.
     */
    fun clear() {
        XMediatorLogger.info(Category.XMediatorAdsInit) { "Called #UserProperties.clear" }
        CoroutineScope(Dispatchers.IO).launch {
            val properties = propertiesStore.clear()
            AdTracker.tracker.track(LogStyle.Simplified, properties)
        }
    }
}
