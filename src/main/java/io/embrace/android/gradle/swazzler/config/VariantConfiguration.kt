/*
 * Holds the settings read for one build variant from the Embrace config file, plus the variant
 * name and version, as a Serializable value in which every field may be null. Equality, hashing
 * and the string form all cover the same seven fields, so two configurations count as equal only
 * when every field matches.
 */
package io.embrace.android.gradle.swazzler.config

import io.embrace.android.gradle.swazzler.config.unity.UnityConfig

import java.io.Serializable

/**
 * Captures the variant details that are necessary for the Swazzler.
 */
class VariantConfiguration(
    private val appId: String?,
    private val apiToken: String?,
    private val ndkEnabled: Boolean?,
    private val sdkConfig: String?,
    private val unityConfig: UnityConfig?,
    private val variantName: String?,
    private val variantVersion: String?
) : Serializable {

    /**
     * Compares all seven fields with ==, which treats two nulls as equal, so configurations read
     * from identical input compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariantConfiguration) return false

        return appId == other.appId &&
            apiToken == other.apiToken &&
            ndkEnabled == other.ndkEnabled &&
            sdkConfig == other.sdkConfig &&
            unityConfig == other.unityConfig &&
            variantName == other.variantName &&
            variantVersion == other.variantVersion
    }

    /**
     * Folds in each field in the same order as equals, with null counting as 0, so equal objects
     * always get equal hashes; Int overflow from the repeated multiply by 31 simply wraps.
     */
    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (apiToken?.hashCode() ?: 0)
        result = 31 * result + (ndkEnabled?.hashCode() ?: 0)
        result = 31 * result + (sdkConfig?.hashCode() ?: 0)
        result = 31 * result + (unityConfig?.hashCode() ?: 0)
        result = 31 * result + (variantName?.hashCode() ?: 0)
        result = 31 * result + (variantVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "VariantConfiguration(appId=$appId, apiToken=$apiToken, ndkEnabled=$ndkEnabled" +
            ", sdkConfig=$sdkConfig, unityConfig=$unityConfig, variantName=$variantName" +
            ", variantVersion=$variantVersion)"
}
