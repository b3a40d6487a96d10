package com.moloco.sdk.internal.services.init

import android.net.Uri
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Result
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import proto.Init

/**
 * InitTrackingApiImpl tracks initialization status of the SDK to Molco
 *
 * @property endpoint Moloco's initialization reporting endpoint
 * @property applicationPackageName Application package name
 * @property persistentHttpRequest HTTP Networking layer
 */
internal class InitTrackingApiImpl(
    private val endpoint: String,
    private val applicationPackageName: String,
    private val persistentHttpRequest: PersistentHttpRequest
) : InitTrackingApi {
    companion object {
        /**
         * Converts Region to a region code
         *
         * @return region code string, or null for an unsupported region
         */
        private fun Init.SDKInitResponse.Region.toRegionCode(): String? {
            return when (this) {
                Init.SDKInitResponse.Region.US -> "us"
                Init.SDKInitResponse.Region.EU -> "eu"
                Init.SDKInitResponse.Region.ASIA -> "asia"
                // INDIA shares the "asia" code with ASIA, so both report to the same regional
                // endpoint.
                Init.SDKInitResponse.Region.INDIA -> "asia"
                else -> null
            }
        }
    }

    /**
     * Tracks the initialization status of the Molco SDK by sending an HTTP request to the Moloco initialization reporting API.
     *
     * @param initStatus Result containing either the Unit on success or an error code on failure
     * @param region the region code, used to select the reporting endpoint to hit
     */
    override fun trackInitStatus(
        initStatus: Result<Unit, Int>,
        region: Init.SDKInitResponse.Region
    ) {
        // catch-all error handler to never break the rest of the SDK
        try {
            // An unsupported region sends nothing at all; returning here skips the request instead
            // of building a URL with a raw placeholder.
            val regionCode = region.toRegionCode() ?: return
            // The endpoint must contain the literal "{{region}}" placeholder; without it every
            // region reports to the same URL.
            val url = endpoint
                .replace("{{region}}", regionCode)

            val uriBuilder = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("package_name", applicationPackageName)
                .appendQueryParameter("status", (initStatus is Result.Success).toString())
            // The status parameter is always sent; err_code is added only for a failure that
            // carries a non-null code.
            if (initStatus is Result.Failure) {
                initStatus.value?.let {
                    uriBuilder.appendQueryParameter("err_code", it.toString())
                }
            }

            val uri = uriBuilder.build().toString()
            // Any exception while building or sending is caught below, so a reporting problem
            // never reaches the caller.
            persistentHttpRequest.send(uri)
        } catch (exception: Exception) {
            MolocoLogger.error("InitTrackingApiImpl", "invoke()", exception)
        }
    }
}
