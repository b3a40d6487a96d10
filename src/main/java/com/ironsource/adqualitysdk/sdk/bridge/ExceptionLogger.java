/*
 * Thin wrappers over AdQualityLogger.logErrorDetailed; logException can append the printed stack
 * trace to the message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ExceptionLogger {

    public static void log(String tag, String msg, Throwable error, boolean isReleaseLog) {
        AdQualityLogger.logErrorDetailed(tag, msg, error, isReleaseLog);
    }

    public static void logError(String tag, String msg, Throwable error, boolean isReleaseLog) {
        AdQualityLogger.logErrorDetailed(tag, msg, error, isReleaseLog);
    }

    public static void logException(String tag, String msg, Throwable error, boolean isReleaseLog, boolean withTrace,
                                    boolean report) {
        // With withTrace the message becomes msg, a newline, then the full trace, and the
        // throwable is still passed on as well.
        AdQualityLogger.logErrorDetailed(tag, withTrace ? msg + "\n" + formatTrace(error) : msg, error, isReleaseLog);
    }

    /**
     * Prints the stack trace into a StringWriter and returns the writer; callers use toString for
     * the text.
     */
    public static StringWriter formatTrace(Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        return trace;
    }
}
