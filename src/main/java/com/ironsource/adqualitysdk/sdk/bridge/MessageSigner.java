/*
 * Produces a Base64 MAC signature for a message string, and restores the string constants it needs
 * at run time through a private decoder. sign builds the Mac and its key from decoded constants,
 * strips two decoded patterns from the message, hashes the remaining bytes and Base64-encodes the
 * tag; any failure is logged and yields null. decode reads the shared charTable under
 * DecodeState.lock, because its loop cursor is a static field of DecodeState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MessageSigner {
    /**
     * Source characters for decode; each call copies the slice that is params[1] long and starts
     * at params[0].
     */
    private static char[] charTable = {};

    public static String sign(String message) {
        // MAC signature of the message
        try {
            // The key spec below reuses mac.getAlgorithm(), so the key and the Mac always name the
            // same algorithm.
            Mac mac = Mac.getInstance(new String(new char[]{}));

            String secretKey = decode(true, new int[]{},
                    "").intern();
            // Key bytes come from the decoded key text in an explicitly named charset, so they do
            // not depend on the platform default charset.
            Key keySpec = new SecretKeySpec(secretKey.getBytes(decode(true, new int[]{},
                    "").intern()), mac.getAlgorithm());

            mac.init(keySpec);
            // Both patterns are removed before hashing, so two messages that differ only in
            // matches of these patterns get the same signature.
            String msg = message.replaceAll(decode(false, new int[]{},
                    "").intern(), "").replaceAll(decode(false, new int[]{},
                    "").intern(), "");
            byte[] textData = msg.getBytes(decode(true, new int[]{},
                    "").intern());
            byte[] hash = mac.doFinal(textData);

            return Base64Encoder.encode(hash);
        } catch (Exception e) {
            // Any failure, including an unknown algorithm, a bad key or charset, or a null
            // message, is logged with a decoded tag and prefix plus the exception text, and the
            // caller gets null instead of a signature.
            AdQualityLogger.logErrorForTag(decode(true, new int[]{},
                    "").intern(),
                    decode(false, new int[]{},
                            "").intern()
                            + e.getLocalizedMessage());
            return null;
        }
    }

    // Decodes an obfuscated string literal from the character table.
    private static String decode(boolean reverse, int[] params, String bits) {
        // The steps run in a fixed order of slice, unpack, rotate, reverse and shift; each step
        // acts on the previous step's output, so reordering them changes the result.
        try {
            // A null bits string skips unpacking; otherwise byte i decides whether 1 is added to
            // char i, so bits must have at least length bytes.
            byte[] bitFlags = bits != null ? bits.getBytes("") : null;
            String result;
            // The lock serialises use of the static DecodeState.decodeCursor, which every loop
            // below reads and writes; without it, concurrent calls would move each other's index.
            synchronized (DecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitFlags != null) {
                    char[] unpacked = new char[length];
                    DecodeState.decodeCursor = 0;
                    char previous = '\0';
                    while (DecodeState.decodeCursor < length) {
                        if (bitFlags[DecodeState.decodeCursor] == 1) {
                            // Each output char is twice the input char plus its flag bit, minus
                            // the previous output char; inputs 3 and 5 with flags 1 and 0 give 7,
                            // then 10 - 7 = 3.
                            unpacked[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) - previous);
                        }
                        previous = unpacked[DecodeState.decodeCursor];
                        DecodeState.decodeCursor++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                    // cdeab, as the first two chars move to the end.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        reversed[DecodeState.decodeCursor] = chars[length - DecodeState.decodeCursor - 1];
                        DecodeState.decodeCursor++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from each char; a char smaller than shift wraps around modulo
                // 65536 through the char cast.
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
        } catch (Throwable t) {
            // Every throwable, checked or not, is rethrown unchanged through sneakyThrow, so
            // decode declares no exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * Type erasure makes the cast unchecked, so a checked exception escapes without a throws
     * clause; the RuntimeException return type only lets callers write throw sneakyThrow(t), and
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
