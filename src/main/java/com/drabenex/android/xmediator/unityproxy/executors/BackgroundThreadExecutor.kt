package com.drabenex.android.xmediator.unityproxy.executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Delivers callbacks to the Unity side off the main thread, one at a time and in order. */
object BackgroundThreadExecutor : Executor {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "xmediator-unity-callbacks").apply { isDaemon = true } }

    override fun execute(command: Runnable) = executor.execute(command)
}
