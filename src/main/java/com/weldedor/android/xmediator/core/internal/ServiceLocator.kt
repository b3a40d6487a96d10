/*
 * Holds the SDK's shared parts: the application and activity given to startWith, the init flags,
 * the config the ad server sent, the networks, the waterfall loader and the event reporter.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.domain.cmp.CmpPolicy
import com.drabenex.xmediator.core.domain.cmp.CmpStorage
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase
import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import java.lang.ref.WeakReference

object ServiceLocator {
    private var app: Application? = null
    internal var activity: WeakReference<Activity> = WeakReference(null)

    @Volatile
    var isSdkInitialized = false
        internal set

    /** Set with isSdkInitialized once the init answer has arrived, and cleared again only by a new start. */
    @Volatile
    var isSdkReady = false
        internal set

    val initializerProvider = Initializer()
    val adsConfig = AdsConfig()
    val adsRegistry: AdsRegistry by lazy { DefaultAdsRegistry(application()) }
    val mediationRegistry = MediationRegistry()
    val reportDispatcher = ReportDispatcher()
    val adOrchestratorFactory: WaterfallLoader by lazy { WaterfallLoader(adServer, mediationRegistry, reportDispatcher) }
    internal val adServer = AdServerClient()
    internal val frequencyCaps = FrequencyCaps(adsConfig)
    val propertiesStore = UserPropertiesStore()
    val pluginRegistry = PluginRegistry()
    val cmpPolicy = CmpPolicy()
    val cmpStorage = CmpStorage(cmpPolicy)
    val consentDataSource: Lazy<ConsentDataSource> = lazy { ConsentDataSource() }
    val database: Lazy<XMediatorDatabase> = lazy { buildXMediatorDatabase(application()) }
    val sessionStatsDatabase: Lazy<SessionStatsDatabase> = lazy { buildSessionStatsDatabase(application()) }
    val eventRecorder: Lazy<EventRecorder> = lazy { EventRecorder(database, sessionStatsDatabase) }
    val debuggingSuiteHolder by lazy { DebuggingSuiteHolder(application()) }
    val timeProvider: Lazy<TimeProvider> = lazy { TimeProvider() }
    val imageCache: Lazy<ImageCache> = lazy { ImageCache() }

    fun application(): Application = app ?: throw IllegalStateException("XMediator has not been started")

    fun eventTrackingService(): EventSink = EventSink(reportDispatcher)

    internal fun attach(activity: Activity) {
        app = activity.application
        this.activity = WeakReference(activity)
    }

    // The banner's parts (Banner.createFrom reads them).
    val requestSource = lazy { RequestSource() }
    val requestInfo = lazy { RequestInfo() }
    val adRepository = lazy { AdRepository() }
    val adProviderFactory = lazy {
        AdProviderFactory(AdapterContext(application(), adOrchestratorFactory, adRepository.value, consentDataSource.value))
    }
    val providerRegistry = lazy { ProviderRegistry() }
    val configStore = lazy { ConfigStore }

    fun createStateTracker(placementId: String, adType: AdType, uuid: String) = BannerStateTracker(placementId, adType, uuid)
}

class InitCheck {
    fun isInitialized(): Boolean = ServiceLocator.isSdkInitialized
}

/** The API a call came through: the per-placement facades or the per-instance classes. */
enum class LogStyle { Simplified, Advanced }
