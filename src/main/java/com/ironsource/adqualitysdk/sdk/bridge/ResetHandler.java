/*
 * Step that produces a freshly reset empty Result and ignores its scope and target. toString
 * returns a decoded label. decrypt first permutes the input chars with key, then unmixes every
 * char after the first four, using those four as a rolling key, and drops them from the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class ResetHandler extends Step {

    private static long key = 5952587869396837194L;
    private static int counter;
    private static int lastIndex = 1;

    @Override
    public final Result execute(ScriptScope env, BridgeContext target) {
        Result result = new Result(null);
        // Resetting a brand-new Result means the returned state comes only from reset and never
        // from earlier steps.
        result.reset();
        lastIndex = (counter + 11) % 128;
        if ((counter + 11) % 2 == 0) {
            ((ResetHandler) null).superHashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        counter = (lastIndex + 31) % 128;

        int sum = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        String result = decrypt("", sum).intern();
        counter = (lastIndex + 101) % 128;
        return result;

    }

    // Decodes an obfuscated string; the first four chars seed the rest.
    private static String decrypt(String input, int iv) {
        char[] data = input != null ? input.toCharArray() : null;
        String result;
        synchronized (CharPermutation.lock) {
            // permute runs first, inside CharPermutation.lock, because index and cursor are shared
            // statics.
            char[] decoded = CharPermutation.permute(key, data, iv);
            CharPermutation.index = 4;
            while (CharPermutation.index < decoded.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                // For i of 4 or more, char i becomes decoded[i] XOR decoded[i % 4] XOR ((i - 4) *
                // key). The first four chars stay unchanged and serve only as key.
                decoded[CharPermutation.index] = (char) ((int) (decoded[CharPermutation.index] ^ (decoded[CharPermutation.index % 4] ^ (CharPermutation.cursor * key))));
                CharPermutation.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
