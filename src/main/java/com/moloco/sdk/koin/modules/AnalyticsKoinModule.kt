/*
 * Registers Koin factories that build the analytics chain: an AnalyticsService backed by a new
 * PersistentHttpRequest, a listener holding the process lifecycle and that service, and an
 * AnalyticsObserver holding the same lifecycle and that listener. All three are factories, so each
 * resolution builds fresh objects all the way down, and resolving AnalyticsObserver also creates a
 * new listener and service.
 */
package com.moloco.sdk.koin.modules

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.AnalyticsObserver
import com.moloco.sdk.internal.services.LifecycleAnalyticsObserver
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.internal.services.analytics.AnalyticsServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import org.koin.dsl.module

internal object AnalyticsKoinModule {
    val module = module {
        factory<AnalyticsService> {
            AnalyticsServiceImpl(
                persistentHttpRequest = PersistentHttpRequest(),
                customUserEventBuilderService = get<CustomUserEventBuilderService>(),
                configService = get<CustomUserEventConfigService>(),
            )
        }
        factory {
            // ProcessLifecycleOwner gives the lifecycle of the whole app process, not of a single
            // activity.
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            val analyticsService: AnalyticsService = get()

            SingleObserverBackgroundThenForegroundAnalyticsListener(
                lifecycle = lifecycle,
                analyticsService = analyticsService,
            )
        }
        factory<AnalyticsObserver> {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            val listener = get<SingleObserverBackgroundThenForegroundAnalyticsListener>()

            LifecycleAnalyticsObserver(
                lifecycle = lifecycle,
                analyticsListener = listener,
            )
        }
    }
}
