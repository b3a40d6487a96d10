package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SDK's own settings that its task manager holds for the scripts (not android.provider.Settings).
 */
public final class Settings {
}
