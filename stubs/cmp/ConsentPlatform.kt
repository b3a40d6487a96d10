/*
 * Stand-in for a consent management platform (outside code: the CMP SDK that XMediator's CMP
 * support drives; not rebuilt). It implements the SDK's CMPProvider: it decides from the user's
 * region whether consent must be asked, asks it with a plain two-button dialog on the activity,
 * keeps the answer in the app's SharedPreferences and answers canRequestAds from it. The region is
 * the debug geography the SDK passes, else the device locale's country.
 */
package cmp

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import com.drabenex.xmediator.core.domain.cmp.CMPError
import com.drabenex.xmediator.core.domain.cmp.CMPParams
import com.drabenex.xmediator.core.domain.cmp.CMPProvider
import com.drabenex.xmediator.core.domain.core.Either
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ConsentPlatform : CMPProvider {

    override fun getCMPName(): String = "Stand-in CMP"

    override fun getCMPVersion(): String = "1.0"

    /** Answers whether the consent form must be shown: in a consent region, until the user has answered. */
    override fun requestConsentInfoUpdate(activity: WeakReference<Activity>, application: Application, params: CMPParams): CompletableDeferred<*> {
        val region = params.debugGeography ?: Locale.getDefault().country
        val consentRegion = region.uppercase() == "EEA" || region.uppercase() in EEA_COUNTRIES
        prefs(application).edit().putBoolean(CONSENT_REGION, consentRegion).apply()
        return CompletableDeferred(Either.Success(consentRegion && choice(application) == null))
    }

    override suspend fun gatherConsentIfRequired(activity: WeakReference<Activity>, application: Application): Either<CMPError, Unit> {
        if (!prefs(application).getBoolean(CONSENT_REGION, false) || choice(application) != null) return Either.Success(Unit)
        val host = activity.get() ?: return Either.Error(CMPError.GatherConsentFailed("no activity to show the consent form on"))
        ask(host, "We and our partners use your data to show you ads. Do you consent?")
        return Either.Success(Unit)
    }

    override suspend fun showPrivacyOptionsForm(activity: WeakReference<Activity>, application: Application): Either<CMPError, Unit> {
        if (!isPrivacyFormAvailable(application)) return Either.Error(CMPError.ShowPrivacyFormFailed("privacy options are not required here"))
        val host = activity.get() ?: return Either.Error(CMPError.ShowPrivacyFormFailed("no activity to show the form on"))
        ask(host, "Your privacy choices: do you consent to personalised ads?")
        return Either.Success(Unit)
    }

    override fun canRequestAds(activity: WeakReference<Activity>, application: Application): Boolean =
        !prefs(application).getBoolean(CONSENT_REGION, false) || choice(application) == true

    override fun isPrivacyFormAvailable(context: Context): Boolean = prefs(context).getBoolean(CONSENT_REGION, false)

    override fun reset(context: Context) {
        prefs(context).edit().clear().apply()
    }

    /** Shows the form and waits for the user's answer, which it stores. */
    private suspend fun ask(activity: Activity, message: String) = withContext(Dispatchers.Main) {
        val consented = suspendCancellableCoroutine { continuation ->
            val answer = DialogInterface.OnClickListener { _, which ->
                if (continuation.isActive) continuation.resume(which == DialogInterface.BUTTON_POSITIVE)
            }
            val dialog = AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
        prefs(activity).edit().putBoolean(CONSENTED, consented).apply()
    }

    private fun choice(context: Context): Boolean? =
        prefs(context).takeIf { it.contains(CONSENTED) }?.getBoolean(CONSENTED, false)

    private fun prefs(context: Context) = context.getSharedPreferences("stand_in_cmp", Context.MODE_PRIVATE)

    private companion object {
        const val CONSENT_REGION = "consent_region"
        const val CONSENTED = "consented"
        val EEA_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU",
            "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH",
        )
    }
}
