/*
 * Simulates a mediation network whose adapters draw simulated ads instead of real ones. Each
 * create method passes the parameters to MapParser and wraps the parsed config, with the format's
 * AdType or banner size, in a simulated adapter returned as success. initialize reads init_failed
 * and init_time to either return an Initialization error or wait and mark the instance ready. The
 * initialized flag is the only state shared between initialize and isInitialized.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.AdSimulationAppOpenAdapter
import com.weldedor.android.xmediator.core.internal.AdSimulationBannerAdapter
import com.weldedor.android.xmediator.core.internal.AdSimulationFullscreenAdapter
import com.weldedor.android.xmediator.core.internal.AdSimulationNativeAdapter
import com.weldedor.android.xmediator.core.internal.InitStatus
import com.weldedor.android.xmediator.core.internal.MapParser
import java.lang.ref.WeakReference
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

public class LoomitAdSimulationMediation : MediationNetwork {

    /**
     * Set to true only by a successful initialize, after its delay, and never set back to false.
     */
    private var initialized = false

    override suspend fun createAppOpenAdapter(
        parameters: Map<String, Any?>,
        application: Application,
        owner: WeakReference<Activity>,
    ): Either<AdapterLoadError, AdSimulationAppOpenAdapter> {
        // A parse error is returned as the AdapterLoadError; the same holds in every create
        // method below.
        val config = when (val result = MapParser.parse(parameters as? Map<String, Any?> ?: emptyMap())) {
            is Either.Success -> result.value
            is Either.Error -> return result.error.error()
        }

        return AdSimulationAppOpenAdapter(config, application, AdType.APP_OPEN).success()
    }

    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        parameters: Map<String, Any?>,
        application: Application,
        owner: WeakReference<Activity>,
    ): Either<AdapterLoadError, AdSimulationBannerAdapter> {
        val config = when (val result = MapParser.parse(parameters as? Map<String, Any?> ?: emptyMap())) {
            is Either.Success -> result.value
            is Either.Error -> return result.error.error()
        }

        // Only the banner adapter takes the requested BannerSize.
        return AdSimulationBannerAdapter(config, application, bannerSize).success()
    }

    override suspend fun createInterstitialAdapter(
        parameters: Map<String, Any?>,
        application: Application,
        owner: WeakReference<Activity>,
    ): Either<AdapterLoadError, AdSimulationFullscreenAdapter> {
        val config = when (val result = MapParser.parse(parameters as? Map<String, Any?> ?: emptyMap())) {
            is Either.Success -> result.value
            is Either.Error -> return result.error.error()
        }

        // Interstitial and rewarded share AdSimulationFullscreenAdapter and differ only by the
        // AdType passed here.
        return AdSimulationFullscreenAdapter(config, application, AdType.INTERSTITIAL).success()
    }

    override suspend fun createNativeAdapter(
        parameters: Map<String, Any?>,
        application: Application,
        owner: WeakReference<Activity>,
    ): Either<AdapterLoadError, AdSimulationNativeAdapter> {
        val config = when (val result = MapParser.parse(parameters as? Map<String, Any?> ?: emptyMap())) {
            is Either.Success -> result.value
            is Either.Error -> return result.error.error()
        }

        // The native adapter is built without an AdType.
        return AdSimulationNativeAdapter(config, application).success()
    }

    override suspend fun createRewardedAdapter(
        parameters: Map<String, Any?>,
        application: Application,
        owner: WeakReference<Activity>,
    ): Either<AdapterLoadError, AdSimulationFullscreenAdapter> {
        val config = when (val result = MapParser.parse(parameters as? Map<String, Any?> ?: emptyMap())) {
            is Either.Success -> result.value
            is Either.Error -> return result.error.error()
        }

        return AdSimulationFullscreenAdapter(config, application, AdType.REWARDED).success()
    }

    override suspend fun initialize(
        parameters: Map<String, Any?>,
        context: Context,
        owner: WeakReference<Activity>,
    ): Either<AdapterLoadError, Unit> {
        // Goes through toString, so a missing key becomes "null" and reads as false. Both Boolean
        // true and the string "TRUE" give true, because toBoolean ignores case; "yes" gives false.
        val failed = parameters["init_failed"].toString().toBoolean()
        // A missing key gives "null", which fails to parse and falls back to 0. "1500" gives 1500
        // ms, while a Double 1500.0 prints as "1500.0", fails toLongOrNull and also falls back to
        // 0.
        val time = parameters["init_time"].toString().toLongOrNull() ?: 0L

        val status = when (val result = InitStatus(failed, time).success()) {
            is Either.Success -> result.value
            else -> throw NoWhenBranchMatchedException()
        }
        // A failure returns at once, with no delay, and leaves the flag unchanged.
        return if (status.initFailed) {
            AdapterLoadError.Initialization.error()
        } else {
            // Suspends the caller for init_time milliseconds; 0 resumes immediately. If the
            // caller's coroutine is cancelled during the wait, the flag is never set.
            delay(status.initTime.toDuration(DurationUnit.MILLISECONDS))
            initialized = true

            Unit.success()
        }
    }

    override suspend fun isInitialized(
        parameters: Map<String, Any?>,
        context: Context,
    ): Either<AdapterLoadError, Boolean> {
        // Ignores both parameters and reports only the flag.
        return initialized.success()
    }
}
