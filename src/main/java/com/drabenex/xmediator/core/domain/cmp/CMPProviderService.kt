/*
 * Front end for the consent management flow. It forwards requests to the CMPProvider held in
 * CmpConfig.bridge and to the consent storage, and fans results out to listeners kept in the
 * shared CmpPolicy hub. gatherConsent hands work to consentRepository.ensure on the consent
 * coroutine context when the CMP toggle is on. showPrivacyForm runs the provider's form on the
 * privacy-form context and reports through both the hub and a per-call callback. Calls that need a
 * provider log an error and fall back when the bridge is null.
 */
package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.api.entities.CMPDebugSettings
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.CmpConfig
import com.weldedor.android.xmediator.core.internal.ConsentDataSource
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CMPProviderService internal constructor(
    cmpConfig: CmpConfig,
    private val consentStore: ConsentDataSource,
    private val consentRepository: CmpStorage,
    private val listenerHub: CmpPolicy
) {

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    public interface Listener {
        public fun onConsentResult(result: CMPConsentResult) {}
        public fun onConsentFormShown() {}
        public fun onError(error: CMPError) {}
    }

    private companion object {
        fun addListenerLogMessage(): String {
            return "Called #addListener"
        }

        fun gatherConsentLogMessage(): String {
            return "gatherConsent() called."
        }

        fun gatherIgnoredLogMessage(): String {
            return "gatherConsent() ignored because CMP is disabled."
        }

        fun privacyFormAvailableLogMessage(available: Boolean): String {
            return "isPrivacyFormAvailable() -> $available"
        }

        fun privacyFormUnavailableLogMessage(): String {
            return "isPrivacyFormAvailable() failed. Reason: CMP Provider not found."
        }

        fun presentPrivacyFormLogMessage(): String {
            return "presentPrivacyForm() called."
        }

        fun presentPrivacyFormFailedLogMessage(error: CMPError.ShowPrivacyFormFailed): String {
            return "presentPrivacyForm() failed. Reason: ${error.reason}"
        }

        fun removeListenerLogMessage(): String {
            return "Called #removeListener"
        }

        fun resetFailedLogMessage(): String {
            return "reset() failed. Reason: CMP Provider not found."
        }

        fun resetLogMessage(): String {
            return "reset() called."
        }
    }

    public fun addListener(aListener: Listener) {
        XMediatorLogger.debug(Category.cmp) { addListenerLogMessage() }
        // Listeners are stored in the hub rather than in this service, so every holder of the same
        // CmpPolicy shares one listener set.
        listenerHub.listeners.add(aListener)
    }

    @JvmOverloads
    public fun gatherConsent(
        activity: Activity,
        userConsent: Boolean = false,
        debugSettings: CMPDebugSettings? = null
    ) {
        XMediatorLogger.info(Category.cmp) { gatherConsentLogMessage() }
        // When the toggle is off, nothing is launched and only an info log records the ignored
        // call.
        if (XMediatorToggles.isCMPEnabled) {
            // A new scope is created on each call, and this method returns before ensure finishes.
            CoroutineScope(consentStore.consentContext.value).launch {
                // ensure receives the activity only as a WeakReference, together with its
                // application. userConsent and debugSettings are passed through as given.
                consentRepository.ensure(
                    WeakReference(activity),
                    activity.application,
                    ConsentInformation(null, null, userConsent, true, debugSettings)
                )
            }
        } else {
            XMediatorLogger.info(Category.cmp) {
                gatherIgnoredLogMessage()
            }
        }
    }

    public fun isPrivacyFormAvailable(context: Context): Boolean {
        val provider: CMPProvider? = CmpConfig.bridge
        // Returns false and logs an error when no provider is registered. Otherwise the provider's
        // answer is logged and returned.
        return if (provider != null) {
            val isAvailable = provider.isPrivacyFormAvailable(context)
            XMediatorLogger.info(Category.cmp) {
                privacyFormAvailableLogMessage(available = isAvailable)
            }
            isAvailable
        } else {
            XMediatorLogger.error(Category.cmp) {
                privacyFormUnavailableLogMessage()
            }
            false
        }
    }

    public fun removeListener(aListener: Listener) {
        XMediatorLogger.debug(Category.cmp) { removeListenerLogMessage() }
        listenerHub.listeners.remove(aListener)
    }

    public fun reset(context: Context) {
        // Without a provider, reset only logs an error and returns, giving the caller no failure
        // signal.
        val provider: CMPProvider = CmpConfig.bridge ?: run {
            XMediatorLogger.error(Category.cmp) { resetFailedLogMessage() }
            return
        }
        XMediatorLogger.info(Category.cmp) { resetLogMessage() }
        provider.reset(context)
    }

    /**
     * Present the CMP provider privacy form
     * @param activity a Non-destroyed Activity instance
     * @param onCompletion Completion instance to publish the result of the form and any validation
     */
    public fun showPrivacyForm(
        activity: Activity,
        onCompletion: (CMPError?) -> Unit
    ) {
        // A missing provider is reported three ways: an error log, the hub's onError, and
        // onCompletion with the same ShowPrivacyFormFailed error. All of this happens before any
        // coroutine starts, so onCompletion runs synchronously in this case.
        val provider: CMPProvider = CmpConfig.bridge ?: run {
            val error = CMPError.ShowPrivacyFormFailed(reason = "CMP Provider not found.")
            XMediatorLogger.error(Category.cmp) { presentPrivacyFormFailedLogMessage(error) }
            listenerHub.onError(error)
            onCompletion.invoke(error)
            return
        }
        XMediatorLogger.info(Category.cmp) { presentPrivacyFormLogMessage() }
        // Everything below runs on privacyFormContext, so onCompletion is invoked there and not
        // necessarily on the caller's thread.
        CoroutineScope(consentStore.privacyFormContext.value).launch {
            val result = provider.showPrivacyOptionsForm(
                WeakReference(activity),
                activity.application
            )
            when (result) {
                is Either.Error -> {
                    // An error is sent to the hub's onError and to onCompletion. Listeners receive
                    // no consent result in this case.
                    listenerHub.onError(result.error)
                    onCompletion.invoke(result.error)
                }

                is Either.Success -> {
                    // canRequestAds is read from the provider after the form succeeds, so it
                    // reflects the state the form left behind.
                    val consentResult = CMPConsentResult(
                        status = CMPConsentResult.Status.PrivacyOptionsUpdated,
                        canRequestAds = provider.canRequestAds(
                            WeakReference(activity),
                            activity.application
                        )
                    )
                    // Listener callbacks are launched on the hub's scope and not awaited, so
                    // onCompletion(null) may fire before the listeners are notified.
                    listenerHub.scope.launch {
                        listenerHub.listeners.forEach { it.onConsentResult(consentResult) }
                    }
                    onCompletion.invoke(null)
                }
            }
        }
    }
}
