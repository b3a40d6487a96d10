/*
 * Builds an ad unit record from a JSON object: the constructor looks up six values under keys
 * produced by a private string decoder, interns the strings through StringPool, and stores them in
 * fields that the getters hand back unchanged. The decoder keeps its working values in
 * CipherState's static fields and holds CipherState.lock for the whole decode. Every getter also
 * steps the two static counters, adding a constant and keeping the sum modulo 128, and branches on
 * its parity before returning the field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdUnitData {

    // Counters used by the obfuscated control flow.
    private static int jarIntegrity = 1;
    /**
     * Starts at 0 while jarIntegrity starts at 1; each getter writes one or both counters, so
     * their values depend on the history of calls across all instances.
     */
    private static int environmentSignature;

    // Round keys for the string decoder.
    private static int[] initializeAlignViewGroupCheck = {};

    /**
     * Stays UNKNOWN when the JSON value for the type is missing or empty.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;

    private String name;

    private JSONObject extras;

    private List<String> tags;

    private String url;

    private String description;

    public AdUnitData(JSONObject mmVar) {
        // optString yields an empty string when the key is absent, and interning keeps one shared
        // instance per distinct value. getPackedPositionGroup(0L) is 0, so the key is the first 4
        // decoded chars.
        name = StringPool.intern(mmVar.optString(LazyInitializeMetaDataExtractor(new int[]{},
                ExpandableListView.getPackedPositionGroup(0L) + 4).intern()));
        String intern = StringPool.intern(mmVar.optString(LazyInitializeMetaDataExtractor(new int[]{},
                TextUtils.indexOf("", "", 0, 0) + 6).intern()));
        // Only a non-empty value is parsed; text that is not a decimal integer makes parseInt
        // throw NumberFormatException out of the constructor, otherwise the number is mapped
        // through ISAdQualityAdType.fromInt.
        if (!TextUtils.isEmpty(intern)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(intern));
        }
        int[] encryptedKey = {-183250608, 1603212152, 1807728845, 1879586175};
        float complexToFloat = TypedValue.complexToFloat(0);
        // optJSONObject returns null when the key is missing or holds a non-object, so extras may
        // be null. The sign of complexToFloat(0) is 0, giving a key length of 6.
        extras = mmVar.optJSONObject(LazyInitializeMetaDataExtractor(encryptedKey,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6).intern());
        // The list is read through JsonHelper.getStringList with a fresh empty ArrayList as its
        // last argument.
        tags = JsonHelper.getStringList(mmVar,
                LazyInitializeMetaDataExtractor(new int[]{},
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 10).intern(), new ArrayList());
        url = StringPool.intern(mmVar.optString(LazyInitializeMetaDataExtractor(new int[]{},
                (byte) KeyEvent.getModifierMetaStateMask() + 11).intern()));
        int[] emptyData = {};
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key is 14 chars long.
        description = StringPool.intern(mmVar.optString(LazyInitializeMetaDataExtractor(emptyData,
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14).intern()));
    }

    /**
     * Returns the stored name after advancing the counters. With environmentSignature at its
     * initial 0, i2 is 57, odd, so the test picks 95 and the plain return runs.
     */
    public final String getName() {
        int i = environmentSignature + 97;
        jarIntegrity = i % 128;
        int i1 = i % 2;
        String str = name;
        int i2 = environmentSignature + 57;
        jarIntegrity = i2 % 128;
        if ((i2 % 2 == 0 ? 61 : 95) != 95) {
            try {
                ((AdUnitData) null).baseHashCode();
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    /**
     * Returns the type parsed in the constructor, or UNKNOWN when none was given.
     */
    public final ISAdQualityAdType getAdType() {
        int i = jarIntegrity + 41;
        environmentSignature = i % 128;
        int i1 = i % 2;
        ISAdQualityAdType iSAdQualityAdType = adType;
        int i2 = jarIntegrity + 21;
        environmentSignature = i2 % 128;
        int i3 = i2 % 2;
        return iSAdQualityAdType;
    }

    public final JSONObject getExtras() {
        int i = environmentSignature + 57;
        jarIntegrity = i % 128;
        int i1 = i % 2;
        JSONObject jSONObject = extras;
        int i2 = jarIntegrity + 47;
        environmentSignature = i2 % 128;
        int i3 = i2 % 2;
        return jSONObject;
    }

    /**
     * Both branches return the same stored list instance rather than a copy, so callers share it
     * with this object.
     */
    public final List<String> getTags() {
        int i = environmentSignature + 63;
        jarIntegrity = i % 128;
        List<String> list;
        if ((i % 2 == 0 ? 2 : 94) != 2) {
            list = tags;
        } else {
            list = tags;
            try {
                ((AdUnitData) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    public final String getUrl() {
        int i = environmentSignature + 19;
        jarIntegrity = i % 128;
        int i1 = i % 2;
        String str = url;
        int i2 = jarIntegrity + 13;
        environmentSignature = i2 % 128;
        // With the counters at their initial values jarIntegrity becomes 19 and i2 is 32, even, so
        // the test yields 1 and the plain return runs.
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    public final String getDescription() {
        int i = jarIntegrity + 49;
        environmentSignature = i % 128;
        String str;
        if ((i % 2 != 0 ? 26 : 8) != 8) {
            str = description;
            try {
                ((AdUnitData) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            str = description;
        }
        int i1 = environmentSignature + 83;
        jarIntegrity = i1 % 128;
        int i2 = i1 % 2;
        return str;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher.
    private static String LazyInitializeMetaDataExtractor(int[] encryptedData, int keys) {
        String result;
        // The lock is held for the whole loop because index, left and right are static fields of
        // CipherState shared with every other caller.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each pair of input ints yields four chars, so the buffer holds twice as many chars
            // as there are ints; the loop reads index+1 and steps by two.
            char[] output = new char[encryptedData.length << 1];
            // Working on a clone keeps the reversals below from touching the shared key array.
            int[] roundKeys = (int[]) initializeAlignViewGroupCheck.clone();
            CipherState.index = 0;
            while (CipherState.index < encryptedData.length) {
                block[0] = (char) (encryptedData[CipherState.index] >> 16);
                block[1] = (char) encryptedData[CipherState.index];
                block[2] = (char) (encryptedData[CipherState.index + 1] >> 16);
                block[3] = (char) encryptedData[CipherState.index + 1];
                // Rejoining the 16-bit halves gives back the two 32-bit words that form the left
                // and right sides of the block.
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // The key copy is reversed before each block and again after it, so every block is
                // processed with keys in reversed order and the copy is back in order for the next
                // block.
                WordUtil.reverse(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round xors the key into left, passes it through WordUtil.transformWord,
                    // xors that into right, then swaps the sides.
                    CipherState.right = WordUtil.transformWord(CipherState.left ^= roundKeys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoing the last swap and xoring in keys 16 and 17 finishes the block, so the
                // rounds and this step read key indices 0 to 17.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ roundKeys[16];
                CipherState.left ^= roundKeys[17];
                int lastRight = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                WordUtil.reverse(roundKeys);
                // Output positions are twice the int index, so with index 2 the block lands in
                // chars 4 to 7.
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Only the first keys chars of the buffer form the result; any later chars are
            // dropped.
            result = new String(output, 0, keys);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
