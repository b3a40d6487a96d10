/*
 * Returns a device identifier, trying a value read from the system secure settings first. If that
 * value is null, it falls back to a random UUID kept in private SharedPreferences and created on
 * first use. The setting name and preference names come from decodeString, which copies a slice of
 * decodeTable and transforms it while holding DecodeState.lock. Two logging helpers forward to
 * AdQualityLogger at verbose and error level, and flowCounter and flowSlot are stepped modulo 128
 * along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public final class DeviceIdProvider {
    private static int flowSlot;
    private static int flowCounter = 1;
    private static char[] decodeTable;

    static {
        decodeTable = new char[0];
    }

    /**
     * params are read in the order offset, length, shift and scale. The steps then run in a fixed
     * order: merge with the input bytes, rotate, reverse and subtract.
     */
    private static String decodeString(boolean reverse, int[] params, String input) throws UnsupportedEncodingException {
        String result;
        int length;
        int offset;
        char[] chars;
        // The lock is required because decodeCursor is a shared static, and concurrent calls would
        // otherwise advance each other's cursor.
        synchronized (DecodeState.lock) {
            byte[] binary = null;
            if (input != null) {
                binary = input.getBytes("");
            }
            offset = params[0];
            length = params[1];
            int shift = params[2];
            int scale = params[3];
            char[] table = decodeTable;
            chars = new char[length];
            // The sum of offset and length must fit inside decodeTable, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length);
            if (binary != null) {
                char[] tmp = new char[length];
                DecodeState.decodeCursor = 0;
                char prev = 0;
                while (DecodeState.decodeCursor < length) {
                    char d;
                    if (binary[DecodeState.decodeCursor] == 1) {
                        // Each output char is twice the table char, plus 1 when the input byte is
                        // 1, minus the previous output char. For example, table char 5, byte 1 and
                        // previous 3 give 10 + 1 - 3 = 8.
                        d = (char) ((chars[DecodeState.decodeCursor] << 1) + 1 - prev);
                    } else {
                        d = (char) (((chars[DecodeState.decodeCursor]) << 1) - prev);
                    }
                    tmp[DecodeState.decodeCursor] = d;
                    prev = tmp[DecodeState.decodeCursor];
                    DecodeState.decodeCursor++;
                }
                chars = tmp;
            }
            // Rotates left by scale places. For example, with length 5 and scale 2, "abcde"
            // becomes "cdeab", because the first two chars move to the end.
            if (scale > 0) {
                char[] tmp2 = new char[length];
                System.arraycopy(chars, 0, tmp2, 0, length);
                int split = length - scale;
                System.arraycopy(tmp2, 0, chars, split, scale);
                System.arraycopy(tmp2, scale, chars, 0, split);
            }
            if (reverse) {
                char[] tmp3 = new char[length];
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < length) {
                    tmp3[DecodeState.decodeCursor] = chars[length - DecodeState.decodeCursor - 1];
                    DecodeState.decodeCursor++;
                }
                chars = tmp3;
            }
            // Subtracts the shift from every char, and a shift of zero or less leaves the chars
            // unchanged.
            if (shift > 0) {
                DecodeState.decodeCursor = 0;
                while (DecodeState.decodeCursor < length) {
                    chars[DecodeState.decodeCursor] = (char) (chars[DecodeState.decodeCursor] - params[2]);
                    DecodeState.decodeCursor++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    public static void sendEvent(String tag, String message) {
        int next = flowCounter + 17;
        flowSlot = next % 128;
        int marker = next % 2 != 0 ? 81 : 79;
        // Writes the tag and message through AdQualityLogger at verbose level.
        AdQualityLogger.logVerbose(tag, message);
        if (marker == 81) {
            try {
                // Calling on null throws a NullPointerException on purpose.
                ((DeviceIdProvider) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static void sendEventQuietly(String tag, String message) {
        int next = flowCounter + 65;
        flowSlot = next % 128;
        int parity = next % 2;
        // Logs at error level through AdQualityLogger, stepping both counters modulo 128.
        AdQualityLogger.logErrorForTag(tag, message);
        int next2 = flowSlot + 65;
        flowCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    public static String getDeviceId(Context context) throws UnsupportedEncodingException {
        int next = flowCounter + 71;
        flowSlot = next % 128;
        String adId = null;
        // The parity of flowCounter + 71 chooses whether the setting name is decoded reversed, and
        // either branch returns the setting as soon as it is non-null.
        if (next % 2 != 0) {
            adId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(false, new int[0], "").intern());
            if (adId != null) {
                return adId;
            }
        } else {
            adId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(true, new int[0], "").intern());
            if (adId != null) {
                return adId;
            }
        }
        // The fallback is reached only when the secure setting is null, and an error-level log
        // entry is written before it.
        sendEventQuietly(decodeString(false, new int[0], "").intern(), decodeString(false, new int[0], "").intern());
        String adId2 = getOrCreateStoredId(context);
        int next2 = flowCounter + 43;
        flowSlot = next2 % 128;
        int parity = next2 % 2;
        return adId2;
    }

    private static String getOrCreateStoredId(Context context) throws UnsupportedEncodingException {
        // Opens the preference file in MODE_PRIVATE, so only this app can read the stored
        // identifier.
        SharedPreferences sharedPreferences = context.getSharedPreferences(decodeString(true, new int[0], (String) null).intern(), Context.MODE_PRIVATE);
        String storedId = sharedPreferences.getString(decodeString(false, new int[0], "").intern(), null);
        // TextUtils.isEmpty treats a missing value and an empty string alike, so either case is
        // replaced by a new UUID.
        if (TextUtils.isEmpty(storedId)) {
            int next = flowCounter + 33;
            flowSlot = next % 128;
            int parity = next % 2;
            storedId = UUID.randomUUID().toString();
            // commit writes synchronously before returning, so a later call reads the same UUID
            // instead of generating another.
            sharedPreferences.edit().putString(decodeString(false, new int[0], "").intern(), storedId).commit();
            int next2 = flowCounter + 63;
            flowSlot = next2 % 128;
            int parity2 = next2 % 2;
        }
        return storedId;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
