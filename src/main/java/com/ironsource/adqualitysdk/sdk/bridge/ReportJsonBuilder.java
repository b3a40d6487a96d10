/*
 * Assembles the JSON report for a named event from install and update times, two boolean flags and
 * the report name, then merges in the common and extra fields supplied by the SdkInitializer. Keys
 * are decoded at run time by a private decoder that shares its lock and loop state with other
 * classes through CharPermutation. A JSONException while adding the report's own fields is logged,
 * and the partly filled object is still merged and returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportJsonBuilder {
    private static long key = -2825430369101373606L;

    public static JSONObject buildReport(String reportName, SdkInitializer androidSessionsBuilder,
                                         DeviceContext androidInstallReferrer,
                                         Context context, boolean deleteFacebookAttr,
                                         DeviceSettings androidSettings) {
        final JSONObject finalReport = new JSONObject();

        // Both times are looked up for the calling app's own package; a value of zero or less
        // counts as unknown, and its field is left out.
        long installTime = androidInstallReferrer.getInstallTime(context.getPackageName());
        long updateTime = androidInstallReferrer.getUpdateTime(context.getPackageName());

        try {
            if (installTime > 0) {
                finalReport.put(decode("",
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern(), installTime);
            }
            if (updateTime > 0) {
                finalReport.put(decode("",
                        -1 - TextUtils.lastIndexOf("", '0')).intern(), updateTime);
            }

            // Each flag is written only when true, so a missing key means false rather than an
            // explicit false value.
            if (deleteFacebookAttr) {
                finalReport.put(decode("",
                        ViewConfiguration.getScrollBarSize() >> 8).intern(), true);
            }

            if (androidSettings.isResetPending()) {
                finalReport.put(decode("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16).intern(), true);
            }

            finalReport.put(decode("", TextUtils.getCapsMode("", 0, 0)).intern(), reportName);

        } catch (JSONException e) {
            AdQualityLogger.logErrorWithException(decode("",
                    TextUtils.indexOf("", '0', 0) + 1).intern(),
                    decode("",
                            View.resolveSizeAndState(0, 0, 0)).intern(), e);
        }

        // The merges run after the report's own fields are in place and outside the try, so they
        // still happen when adding a field failed.
        JsonHelper.merge(finalReport, androidSessionsBuilder.getCommonFields());
        JsonHelper.merge(finalReport, androidSessionsBuilder.getExtraFields());

        return finalReport;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int offset) {
        // permute scrambles the input with key and offset; the first four chars of its output
        // serve only as a mask and are dropped from the result.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock is held because index and cursor are static fields of CharPermutation, shared
        // with every other decoder that uses it.
        synchronized (CharPermutation.lock) {
            char[] decoded = CharPermutation.permute(key, chars, offset);
            CharPermutation.index = 4;
            // Each char from index 4 on is XORed with one of the first four chars, chosen by index
            // % 4, and with (index - 4) * key cut to 16 bits; at index 6 that is decoded[2] and 2
            // * key.
            while (CharPermutation.index < decoded.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                decoded[CharPermutation.index] = (char) (decoded[CharPermutation.index]
                        ^ decoded[CharPermutation.index % 4] ^ CharPermutation.cursor * key);
                CharPermutation.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
