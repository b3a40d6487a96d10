/*
 * A non-blank app key starts Koin with the analytics module and the custom user event services,
 * then marks the SDK initialized. A blank key fails without starting anything. Either way the
 * status reaches the listener through the main looper.
 */
package com.moloco.sdk.publisher

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moloco.sdk.internal.services.ScreenMetrics
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl
import com.moloco.sdk.internal.services.events.CustomUserEventConfigImpl
import com.moloco.sdk.koin.modules.AnalyticsKoinModule
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

enum class Initialization { SUCCESS, FAILURE }

class MolocoInitStatus(val initialization: Initialization, val description: String)

enum class AdFormatType { BANNER, REWARDED }

/**
 * The SDK's entry point: [initialize] starts its services for the app key and tells the listener,
 * on the main thread, how it went.
 */
object Moloco {
    @Volatile
    var isInitialized = false
        private set

    fun initialize(context: Context, appKey: String, listener: (MolocoInitStatus) -> Unit) {
        val status = if (appKey.isBlank()) {
            MolocoInitStatus(Initialization.FAILURE, "No app key")
        } else {
            start(context.applicationContext)
            MolocoInitStatus(Initialization.SUCCESS, "Initialized for app key $appKey")
        }
        // Posting delivers the status on the main thread even when initialize runs on another
        // thread, and always after initialize has returned.
        Handler(Looper.getMainLooper()).post { listener(status) }
    }

    @Synchronized
    private fun start(context: Context) {
        // Koin starts only once per process; a later initialize, even with another app key, reuses
        // the existing graph.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                modules(AnalyticsKoinModule.module, module {
                    single<CustomUserEventConfigService> { CustomUserEventConfigImpl() }
                    // The lambda keeps the application context, so the screen size is read again
                    // for each event.
                    single<CustomUserEventBuilderService> { CustomUserEventBuilderServiceImpl({ ScreenMetrics.of(context) }) }
                })
            }
        }
        isInitialized = true
    }
}
