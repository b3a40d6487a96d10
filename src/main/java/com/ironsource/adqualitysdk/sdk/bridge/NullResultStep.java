/*
 * Builds a step whose execute hands back a new Result(null) marked as break, which a LoopStep
 * reads as the signal to stop. Its toString returns a decoded, interned constant text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class NullResultStep extends Step {
    private static int toggle = 1;
    private static int counter;
    /**
     * Passed to CharPermutation.permute, and multiplied into each character after the first four
     * in decode.
     */
    private static long decodeKey = 5020952724560973823L;

    /**
     * Ignores both arguments. Each call builds a fresh Result, so the break mark never carries
     * over between calls.
     */
    @Override
    public final Result execute(ScriptScope environment, BridgeContext bridgeContext) {
        Result result = new Result(null);
        result.markBreak();
        int next = toggle + 25;
        counter = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final String toString() {
        int next = counter + 119;
        toggle = next % 128;
        int parity = next % 2;
        String text = decode("",
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern();
        int next2 = counter + 85;
        toggle = next2 % 128;
        int parity2 = next2 % 2;
        return text;
    }

    // Decodes an obfuscated string; the first four characters act as the running key.
    private static String decode(String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (KeyedDecodeState.lock) {
            // permute must return at least four chars, because the result drops the first four.
            char[] decoded = CharPermutation.permute(decodeKey, chars, length);
            KeyedDecodeState.index = 4;
            while (KeyedDecodeState.index < decoded.length) {
                KeyedDecodeState.position = KeyedDecodeState.index - 4;
                // Each char from index 4 onward is XORed with decoded[index % 4] and with (index -
                // 4) * decodeKey. For example, index 6 uses decoded[2] and 2 * decodeKey.
                decoded[KeyedDecodeState.index] = (char) (int) (decoded[KeyedDecodeState.index] ^ decoded[KeyedDecodeState.index % 4] ^ KeyedDecodeState.position * decodeKey);
                KeyedDecodeState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
