package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A value a script function hands to the scripts (BridgeFunctions); the scripts use it only by hidden names.
 */
public final class DatabaseService {
}
