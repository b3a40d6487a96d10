package com.drabenex.xmediator.core.domain.plugin

/** What a plugin receives when the SDK initializes it. */
class PluginInitConfig(val appKey: String, val parameters: Map<String, Any?>)
