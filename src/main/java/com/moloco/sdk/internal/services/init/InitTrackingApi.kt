package com.moloco.sdk.internal.services.init

import com.moloco.sdk.internal.Result
import proto.Init

/**
 * An interface for Moloco SDK initialization reporting API.
 */
internal interface InitTrackingApi {
    /**
     * Tracks the initialization status of the Molco SDK by sending an HTTP request to the Moloco initialization reporting API.
     *
     * @param initStatus Result containing either the Unit on success or an error code on failure
     * @param region the region code, used to select the reporting endpoint to hit
     */
    fun trackInitStatus(
        initStatus: Result<Unit, Int>,
        region: Init.SDKInitResponse.Region
    )
}
