package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's one bridge instance: its logging settings.
 */
public final class SdkBridge {
    private static SdkBridge instance;

    private boolean loggingEnabled;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;

    public static synchronized SdkBridge getInstance() {
        if (instance == null) {
            instance = new SdkBridge();
        }
        return instance;
    }

    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }
}
