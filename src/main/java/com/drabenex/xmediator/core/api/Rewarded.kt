/*
 * Rewarded wraps a CoreRewarded and forwards loading, showing, readiness checks, ad space capping,
 * listeners and destruction to it. Every public factory ends in createFrom, which checks that the
 * SDK is initialized, records the creation, and builds the core ad through ServiceLocator with
 * default config. Public load records the load and then calls performLoad, which goes straight to
 * the core ad without tracking. One Listener covers load, show and reward callbacks, so setting it
 * fills three core listener slots at once.
 */
package com.drabenex.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ShowParams
import com.drabenex.xmediator.core.api.listeners.ExpirationListener
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.RewardListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.AdInstance
import com.weldedor.android.xmediator.core.internal.AdInstanceFactory
import com.weldedor.android.xmediator.core.internal.AdTracker
import com.weldedor.android.xmediator.core.internal.InitCheck
import com.weldedor.android.xmediator.core.internal.LogStyle
import com.weldedor.android.xmediator.core.internal.ServiceLocator

/**
 * The constructor is internal, so outside code gets instances only from the companion factories,
 * each holding its own CoreRewarded.
 */
public class Rewarded internal constructor(internal val coreAd: AdInstance) {

  /**
   * Rewarded ad callback
   */
  public interface Listener : LoadListener, ShowListener, RewardListener

  /**
   * All the Activity-taking overloads reach create(adUnitId), which uses LogStyle.Advanced.
   */
  public companion object {

    /**
     * Creates a [Rewarded] instance. Use it to load and present an rewarded ad.
     *
     * @param activity parent activity.
     * @param adUnitId ad unit id.
     */
    @JvmStatic
    public fun create(activity: Activity, adUnitId: String): Rewarded = create(activity, adUnitId, false, false)

    /**
     * Creates a [Rewarded] instance. Use it to load and present an rewarded ad.
     *
     * @param activity parent activity.
     * @param adUnitId ad unit id.
     * @param autoCache
     */
    @JvmStatic
    public fun create(activity: Activity, adUnitId: String, autoCache: Boolean): Rewarded =
      create(activity, adUnitId, autoCache, false)

    /**
     * Creates a [Rewarded] instance. Use it to load and present an rewarded ad.
     *
     * @param activity parent activity.
     * @param adUnitId ad unit id.
     * @param autoCache
     * @param silent
     */
    @JvmStatic
    public fun create(
      activity: Activity,
      adUnitId: String,
      autoCache: Boolean,
      silent: Boolean
    ): Rewarded = create(adUnitId)

    /**
     * Creates a [Rewarded] instance. Use it to load and present an rewarded ad.
     *
     * @param adUnitId ad unit id.
     */
    @JvmStatic
    public fun create(adUnitId: String): Rewarded = createFrom(adUnitId, LogStyle.Advanced)

    /**
     * Other code in the module can call this with a different LogStyle, which is passed on only to
     * creation tracking.
     */
    @Suppress("unused")
    internal fun createFrom(adUnitId: String, logStyle: LogStyle): Rewarded {
      // Creating before initialization throws IllegalStateException, so no tracking happens and no
      // core ad is built.
      if (!InitCheck().isInitialized()) {
        throw IllegalStateException(
          "XMediator has not been initialized yet. Make sure to call XMediator.initialize()"
        )
      }
      // Tracking runs before the core ad exists, so a creation is recorded even if
      // createCoreRewarded then throws.
      AdTracker.tracker.trackCreate(logStyle = logStyle, placementId = adUnitId, adType = AdType.REWARDED)

      // The ad type is fixed to REWARDED both here and in tracking, and the config is always
      // CoreConfig.defaults.
      return Rewarded(
        AdInstanceFactory.create(
          adType = AdType.REWARDED, orchestrator = ServiceLocator.adOrchestratorFactory, placementId = adUnitId
        )
      )
    }
  }

  /**
   * Load the current ad
   *
   * @param customProperties optional map with custom properties
   */
  @JvmOverloads
  public fun load(customProperties: CustomProperties = CustomProperties()) {
    // Each public load is tracked with the ad unit id read from the core ad.
    AdTracker.tracker.trackLoad(LogStyle.Advanced, coreAd.placementId, AdType.REWARDED)
    performLoad(customProperties)
  }

  /**
   * Performs the load without tracking, so internal callers don't add load events.
   */
  internal fun performLoad(customProperties: CustomProperties = CustomProperties()) =
    coreAd.load(customProperties)

  /**
   * Present the current rewarded ad
   *
   * @param activity activity
   */
  public fun show(activity: Activity): Unit = coreAd.show(activity, ShowParams.fromAdSpace(adSpace = null))

  /**
   * Present the current rewarded ad
   *
   * @param activity activity
   */
  public fun show(activity: Activity, adSpace: String): Unit = coreAd.show(activity, ShowParams.fromAdSpace(adSpace))

  /**
   * Present the current rewarded ad
   *
   * @param activity activity
   * @param showParams optional [ShowParams]
   */
  public fun show(activity: Activity, showParams: ShowParams): Unit = coreAd.show(activity, showParams)


  /**
   * Check if the given adSpace has reached the cap
   */
  public fun isAdSpaceCapped(adSpace: String): Boolean = coreAd
    .isAdSpaceCapped(adSpace)

  /**
   * Check the ad state.
   */
  public fun isReady(): Boolean = coreAd.isReady()

  /**
   * Set the ad listener
   */
  public var listener: Listener?
    get() = coreAd.loadListener as? Listener
    set(value) {
      // The same object goes into the load, show and reward slots; passing null clears all three.
      coreAd.loadListener = value
      coreAd.showListener = value
      coreAd.rewardListener = value
    }

  /**
   * Destroy this instance
   */
  public fun destroy(): Unit = coreAd.destroy()

  /**
   * This is kept apart from listener, so setting listener never changes the expiration callback.
   */
  internal var expirationListener: ExpirationListener?
    get() = coreAd.expirationListener
    set(value) {
      coreAd.expirationListener = value
    }
}
