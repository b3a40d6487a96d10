/*
 * Gives plugin code read access to data held in a PluginRegistry and lets it subscribe to changes.
 * getData returns the result of PluginRegistry.snapshot for the plugin's entry. Listeners live in
 * registry.listeners, one per plugin ID. Setting a listener also starts a DataChangedJob on the
 * registry's scope, which is given that listener. Every call is logged under the xMediatorAdsInit
 * category.
 */
package com.weldedor.android.xmediator.core.api

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.DataChangedJob
import com.weldedor.android.xmediator.core.internal.LogMessages
import com.weldedor.android.xmediator.core.internal.PluginRegistry
import kotlinx.coroutines.launch

/**
 * Entry point for plugin data sharing, backed by [PluginRegistry].
 */
class PluginsService internal constructor(
    private val registry: PluginRegistry
) {

    companion object {
        private fun getDataLogMessage(pluginId: String) =
            LogMessages.build("Called #Plugins.getData ", pluginId)

        private fun removeListenerLogMessage(pluginId: String) =
            LogMessages.build("Called #Plugins.removeOnDataChangedListener ", pluginId)

        private fun setListenerLogMessage(pluginId: String) =
            LogMessages.build("Called #Plugins.setOnDataChangedListener ", pluginId)
    }

    /**
     * Returns a snapshot of [pluginId]'s current data, or `null` when no such plugin is registered.
     */
    fun getData(pluginId: String): Map<String, Any?>? {
        XMediatorLogger.debug(Category.xMediatorAdsInit) { getDataLogMessage(pluginId) }
        // An unregistered plugin ID gives null, and the snapshot call is skipped.
        return registry.entries[pluginId]?.let { PluginRegistry.snapshot(it.data) }
    }

    /**
     * Removes any previously set listener associated with [pluginId]. No-op if no listener is set.
     */
    fun removeOnDataChangedListener(pluginId: String) {
        XMediatorLogger.info(Category.xMediatorAdsInit) { removeListenerLogMessage(pluginId) }
        // Only the listener is dropped. The plugin's data entry stays, so getData still returns
        // it.
        registry.listeners.remove(pluginId)
    }

    /**
     * Replaces any previously set listener for [pluginId], then launches a job on [registry]'s
     * scope to notify it.
     */
    fun setOnDataChangedListener(pluginId: String, listener: PluginDataListener) {
        XMediatorLogger.info(Category.xMediatorAdsInit) { setListenerLogMessage(pluginId) }
        // The listener is adapted to the function type that registry.listeners stores.
        val function: (String, Map<String, Any?>) -> Unit = { key, data ->
            listener.onDataChanged(key, data)
        }
        // Assigning by key replaces any earlier listener for the same plugin ID.
        registry.listeners[pluginId] = function
        // The function is read back from the map. If the entry is absent at that moment, no job is
        // launched.
        val stored = registry.listeners[pluginId] ?: return
        // launch returns at once, so the job runs on the registry's scope after this call has
        // returned, not within it.
        registry.scope.launch(block = DataChangedJob(registry, pluginId, stored))
    }
}
