/*
 * Public entry point that builds each ad-format facade and service from ServiceLocator, starts the
 * SDK, stores user properties and consent, and opens the debugging suite. Each format facade is
 * built once, on first access, around a handle object that is shared with the loader or provider
 * behind it. The setters log at once but write to their stores on a background IO coroutine, so
 * they return before the data is saved. The debugging suite opens only after the SDK reports
 * ready.
 */
package com.weldedor.android.xmediator.core.api

import android.app.Activity
import android.content.Context
import android.util.Log

import com.drabenex.xmediator.core.api.EventTracker
import com.drabenex.xmediator.core.api.UserPropertiesService
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.cmp.CMPProviderService
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdLoaderContext
import com.weldedor.android.xmediator.core.internal.AdManager
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.AppOpenHandler
import com.weldedor.android.xmediator.core.internal.BannerHandle
import com.weldedor.android.xmediator.core.internal.BannerProvider
import com.weldedor.android.xmediator.core.internal.CmpConfig
import com.weldedor.android.xmediator.core.internal.DebuggingSuiteLauncher
import com.weldedor.android.xmediator.core.internal.DebuggingSuiteState
import com.weldedor.android.xmediator.core.internal.FullScreenHandle
import com.weldedor.android.xmediator.core.internal.InitFlagsMapper
import com.weldedor.android.xmediator.core.internal.InterstitialHandler
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.LoomitLauncher
import com.weldedor.android.xmediator.core.internal.NativeAdsCallbacks
import com.weldedor.android.xmediator.core.internal.NativeHandle
import com.weldedor.android.xmediator.core.internal.OverrideSettings
import com.weldedor.android.xmediator.core.internal.RewardedHandler
import com.weldedor.android.xmediator.core.internal.ServiceLocator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object XMediatorAds {

    @JvmStatic
    val interstitial: InterstitialAds by lazy { createInterstitialAds() }
    @JvmStatic
    val appOpen: AppOpenAds by lazy { createAppOpenAds() }
    @JvmStatic
    val rewarded: RewardedAds by lazy { createRewardedAds() }
    @JvmStatic
    val banner: BannerAds by lazy { createBannerAds() }
    @JvmStatic
    val native: NativeAds by lazy { createNativeAds() }
    @JvmStatic
    val CMPProvider: CMPProviderService by lazy { createCmpProviderService() }
    @JvmStatic
    val eventTracker: EventTracker by lazy { createEventTracker() }
    @JvmStatic
    val plugins: PluginsService by lazy { createPluginsService() }
    /**
     * Every read logs the deprecation message and then delegates, so reading it in a loop produces
     * one log line per read.
     */
    val userProperties: UserProperties
        @JvmStatic get() {
            XMediatorLogger.info(Category.XMediatorAdsInit) { deprecatedGetUserPropertiesMessage() }
            return UserProperties.get()
        }

    val consentInformation: ConsentInformation
        /**
         * Falls back to a fresh default ConsentInformation when nothing is stored, so callers
         * never get null.
         */
        @JvmStatic get() = ServiceLocator.cmpStorage.current ?: ConsentInformation()

    val isInitialized: Boolean
        /**
         * The getter has a side effect: each read sends the current flag value to the tracker.
         */
        @JvmStatic get() = ServiceLocator.isSdkInitialized.also {
            AdTracker.tracker.track(
                LogStyle.Simplified,
                it
            )
        }

    /**
     * Unlike the lazy members, this field is built when the object itself initializes, so the
     * first use of XMediatorAds already reads ServiceLocator.propertiesStore.
     */
    @JvmField
    val UserProperties: UserPropertiesService = UserPropertiesService(ServiceLocator.propertiesStore)

    private fun createAppOpenAds(): AppOpenAds {
        // The same handle goes to both the facade and AppOpenHandler, so they share state.
        // Interstitial and rewarded are built the same way and differ only in the handler class.
        val handle = FullScreenHandle()
        return AppOpenAds(
            handle,
            AdManager(AdLoaderContext(AppOpenHandler(handle), ServiceLocator.adsConfig), ServiceLocator.adsRegistry)
        )
    }

    private fun createBannerAds(): BannerAds {
        // Banners use BannerProvider around the shared handle instead of an AdManager.
        val handle = BannerHandle()
        return BannerAds(handle, BannerProvider(handle))
    }

    private fun createCmpProviderService(): CMPProviderService =
        CMPProviderService(
            CmpConfig,
            ServiceLocator.consentDataSource.value,
            ServiceLocator.cmpStorage,
            ServiceLocator.cmpPolicy
        )

    /**
     * eventTrackingService() is called only once, on the first access to eventTracker.
     */
    private fun createEventTracker(): EventTracker = EventTracker(ServiceLocator.eventTrackingService())

    private fun createInterstitialAds(): InterstitialAds {
        val handle = FullScreenHandle()
        return InterstitialAds(
            handle,
            AdManager(AdLoaderContext(InterstitialHandler(handle), ServiceLocator.adsConfig), ServiceLocator.adsRegistry)
        )
    }

    private fun createNativeAds(): NativeAds {
        val handle = NativeHandle()
        // The callbacks share the facade's handle and also receive adsConfig.
        return NativeAds(handle, NativeAdsCallbacks(handle, ServiceLocator.adsConfig))
    }

    private fun createPluginsService(): PluginsService = PluginsService(ServiceLocator.pluginRegistry)

    private fun createRewardedAds(): RewardedAds {
        val handle = FullScreenHandle()
        return RewardedAds(
            handle,
            AdManager(AdLoaderContext(RewardedHandler(handle), ServiceLocator.adsConfig), ServiceLocator.adsRegistry)
        )
    }

    private fun deprecatedGetUserPropertiesMessage(): String = "Called deprecated #getUserProperties"

    private fun setConsentInformationMessage(): String = "Called #setConsentInformation"

    private fun setUserPropertiesMessage(): String = "Called #setUserProperties"

    private fun startWithMessage(settings: InitSettings): String =
        "Called #startWith, test:" + settings.test + ", verbose: " + settings.verbose

    /**
     * Reports the flags after InitFlagsMapper has mapped them, so they can differ from the raw
     * values in startWithMessage. Example: with mapped test=true, verbose=false and no override,
     * the result is "Init finished, test:true, verbose: false " with a trailing space.
     */
    private fun initFinishedMessage(settings: InitSettings): String =
        "Init finished, test:" + InitFlagsMapper.map(settings).test +
            ", verbose: " + InitFlagsMapper.map(settings).verbose +
            ' ' + (if (OverrideSettings.current != null) " (override)" else "")

    @JvmStatic
    @JvmOverloads
    fun startWith(
        activity: Activity,
        appKey: String,
        settings: InitSettings = InitSettings(),
        function: (InitResult) -> Unit
    ) {
        // The first callback wraps the caller's function so the finish line is logged first. The
        // second callback is an empty lambda, so nothing is done with it here.
        ServiceLocator.initializerProvider.initialize(
            activity,
            appKey,
            settings,
            { result ->
                XMediatorLogger.info(Category.XMediatorAdsInit) { initFinishedMessage(settings) }
                function(result)
            },
            { }
        )
        // This is logged after initialize returns. If initialization completes synchronously, the
        // "Init finished" line appears before this one.
        XMediatorLogger.info(Category.XMediatorAdsInit) { startWithMessage(settings) }
    }

    @JvmStatic
    fun setUserProperties(properties: UserProperties) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { setUserPropertiesMessage() }
        // Each call launches in a new scope, so this method returns before the save, and this code
        // does not order two rapid calls relative to each other.
        CoroutineScope(Dispatchers.IO).launch {
            ServiceLocator.propertiesStore.save(properties)

            // Tracking runs only after save has returned inside the same coroutine.
            AdTracker.tracker.track(
                LogStyle.Simplified,
                properties
            )
        }
    }

    @JvmStatic
    fun setConsentInformation(information: ConsentInformation) {
        XMediatorLogger.info(Category.XMediatorAdsInit) { setConsentInformationMessage() }
        // Until this store finishes, the consentInformation getter can still return the previous
        // value or the default.
        CoroutineScope(Dispatchers.IO).launch {
            ServiceLocator.cmpStorage.store(information)
        }
    }

    @JvmStatic
    fun openDebuggingSuite(context: Context) {
        // This checks isSdkReady, which is a different flag from the isSdkInitialized value
        // exposed by isInitialized.
        if (!ServiceLocator.isSdkReady) {
            Log.e(
                "[XMed:DebuggingSuite]",
                "XMediator SDK is not initialized yet. Please initialize XMediator SDK before opening the Debugging Suite"
            )
            return
        }

        // refresh runs first, then forceOpen is set and committed, so the committed state carries
        // the forced-open flag.
        ServiceLocator.debuggingSuiteHolder.apply {
            refresh()
            forceOpen = true
            commit()
        }

        // The mode is read after the commit and decides which launcher opens. Both launchers get
        // false as their second argument.
        if (ServiceLocator.debuggingSuiteHolder.mode == DebuggingSuiteState.loomitMode) {
            LoomitLauncher.launch(context, false)
        } else {
            DebuggingSuiteLauncher.launch(context, false)
        }
    }
}

// Log category used by the public entry points above
private val Category.Companion.XMediatorAdsInit: Category
    get() = Category("XMediatorAdsInit")
