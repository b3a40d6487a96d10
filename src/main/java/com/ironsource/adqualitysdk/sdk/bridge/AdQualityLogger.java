/*
 * Routes SDK log calls to android.util.Log at error, warning, info, debug and verbose priority.
 * Each public entry point passes to one private writer per priority. That writer first asks
 * SdkBridge whether full logging is enabled. If it is, the writer logs under the primary tag.
 * Otherwise it falls back to the SdkBridge log level, and for error, info and debug only when the
 * caller flagged the message as a release log. Warnings print only with full logging on, and tags
 * come from tagFor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {
    private static int CALL_ALT = 1;
    private static int CALL_DEFAULT = 0;
    /**
     * Mixed into every character in decry_str; because the result is cast to char, only its low 16
     * bits affect the output.
     */
    private static long decry_key1 = 5686191214891516617L;

    /**
     * Reads the current level from the SdkBridge singleton; the writers call it only when full
     * logging is off.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        CALL_DEFAULT = (CALL_ALT + 23) % 128;
        ISAdQualityLogLevel level;
        if (CALL_DEFAULT % 2 == 0) {
            level = SdkBridge.getInstance().getLogLevel();
        } else {
            level = SdkBridge.getInstance().getLogLevel();
            ((AdQualityLogger) null).baseHashCode();
        }
        CALL_ALT = (CALL_DEFAULT + 35) % 128;
        return level;
    }

    /**
     * When this returns true, writers print every message under the primary tag without consulting
     * the log level.
     */
    private static boolean isLoggingEnabled() {
        CALL_ALT = (CALL_DEFAULT + 3) % 128;
        boolean enabled;
        if (CALL_ALT % 2 == 0) {
            enabled = SdkBridge.getInstance().isLoggingEnabled();
            ((AdQualityLogger) null).baseHashCode();
        } else {
            enabled = SdkBridge.getInstance().isLoggingEnabled();
        }
        return enabled;
    }

    /**
     * Delegates to logErrorWithCause with no throwable, so this is a release-log error.
     */
    public static void logError(String str, String str2) {
        CALL_ALT = (CALL_DEFAULT + 81) % 128;
        int i = 78;
        if (CALL_ALT % 2 == 0) {
            i = 85;
        }
        logErrorWithCause(str, str2, null);
        if (i == 85) {
            int length = ((Object[]) null).length;
        }
        CALL_ALT = (CALL_DEFAULT + 59) % 128;
    }

    /**
     * Passes TAG as both the primary and preferred tag and marks the error as a release log, so it
     * can still print with full logging off if the level admits ERROR.
     */
    public static void logErrorWithCause(String TAG, String msg, Throwable tr) {
        CALL_ALT = (CALL_DEFAULT + 125) % 128;
        writeErrorLog(TAG, TAG, msg, tr, true);
        CALL_DEFAULT = (CALL_ALT + 111) % 128;
        if (CALL_DEFAULT % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Delegates to logErrorWithException with no throwable, so it prints only when full logging is
     * on.
     */
    public static void logErrorForTag(String str, String str2) {
        CALL_DEFAULT = (CALL_ALT + 11) % 128;
        boolean z = CALL_DEFAULT % 2 != 0;
        logErrorWithException(str, str2, null);
        if (z) {
            int i = 90 / 0;
        }
        CALL_ALT = (CALL_DEFAULT + 91) % 128;
    }

    /**
     * Like logErrorWithCause but not a release log: with full logging off, this error is dropped
     * whatever the level.
     */
    public static void logErrorWithException(String TAG, String msg, Throwable e) {
        CALL_ALT = (CALL_DEFAULT + 87) % 128;
        writeErrorLog(TAG, TAG, msg, e, false);
        CALL_DEFAULT = (CALL_ALT + 3) % 128;
        if (CALL_DEFAULT % 2 == 0) {
            return;
        }
        ((AdQualityLogger) null).baseHashCode();
    }

    /**
     * Uses str as both tags and lets the caller choose the release flag through z.
     */
    public static void logErrorConditional(String str, String str2, boolean z) {
        CALL_ALT = (CALL_DEFAULT + 19) % 128;
        boolean z2 = CALL_ALT % 2 == 0;
        logErrorTagged(str, str, str2, z);
        if (z2) {
            ((AdQualityLogger) null).baseHashCode();
        }
        CALL_DEFAULT = (CALL_ALT + 43) % 128;
    }

    /**
     * preferredTag is used only on the level-gated path, when full logging is off.
     */
    public static void logErrorTagged(String TAG, String preferredTag, String msg, boolean isReleaseLog) {
        CALL_DEFAULT = (CALL_ALT + 15) % 128;
        boolean z = CALL_DEFAULT % 2 != 0;
        writeErrorLog(TAG, preferredTag, msg, null, isReleaseLog);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Single-tag form carrying both a throwable and a caller-chosen release flag.
     */
    public static void logErrorDetailed(String str, String str2, Throwable th, boolean z) {
        CALL_ALT = (CALL_DEFAULT + 41) % 128;
        char c = CALL_ALT % 2 == 0 ? '3' : 'G';
        writeErrorLog(str, str, str2, th, z);
        if (c != 'G') {
            int length = ((Object[]) null).length;
        }
        CALL_DEFAULT = (CALL_ALT + 87) % 128;
    }

    /**
     * str tags the full-logging path, str2 the level-gated path, and z is the release flag.
     * Example with full logging off: z true and shouldPrintLog(ERROR) true prints under
     * tagFor(str2); z false prints nothing.
     */
    private static void writeErrorLog(String str, String str2, String str3, Throwable th, boolean z) {
        if (isLoggingEnabled()) {
            Log.e(tagFor(str), str3, th);
            CALL_ALT = (CALL_DEFAULT + 71) % 128;
            if (CALL_ALT % 2 == 0) {
                ((AdQualityLogger) null).baseHashCode();
            }
            return;
        }
        // Because of short-circuit evaluation, getLogLevel is not called at all for non-release
        // messages.
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            Log.e(tagFor(str2), str3, th);
            CALL_ALT = (CALL_DEFAULT + 123) % 128;
        }
    }

    /**
     * Warnings have no release flag and no level check.
     */
    public static void logWarning(String TAG, String msg) {
        CALL_ALT = (CALL_DEFAULT + 89) % 128;
        writeWarningLog(TAG, msg);
        CALL_DEFAULT = (CALL_ALT + 15) % 128;
        if (CALL_DEFAULT % 2 != 0) {
            int i = 24 / 0;
        }
    }

    /**
     * Both branches print only when full logging is on; the log level is never consulted for
     * warnings.
     */
    private static void writeWarningLog(String str, String str2) {
        CALL_DEFAULT = (CALL_ALT + 97) % 128;
        if (CALL_DEFAULT % 2 != 0) {
            boolean enabled = isLoggingEnabled();
            ((AdQualityLogger) null).baseHashCode();
            if (enabled) {
                Log.w(tagFor(str), str2);
            }
        } else if (isLoggingEnabled()) {
            Log.w(tagFor(str), str2);
        }
        CALL_ALT = (CALL_DEFAULT + 73) % 128;
    }

    /**
     * Release-log info: with full logging off it can still print if the level admits INFO.
     */
    public static void logInfo(String TAG, String msg) {
        CALL_ALT = (CALL_DEFAULT + 47) % 128;
        writeInfoLog(TAG, TAG, msg, true);
        CALL_ALT = (CALL_DEFAULT + 19) % 128;
    }

    /**
     * Non-release info: prints only with full logging on.
     */
    public static void logInfoTagged(String TAG, String msg) {
        CALL_DEFAULT = (CALL_ALT + 53) % 128;
        writeInfoLog(TAG, TAG, msg, false);
        CALL_DEFAULT = (CALL_ALT + 77) % 128;
    }

    /**
     * Follows the same two-path rule as writeErrorLog, with INFO priority and no throwable.
     */
    private static void writeInfoLog(String str, String str2, String str3, boolean z) {
        if (isLoggingEnabled()) {
            Log.i(tagFor(str), str3);
            CALL_ALT = (CALL_DEFAULT + 17) % 128;
            return;
        }
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            CALL_DEFAULT = (CALL_ALT + 45) % 128;
            boolean z2 = CALL_DEFAULT % 2 != 0;
            Log.i(tagFor(str2), str3);
            if (z2) {
                int length = ((Object[]) null).length;
            }
        }
        CALL_DEFAULT = (CALL_ALT + 45) % 128;
        if (CALL_DEFAULT % 2 != 0) {
            ((AdQualityLogger) null).baseHashCode();
        }
    }

    /**
     * Uses str as both tags and attaches no object.
     */
    public static void logDebugMessage(String str, String str2) {
        CALL_ALT = (CALL_DEFAULT + 75) % 128;
        dispatchDebugLog(str, str, str2, null);
        CALL_DEFAULT = (CALL_ALT + 77) % 128;
        if (CALL_DEFAULT % 2 != 0) {
            ((AdQualityLogger) null).baseHashCode();
        }
    }

    /**
     * obj's string form is appended to the message further down, in writeDebugLog.
     */
    public static void logDebugObject(String str, String str2, Object obj) {
        CALL_ALT = (CALL_DEFAULT + 85) % 128;
        dispatchDebugLog(str, str, str2, obj);
        CALL_DEFAULT = (CALL_ALT + 19) % 128;
        if (CALL_DEFAULT % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Forwards to writeDebugLog with the release flag set only on the branch where c is 14.
     */
    private static void dispatchDebugLog(String str, String str2, String str3, Object obj) {
        char c;
        CALL_DEFAULT = (CALL_ALT + 39) % 128;
        if (CALL_DEFAULT % 2 != 0) {
            c = '.';
        } else {
            c = 14;
        }
        if (c != 14) {
            writeDebugLog(str, str2, str3, obj, false);
        } else {
            writeDebugLog(str, str2, str3, obj, true);
        }
    }

    /**
     * Logs at DEBUG priority, not verbose, through logVerboseObject with no object.
     */
    public static void logVerbose(String str, String str2) {
        CALL_DEFAULT = (CALL_ALT + 71) % 128;
        logVerboseObject(str, str2, null);
        CALL_DEFAULT = (CALL_ALT + 1) % 128;
    }

    /**
     * Non-release debug write: with full logging off nothing prints.
     */
    public static void logVerboseObject(String TAG, String msg, Object obj) {
        CALL_ALT = (CALL_DEFAULT + 53) % 128;
        writeDebugLog(TAG, TAG, msg, obj, false);
    }

    /**
     * A non-null obj has its toString() joined to msg with a separator from decry_str, so
     * toString() runs even when nothing ends up printed; a null obj leaves msg unchanged.
     */
    public static void writeDebugLog(String TAG, String preferredTag, String msg, Object obj, boolean isReleaseLog) {
        String str3 = msg;
        if (obj != null) {
            str3 = str3 + decry_str("", Gravity.getAbsoluteGravity(0, 0) + 27143).intern() + obj.toString();
        }
        if (isLoggingEnabled()) {
            CALL_ALT = (CALL_DEFAULT + 125) % 128;
            Log.d(tagFor(TAG), str3);
            CALL_DEFAULT = (CALL_ALT + 83) % 128;
            if (CALL_DEFAULT % 2 != 0) {
                ((AdQualityLogger) null).baseHashCode();
            }
            return;
        }
        // With full logging off, only release logs reach the DEBUG level check; all other messages
        // are dropped silently.
        if (isReleaseLog) {
            CALL_DEFAULT = (CALL_ALT + 93) % 128;
            if (CALL_DEFAULT % 2 != 0) {
                boolean shouldPrintLog = getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG);
                int length = ((Object[]) null).length;
                if (!shouldPrintLog) {
                    return;
                }
            } else if (!getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                return;
            }
            Log.d(tagFor(preferredTag), str3);
        }
    }

    /**
     * Single-tag entry into the verbose writer.
     */
    public static void logVerboseTagged(String str, String str2) {
        CALL_DEFAULT = (CALL_ALT + 107) % 128;
        writeVerboseLog(str, str, str2);
        CALL_DEFAULT = (CALL_ALT + 21) % 128;
    }

    /**
     * Unlike the other writers there is no release flag: with full logging off, the VERBOSE level
     * check alone decides.
     */
    private static void writeVerboseLog(String str, String str2, String str3) {
        CALL_DEFAULT = (CALL_ALT + 53) % 128;
        if (isLoggingEnabled()) {
            CALL_ALT = (CALL_DEFAULT + 95) % 128;
            Log.v(tagFor(str), str3);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(tagFor(str2), str3);
        }
    }

    /**
     * Builds the Log tag as a prefix returned by decry_str followed by str.
     */
    private static String tagFor(String str) {
        String str2 = decry_str("", 34457 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern() + str;
        CALL_DEFAULT = (CALL_ALT + 45) % 128;
        return str2;
    }

    // Decodes an obfuscated string with a position-dependent XOR key.
    private static String decry_str(String str, int i) {
        char[] charArray;
        String result;
        // The loop position and key are kept in SharedState3 statics, so the whole loop holds
        // SharedState3.boolLock; without it, concurrent calls would overwrite each other's
        // position.
        synchronized (SharedState3.boolLock) {
            if (str != null) {
                charArray = str.toCharArray();
            } else {
                charArray = null;
            }
            SharedState3.indexVar = i;
            char[] cArr = new char[charArray.length];
            SharedState3.counterVar = 0;
            while (SharedState3.counterVar < charArray.length) {
                // Output char = input char XOR (position * i) XOR decry_key1, truncated to 16
                // bits, so the same input and i always give the same result.
                cArr[SharedState3.counterVar] = (char) (charArray[SharedState3.counterVar] ^ ((SharedState3.counterVar * SharedState3.indexVar) ^ decry_key1));
                SharedState3.counterVar++;
            }
            result = new String(cArr);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hash, bypassing any override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
