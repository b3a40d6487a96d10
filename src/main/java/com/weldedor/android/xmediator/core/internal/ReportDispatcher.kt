package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sends event reports to the ad server in the order they were made. Events made before the SDK
 * has its session wait in the queue and go out with the first report after init.
 */
class ReportDispatcher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val pending = ArrayDeque<Map<String, Any?>>()
    private val lock = Mutex()

    fun dispatch(event: String, data: Map<String, Any?>) {
        val report = mapOf("event" to event, "time" to System.currentTimeMillis()) + data
        scope.launch {
            lock.withLock {
                pending.addLast(report)
                if (!ServiceLocator.isSdkReady && event != "init") return@withLock
                while (pending.isNotEmpty()) ServiceLocator.adServer.report(pending.removeFirst())
            }
        }
    }
}
