/*
 * Holds a provider's host, path, token, region and enabled flag, read once from a JSON object in
 * the constructor. The JSON key names are produced by decode. The getters return the stored
 * values, and the two static counters they update only steer branch choices. Nothing changes the
 * fields after construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ProviderConfig {

    // Counters used by the obfuscated control flow.
    private static int environmentSignature;
    /**
     * Seed passed to CharPermutation.permute. It is also multiplied by the position to form
     * decode's XOR stream.
     */
    private static long cipherKey = 621917130828410264L;
    private static int jarIntegrity = 1;
    private String host;
    private String path;
    private String token;
    private String region;
    private boolean enabled;

    /**
     * A null object leaves the strings null and enabled false. Through org.json's opt methods, a
     * missing key yields "" for a string and false for the flag.
     */
    public ProviderConfig(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.host = jSONObject.optString(decode("",
                    ViewConfiguration.getJumpTapTimeout() >> 16).intern());
            this.path = jSONObject.optString(decode("",
                    ViewConfiguration.getKeyRepeatDelay() >> 16).intern());
            this.token = jSONObject.optString(decode("",
                    Drawable.resolveOpacity(0, 0)).intern());
            this.region = jSONObject.optString(decode("",
                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
            this.enabled = jSONObject.optBoolean(decode("",
                    KeyEvent.getDeadChar(0, 0)).intern());
        }
    }

    /**
     * Returns the host as stored. The counter arithmetic around it only updates
     * environmentSignature and jarIntegrity.
     */
    public final String getHost() {
        int i = environmentSignature + 71;
        jarIntegrity = i % 128;
        int i1 = i % 2;
        String str = this.host;
        int i2 = jarIntegrity + 7;
        environmentSignature = i2 % 128;
        if ((i2 % 2 != 0 ? 79 : 46) != 79) {
            return str;
        }
        try {
            int length = ((Object[]) null).length;
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getPath() {
        int i = jarIntegrity + 71;
        environmentSignature = i % 128;
        int i1 = i % 2;
        String str = this.path;
        int i2 = jarIntegrity + 39;
        environmentSignature = i2 % 128;
        if ((i2 % 2 != 0 ? 24 : 63) != 63) {
            try {
                ((ProviderConfig) null).baseHashCode();
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    /**
     * Returns the token as stored. Both counter updates happen whatever the stored value is.
     */
    public final String getToken() {
        int i = jarIntegrity + 51;
        environmentSignature = i % 128;
        int i1 = i % 2;
        String str = this.token;
        int i2 = jarIntegrity + 111;
        environmentSignature = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public final String getRegion() {
        int i = environmentSignature + 9;
        jarIntegrity = i % 128;
        String str;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            str = this.region;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            str = this.region;
        }
        int i1 = jarIntegrity + 77;
        environmentSignature = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    /**
     * Both parity branches read the same field, so the flag returned is the one parsed at
     * construction.
     */
    public final boolean isEnabled() {
        int i = jarIntegrity + 107;
        environmentSignature = i % 128;
        boolean z;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            z = this.enabled;
        } else {
            z = this.enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = environmentSignature + 85;
        jarIntegrity = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i2 = 80 / 0;
                return z;
            } catch (Throwable e) {
                throw e;
            }
        }
        return z;
    }

    // Decodes an obfuscated string; the first four characters are the seed.
    private static String decode(String intent, int i) {
        // A null input is passed to CharPermutation.permute as null. The result is built only from
        // the array that permute returns.
        char[] cArr = intent != null ? intent.toCharArray() : null;
        String result;
        // The CharPermutation fields are static and shared, so the permutation and the XOR pass
        // both run under its lock.
        synchronized (CharPermutation.lock) {
            char[] a = CharPermutation.permute(cipherKey, cArr, i);
            CharPermutation.index = 4;
            // The first four characters of the permuted array act as key characters and are never
            // rewritten. Decoding starts at index 4.
            while (CharPermutation.index < a.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                // At index 4 the cursor is 0, so the character is XORed with a[0] only. At index 5
                // it is XORed with a[1] and the low 16 bits of cipherKey, and at index 6 with a[2]
                // and 2 × cipherKey. The char cast keeps the low 16 bits of the long result.
                a[CharPermutation.index] = (char) (int) (a[CharPermutation.index] ^ a[CharPermutation.index % 4] ^ CharPermutation.cursor * cipherKey);
                CharPermutation.index++;
            }
            // Drops the four key characters, so the result is four characters shorter than the
            // permuted array.
            result = new String(a, 4, a.length - 4);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hash code, bypassing any override in this class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
