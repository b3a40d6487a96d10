package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's one bridge instance: its logging settings, the init (run as SdkBridgeInitTask on the SDK's thread) and the
 * app's init and ad listeners, and the user consent the scripts read (UserConsentTask; its names are hidden strings,
 * declared without value).
 */
public final class SdkBridge {
    static String USER_CONSENT_KEY;
    private static SdkBridge instance;

    private boolean loggingEnabled;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private Context context;
    private boolean initialized;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;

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

    public final synchronized void init(Context context, String appKey, ISAdQualityInitListener listener) {
        this.context = context.getApplicationContext();
        this.initListener = listener;
        TaskExecutor.executeAsync(new SdkBridgeInitTask(this, this.context, appKey));
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        this.adListener = listener;
    }

    public final void setUserConsent(boolean isUserConsent) {
        TaskExecutor.executeQueued(new UserConsentTask(this, true, USER_CONSENT_KEY, isUserConsent));
    }

    /** The scripts' global scope, where the SDK's script objects are registered. */
    static ScriptScope globalScope(SdkBridge bridge) {
        return ConfigManager.getInstance().getGlobals();
    }

    /** The settings or the config changed: the controller starts or stops as the config says. */
    static void applyControllerConfig(SdkBridge bridge) {
        SdkController.getInstance().applyConfig();
    }

    static void notifyInitSuccess(SdkBridge bridge) {
        bridge.initialized = true;
        if (bridge.initListener != null) {
            bridge.initListener.adQualitySdkInitSuccess();
        }
    }

    static Context contextOf(SdkBridge bridge) {
        return bridge.context;
    }

    static ISAdQualityAdListener adListenerOf(SdkBridge bridge) {
        return bridge.adListener;
    }

    static void notifyInitFailed(SdkBridge bridge, ISAdQualityInitError error, String message) {
        if (bridge.initListener != null) {
            bridge.initListener.adQualitySdkInitFailed(error, message);
        }
    }
}
