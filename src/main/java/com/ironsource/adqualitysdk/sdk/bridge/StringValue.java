/*
 * Value node holding a string, which is passed through StringPool.intern when constructed.
 * toString surrounds the parent's rendering with two strings that decrypt builds from the four
 * char keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class StringValue extends ValueNode<String> {

    private static int counter = 1;
    private static char keyA = (char) 19286;
    private static char keyB = (char) 64061;
    private static char keyC = (char) 41965;
    private static char keyD = (char) 60198;

    public StringValue(String value, SourcePosition env) {
        super(StringPool.intern(value), env);
    }

    @Override
    public final String toString() {
        // Each decrypt call is given its output length, computed from an Android call on a fixed
        // input.
        String result = decrypt("", 1 - TextUtils.getOffsetAfter("", 0)).intern() + super.toString() + decrypt("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        if ((counter + 63) % 2 != 0) {
            ((StringValue) null).superHashCode();
        }
        return result;

    }

    // Decodes an obfuscated string, two chars per block.
    private static String decrypt(String input, int length) {
        char[] data = input != null ? input.toCharArray() : null;
        synchronized (SharedIndex.lock) {
            // Input is read in pairs, so its length must be even. On an odd length, reading
            // data[index + 1] throws.
            char[] output = new char[data.length];
            SharedIndex.index = 0;
            char[] temp = new char[2];
            int delta = 58224;
            while (SharedIndex.index < data.length) {
                temp[0] = data[SharedIndex.index];
                temp[1] = data[SharedIndex.index + 1];
                delta = 58224;
                // Sixteen rounds undo a Feistel-style mix. Each round subtracts from one half a
                // value built from shifts of the other half, two keys and delta, which starts at
                // 58224 and drops by 40503 per round, with all arithmetic wrapped to 16 bits.
                for (int i = 0; i < 16; i++) {
                    temp[1] = (char) (temp[1] - (((temp[0] << 4) + keyB) ^ (temp[0] + delta) ^ ((temp[0] >>> 5) + keyD)));
                    temp[0] = (char) (temp[0] - (((temp[1] << 4) + keyA) ^ (temp[1] + delta) ^ ((temp[1] >>> 5) + keyC)));
                    delta -= 40503;
                }
                output[SharedIndex.index] = temp[0];
                output[SharedIndex.index + 1] = temp[1];
                SharedIndex.index += 2;
            }
            // Only the first length decoded chars are returned.
            return new String(output, 0, length);
        }
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
