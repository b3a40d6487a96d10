package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.plugin.PluginDataProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The plugins that share data with the app, by plugin key, and the app's listener for each. When a
 * plugin says its data changed, that plugin's listener gets the new data on the main thread.
 */
class PluginRegistry {
    class Entry(val provider: PluginDataProvider) {
        val data: Map<String, Any?> get() = provider.pluginData
    }

    val entries = ConcurrentHashMap<String, Entry>()
    val listeners = ConcurrentHashMap<String, (String, Map<String, Any?>) -> Unit>()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun register(provider: PluginDataProvider) {
        val key = provider.pluginKey
        entries[key] = Entry(provider)
        provider.setOnPluginDataChanged {
            val listener = listeners[key]
            if (listener != null) scope.launch(block = DataChangedJob(this, key, listener))
        }
    }

    companion object {
        /** A copy of a plugin's data, so later changes don't show through it. */
        fun snapshot(data: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(data)
    }
}

/** Hands a plugin's current data to its listener, if the plugin is registered. */
class DataChangedJob(
    private val registry: PluginRegistry,
    private val pluginId: String,
    private val listener: (String, Map<String, Any?>) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entry = registry.entries[pluginId] ?: return
        listener(pluginId, PluginRegistry.snapshot(entry.data))
    }
}

object LogMessages {
    fun build(text: String, value: String?): String = text + value
}
