/*
 * Exposes an ad SDK's name, version, class, credentials and configuration holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface DetectionCheck extends AdNetworkInfo {
    String getVersion();

    Class getSdkClass();

    AdapterBase getConfig();

    CredentialPair getCredentials();
    String getName();
}
