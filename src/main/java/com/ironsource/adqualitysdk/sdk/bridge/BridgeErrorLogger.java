package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Error log of the bridge: a message with its cause, and the errors that scripts report under their id.
 */
public final class BridgeErrorLogger {

    public static void log(String tag, String msg, Throwable error, boolean isReleaseLog) {
        AdQualityLogger.logErrorDetailed(tag, msg, error, isReleaseLog);
    }

    public static void logError(String tag, String msg, Throwable error, boolean isReleaseLog) {
        log(tag, msg, error, isReleaseLog);
    }

    public static void log(String id, String msg, String tag, Throwable error, JSONObject data, boolean alwaysLog) {
        AdQualityLogger.logErrorDetailed(tag, data == null ? msg : msg + " " + data, error, alwaysLog);
    }

    // A crash: logged with its stack trace, in release builds too.
    public static void logErrorWithTrace(String tag, String msg, String detail, Throwable error) {
        AdQualityLogger.logErrorDetailed(tag, msg + detail, error, true);
    }
}
