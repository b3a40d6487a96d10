/*
 * The writers behind XMediatorLogger: the buffer that holds lines until the SDK starts, the
 * configured logger that writes them to logcat, and the fallback used when init fails.
 */
package com.weldedor.android.xmediator.core.internal

import android.util.Log
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import java.util.concurrent.ConcurrentLinkedQueue

interface LogWriter {
    fun log(origin: String?, category: Category, level: Level, message: () -> String)
    fun clear()
}

class LogMessage(val origin: String?, val category: Category, val level: Level, val message: () -> String)

class LogBuffer(val capacity: Int) {
    val queue = ConcurrentLinkedQueue<LogMessage>()

    fun add(message: LogMessage) {
        queue.add(message)
        while (queue.size > capacity) queue.poll()
    }
}

class LogStore(val buffer: LogBuffer)

/** Keeps the last lines logged before the SDK starts; XMediatorLogger replays them. */
class BufferedLogger(val store: LogStore = LogStore(LogBuffer(500))) : LogWriter {
    override fun log(origin: String?, category: Category, level: Level, message: () -> String) {
        store.buffer.add(LogMessage(origin, category, level, message))
    }

    override fun clear() = store.buffer.queue.clear()
}

/** What the init config sets for logging: the lowest level written. */
class LogSettings(val minLevel: Level)

/**
 * Writes to logcat under [XMed:<category>]. With logs disabled only warnings and errors are
 * written; debug mode (the verbose init flag) writes everything, else from settings.minLevel up.
 */
class ConfiguredLogger(
    private val enableLogs: Boolean,
    private val debugMode: Boolean,
    private val settings: LogSettings,
) : LogWriter {
    private var minLevel = Level.WARN

    fun initialize() {
        minLevel = when {
            debugMode -> Level.VERBOSE
            enableLogs -> settings.minLevel
            else -> Level.WARN
        }
    }

    override fun log(origin: String?, category: Category, level: Level, message: () -> String) {
        if (level.priority < minLevel.priority) return
        val text = if (origin != null) "($origin) ${message()}" else message()
        Log.println(level.priority, "[XMed:${category.name}]", text)
    }

    override fun clear() {}
}

/** Used after a failed init: only errors reach logcat. */
class FallbackLogger : LogWriter {
    override fun log(origin: String?, category: Category, level: Level, message: () -> String) {
        if (level == Level.ERROR) Log.e("[XMed:${category.name}]", message())
    }

    override fun clear() {}
}
