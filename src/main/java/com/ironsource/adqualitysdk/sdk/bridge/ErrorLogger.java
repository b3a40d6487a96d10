/*
 * Passes the tag, message and cause straight to AdQualityLogger.logErrorWithCause.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ErrorLogger {

    public static void log(String tag, String msg, Throwable error) {
        AdQualityLogger.logErrorWithCause(tag, msg, error);
    }
}
