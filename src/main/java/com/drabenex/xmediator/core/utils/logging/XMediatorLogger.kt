/*
 * A process-wide logging facade that sends every message into a BufferedLogger until one of the
 * start functions runs. startWith builds and initializes a ConfiguredLogger, switches to it and
 * replays the buffer, while startWithInitFailed switches to a FallbackLogger and discards the
 * buffer. The started flag lets only the first start call of either kind take effect. clear
 * returns to buffering but leaves that flag set, so later start calls return at once.
 */
package com.drabenex.xmediator.core.utils.logging

import com.weldedor.android.xmediator.core.internal.BufferedLogger
import com.weldedor.android.xmediator.core.internal.ConfiguredLogger
import com.weldedor.android.xmediator.core.internal.FallbackLogger
import com.weldedor.android.xmediator.core.internal.LogSettings
import com.weldedor.android.xmediator.core.internal.LogWriter
import java.util.concurrent.atomic.AtomicBoolean

object XMediatorLogger {

    private val pendingLogs = BufferedLogger()
    private var activeLogger: LogWriter = pendingLogs
    private val started = AtomicBoolean(false)

    /**
     * Message text is passed as a lambda, so it is built only if the active writer evaluates it;
     * the origin is always null here.
     */
    fun debug(tag: Category = Category.default, function: () -> String) {
        activeLogger.log(null, tag, Level.DEBUG, function)
    }

    fun warning(tag: Category = Category.default, function: () -> String) {
        activeLogger.log(null, tag, Level.WARN, function)
    }

    fun info(tag: Category = Category.default, function: () -> String) {
        activeLogger.log(null, tag, Level.INFO, function)
    }

    fun error(tag: Category = Category.default, function: () -> String) {
        activeLogger.log(null, tag, Level.ERROR, function)
    }

    internal suspend fun startWith(
        enableLogs: Boolean,
        debugMode: Boolean,
        settings: LogSettings,
    ) {
        // compareAndSet lets exactly one caller through, even when start calls race.
        if (!started.compareAndSet(false, true)) return
        val loggerInstance = ConfiguredLogger(
            enableLogs,
            debugMode,
            settings,
        )
        loggerInstance.initialize()
        // The switch happens only after initialize, so messages logged during initialization still
        // land in the buffer and are replayed below.
        activeLogger = loggerInstance
        // Replay the messages buffered before the logger was started.
        pendingLogs.store.buffer.queue.forEach { message ->
            loggerInstance.log(message.origin, message.category, message.level, message.message)
        }
        // Emptied after the replay so these messages are not written twice.
        pendingLogs.clear()
    }

    internal fun startWithInitFailed() {
        if (!started.compareAndSet(false, true)) return
        activeLogger = FallbackLogger()
        // The fallback gets no replay, so buffered messages are dropped.
        pendingLogs.clear()
    }

    internal fun clear() {
        // Resets the current writer, then sends new messages back into the buffer.
        activeLogger.clear()
        activeLogger = pendingLogs
    }
}
