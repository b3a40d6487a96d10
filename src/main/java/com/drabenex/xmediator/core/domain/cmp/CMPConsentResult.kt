/*
 * Value type pairing a consent-flow Status with whether ads may be requested. Equality and hashing
 * are defined over both fields.
 */
package com.drabenex.xmediator.core.domain.cmp

/**
 * The final result of the CMP Consent flow.
 * It also informs as to whether we can
 * request Ads based on the user's consent or not.
 */
public class CMPConsentResult(
    public val status: Status,
    public val canRequestAds: Boolean
) {
    /**
     * Each status is a singleton object, so the status comparison in equals amounts to an identity
     * check.
     */
    public sealed class Status {
        public object Gathered : Status()
        public object AlreadyGathered : Status()
        public object PrivacyOptionsUpdated : Status()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CMPConsentResult

        return (status == other.status) && (canRequestAds == other.canRequestAds)
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Uses the usual 31-multiplier combination over exactly the two fields compared in equals,
        // which keeps hashCode consistent with equals.
        result = 31 * result + canRequestAds.hashCode()
        return result
    }

    override fun toString(): String = "CMPConsentResult(status=$status, canRequestAds=$canRequestAds)"
}
