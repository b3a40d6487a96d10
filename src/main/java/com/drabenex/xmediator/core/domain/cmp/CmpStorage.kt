/*
 * The consent storage: keeps the consent information the app set, and runs the CMP provider's
 * consent flow (update its consent information, then show its form if consent is required),
 * telling the listeners in CmpPolicy how it ended.
 */
package com.drabenex.xmediator.core.domain.cmp

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.CmpConfig
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CmpStorage(private val policy: CmpPolicy) {
    @Volatile
    var current: ConsentInformation? = null
        private set

    fun store(information: ConsentInformation) {
        current = information
    }

    /**
     * Stores [information], then asks the CMP provider to update its consent information; the
     * update answers whether the user must be asked. If so the provider shows its consent form.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun ensure(activity: WeakReference<Activity>, application: Application, information: ConsentInformation) {
        store(information)
        val provider = CmpConfig.bridge ?: run {
            policy.onError(CMPError.GatherConsentFailed("CMP Provider not found."))
            return
        }
        val params = CMPParams(
            information.isChildDirected,
            information.cmpDebugSettings?.debugGeography,
            information.cmpDebugSettings?.testDeviceIds.orEmpty(),
        )
        val update = provider.requestConsentInfoUpdate(activity, application, params).await() as Either<CMPError, Boolean>
        val formRequired = when (update) {
            is Either.Error -> return policy.onError(update.error)
            is Either.Success -> update.value
        }
        XMediatorLogger.info(Category.cmp) { "${provider.cmpName} ${provider.cmpVersion}: consent form required: $formRequired" }
        if (formRequired) policy.scope.launch { policy.listeners.forEach { it.onConsentFormShown() } }
        val gathered = provider.gatherConsentIfRequired(activity, application) {
            XMediatorLogger.warning(Category.cmp) { "The consent form failed to load." }
        }
        when (gathered) {
            is Either.Error -> policy.onError(gathered.error)
            is Either.Success -> {
                val status = if (formRequired) CMPConsentResult.Status.Gathered else CMPConsentResult.Status.AlreadyGathered
                val result = CMPConsentResult(status, provider.canRequestAds(activity, application))
                XMediatorLogger.info(Category.cmp) { "gatherConsent() finished: $result" }
                policy.scope.launch { policy.listeners.forEach { it.onConsentResult(result) } }
            }
        }
    }
}

/** The listeners of the consent flow, and the scope (main thread) they are called on. */
class CmpPolicy {
    val listeners = CopyOnWriteArraySet<CMPProviderService.Listener>()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun onError(error: CMPError) {
        XMediatorLogger.error(Category.cmp) { error.message }
        scope.launch { listeners.forEach { it.onError(error) } }
    }
}
