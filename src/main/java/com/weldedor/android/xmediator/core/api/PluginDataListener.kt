package com.weldedor.android.xmediator.core.api

/** Hears that a plugin's data changed: the plugin id and its data now. */
fun interface PluginDataListener {
    fun onDataChanged(pluginId: String, data: Map<String, Any?>)
}
