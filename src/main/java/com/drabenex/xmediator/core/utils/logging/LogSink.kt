package com.drabenex.xmediator.core.utils.logging

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/** Logs for one ad instance, prefixing each line with its format, short id and placement. */
class LogSink(private val adType: AdType, private val uuid: String, private val placementId: String) {
    private val category = Category(adType.name.lowercase())

    fun log(level: Level, message: () -> String) {
        val line = { "[$uuid] ($placementId) ${message()}" }
        when (level) {
            Level.VERBOSE, Level.DEBUG -> XMediatorLogger.debug(category, line)
            Level.INFO -> XMediatorLogger.info(category, line)
            Level.WARN -> XMediatorLogger.warning(category, line)
            Level.ERROR -> XMediatorLogger.error(category, line)
        }
    }
}
