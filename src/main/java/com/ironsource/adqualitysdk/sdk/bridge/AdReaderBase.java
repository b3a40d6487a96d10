/*
 * Reads a string from getKeySource and returns one piece of it, split on a delimiter that
 * decodeString produces at runtime. When there is no source string, null is returned. The piece
 * returned depends on the parity of flowCounter + 43. decodeString holds SharedState2.lock for the
 * whole decode because it writes the shared index and marker fields. AdFieldReader is a concrete
 * reader that only passes its constructor string up the chain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class AdReaderBase extends AdapterBase {
    private static int flowCounter = 1;
    private static char xorKey = '\u4346';
    private static int stateIndex;
    private static long key;

    AdReaderBase(String str) {
        super(str);
    }

    @Override
    public final String splitToken() {
        String keySource = getKeySource();
        // A null source ends the method at once, before any delimiter is decoded.
        if ((keySource != null ? 1 : 0) != 1) {
            int step = flowCounter + 47;
            int wrapped = step % 128;
            int parity = step % 2;
            return null;
        }
        int step = flowCounter + 43;
        int wrapped = step % 128;
        // With flowCounter at its initial 1, step is 44, which is even, so 53 is chosen and
        // element [1] is returned. String.split treats the decoded delimiter as a regular
        // expression, and element [1] exists only if the source contains it.
        return (step % 2 != 0 ? 83 : 53) != 53
                ? keySource.split(decodeString(-1491246616 << ViewConfiguration.getEdgeSlop() * 2,
                (char) (TextUtils.indexOf("", "", 1) + 8523), "\ufc4e", "\ue814\u1d61\u16a7\ucf04", "\0\0\0\0").intern())[0]
                : keySource.split(decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 1491246616,
                (char) (TextUtils.indexOf("", "", 0) + 1046), "\ufc4e", "\ue814\u1d61\u16a7\ucf04", "\0\0\0\0").intern())[1];
    }

    /**
     * Decodes an encoded string with a keystream derived from the key and seed characters,
     * using the shared cipher state under its lock.
     */
    private static String decodeString(int offset, char keyMask, String data, String keyChars, String seedChars) {
        char[] seedArray = seedChars != null ? seedChars.toCharArray() : null;
        char[] keyArray = keyChars != null ? keyChars.toCharArray() : null;
        char[] dataArray = data != null ? data.toCharArray() : null;
        String result;
        synchronized (SharedState2.lock) {
            // The arrays are cloned so the keystream state starts fresh on every call.
            char[] keyState = (char[]) keyArray.clone();
            char[] seedState = (char[]) seedArray.clone();
            keyState[0] = (char) (keyMask ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = dataArray.length;
            char[] decoded = new char[length];
            SharedState2.index = 0;
            while (SharedState2.index < length) {
                int seedPos = (SharedState2.index + 2) % 4;
                int targetPos = (SharedState2.index + 3) % 4;
                // Each step keeps (key * 32718 + seed) % 65535 as the next key char and carries
                // the integer quotient into the seed slot.
                char next = SharedState2.marker = (char) ((keyState[SharedState2.index % 4] * 32718 + seedState[seedPos]) % 65535);
                seedState[targetPos] = (char) ((keyState[targetPos] * 32718 + seedState[seedPos]) / 65535);
                keyState[targetPos] = next;
                int position = SharedState2.index;
                char encoded = dataArray[SharedState2.index];
                // The cast to char keeps the low 16 bits of the XOR with the long key.
                decoded[position] = (char) (int) (keyState[targetPos] ^ encoded ^ key ^ stateIndex ^ xorKey);
                SharedState2.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Adds no behaviour of its own, so splitToken and decodeString come unchanged from
     * AdReaderBase.
     */
    public static final class AdFieldReader extends AdReaderBase {
        private static int marker = 1;
        private static int markerState;
        private static char[] decodeTable;
        private static long decodeSalt;

        public AdFieldReader(String str) {
            super(str);
        }
    }
}
