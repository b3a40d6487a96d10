/*
 * Init failure causes; the only one is a timeout loading the connector.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONNECTOR_LOAD_TIMEOUT
}
