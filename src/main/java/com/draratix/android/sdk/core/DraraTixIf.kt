package com.draratix.android.sdk.core

import android.content.Context
import androidx.annotation.Keep
import com.draratix.android.sdk.consent.ConsentStatus
import com.draratix.android.sdk.placement.Placement

/**
 * The main DraraTix functionality.
 * This class will be used to initialize the DraraTix library, and
 * retrieve individual ad placements.
 */
@Keep
interface DraraTixIf {

    /**
     * Initializes the DraraTix library for the given app.
     *
     * @param context Activity context
     * @param distributorId The distributor id provided to the publisher.
     * @param listener [DraraTixInitializationListener] notified with [onInitialized] once initialization is done.
     */
    fun initialize(
        context: Context,
        distributorId: String,
        listener: DraraTixInitializationListener
    )

    /**
     * Initializes the DraraTix library for the given app, suspending until
     * initialization is complete.
     *
     * @param context Activity context
     * @param distributorId The distributor id provided to the publisher.
     * @return InitResult after initialization is complete.
     */
    suspend fun initialize(
        context: Context,
        distributorId: String
    ): InitResult

    /**
     * Initializes the DraraTix library for the given app, calling the lambda after
     * initialization.
     *
     * @param context Activity context
     * @param distributorId The distributor id provided to the publisher.
     * @param initializationCallback Called after initialize completes with the [InitResult].
     */
    fun initialize(
        context: Context,
        distributorId: String,
        initializationCallback: (result: InitResult) -> Unit
    )

    /**
     * Use this to enable test mode.
     * Should be used for development and testing only.
     */
    fun enableTestMode()

    /**
     * Returns a placement for the given name.
     * @param name The name of the placement to request
     * @return the placement for the given name.
     */
    fun getPlacement(name: String): Placement

    /**
     * Returns all the instantiated placements.
     */
    val placements: Set<Placement>

    /**
     * Retrieves the session token of the current SDK instance.
     */
    fun sessionToken(): String?

    /**
     * Provides the SDK with the consent status for the user.
     *
     * @param consentStatus the consent status for the user.
     */
    fun setConsentStatus(consentStatus: ConsentStatus)

    /**
     * Sets whether the user is age restricted.
     *
     * @param isAgeRestrictedUser true if the user is age restricted.
     */
    fun setAgeRestrictedUser(isAgeRestrictedUser: Boolean)

    /**
     * Sets a listener to be able to know when audio ads start and end
     *
     * @param listener [DraraTixAudioAdListener] a listener to know when audio ads start and end. Set to null to remove the listener
     */
    fun setAudioAdListener(listener: DraraTixAudioAdListener?)

    /**
     * Sets additional data for use in the ad delivery process
     *
     * @param key the specific key name.
     * @param value the string value corresponding to the given key.
     */
    fun setUserExtras(key: String, value: String?)

    /**
     * Used to store the value of the Unity version used by the application.
     *
     * @param version the Unity version used by the application.
     */
    fun setUnityVersion(version: String?)

    /**
     * Specify which mediation provider you are using.
     *
     * @param mediationProvider the String value of the mediation provider.
     * @param version the version of the mediation provider.
     * @param sdkVersion the version of the SDK used by the mediation provider.
     */
    fun setMediationProvider(mediationProvider: String?, version: String?, sdkVersion: String?)

    /**
     * Get the current [DraraTixState] for the SDK
     *
     * @return the current [DraraTixState] for the SDK
     */
    fun getInitializationState(): DraraTixState

    /**
     * Listener for when the SDK has been initialized.
     */
    @Keep
    interface DraraTixInitializationListener {
        /**
         * Method that is called after [initialize] is called and is done initializing.
         * Check [InitResult] for reason.
         * @param result [InitResult] that represents the status of initialization.
         */
        fun onInitialized(result: InitResult)
    }

    /**
     * Listener for when the SDK starts/stops playing audio, such as with video ads.
     */
    @Keep
    interface DraraTixAudioAdListener {
        /**
         * Method that is called when audio is being played by the SDK.
         */
        fun onAdAudioStart()

        /**
         * Method that is called when audio that played prior is paused or ends.
         */
        fun onAdAudioEnd()
    }
}
