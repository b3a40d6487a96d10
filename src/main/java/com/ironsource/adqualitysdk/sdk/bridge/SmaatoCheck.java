/*
 * Describes detection of the Smaato SDK through SmaatoSdk.class. Every string it hands out is
 * rebuilt by decode from a slice of the static encoded table and interned: the name, both
 * credential parts, the KeyHolderB argument and the version. getName chooses a reversed or forward
 * decode from the parity of a rolling counter, and getCredentials reverses only the second part.
 * decode holds DecodeState.lock, since its cursor is a static DecodeState field shared with other
 * decoders.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoCheck implements DetectionCheck {
    /**
     * Rolling counters modulo 128: each method adds a constant to one counter and stores the
     * remainder in a counter.
     */
    private static int seed = 1;
    private static int mark;
    /**
     * Source characters for all decode calls; each call copies layout[1] characters starting at
     * layout[0].
     */
    private static char[] encoded = {};

    @Override
    public final String getName() {
        int before = mark + 87;
        seed = before % 128;
        // An odd counter selects the reversed decode: mark 0 gives before 87, so the result comes
        // out reversed.
        return ((before % 2 == 0 ? 21 : 38) != 21
                ? decode(true, new int[]{},
                "")
                : decode(false, new int[]{},
                ""))
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        int before = mark + 121;
        seed = before % 128;
        Class<SmaatoSdk> sdkClass;
        if ((before % 2 == 0 ? 30 : 55) != 55) {
            sdkClass = SmaatoSdk.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkClass = SmaatoSdk.class;
        }
        int after = mark + 117;
        seed = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((SmaatoCheck) null).superHashCode();
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final CredentialPair getCredentials() {
        CredentialPair pair2 = new CredentialPair(decode(false, new int[]{},
                "").intern(),
                decode(true, new int[]{}, "").intern());
        int after = mark + 115;
        seed = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            return pair2;
        }
        try {
            ((SmaatoCheck) null).superHashCode();
            return pair2;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdapterBase getConfig() {
        // KeyHolderB receives a forward-decoded string as its only argument.
        KeyHolderB keyHolderB = new KeyHolderB(decode(false, new int[]{}, "").intern());
        int after = seed + 83;
        mark = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 33 / 0;
                return keyHolderB;
            } catch (Throwable e) {
                throw e;
            }
        }
        return keyHolderB;
    }

    @Override
    public final String getVersion() {
        int before = seed + 29;
        mark = before % 128;
        int beforeParity = before % 2;
        String version = decode(false, new int[]{}, "").intern();
        int after = seed + 85;
        mark = after % 128;
        int afterParity = after % 2;
        return version;
    }

    // Rebuilds a string from a slice of the encoded table, guided by the layout and mask.
    private static String decode(boolean reverse, int[] layout, String mask) {
        try {
            // Errors of any kind, including a slice out of range or a short mask, end in the catch
            // and leave through rethrow.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            synchronized (DecodeState.lock) {
                int start = layout[0];
                int length = layout[1];
                int subtrahend = layout[2];
                int rotation = layout[3];
                char[] table = encoded;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // Unmasking is a running difference: out[i] = 2*in[i] + bit - out[i-1], starting
                // from 0. Inputs 4 and 6 with bits 0 and 1 give 8, then 13 - 8 = 5.
                if (maskBytes != null) {
                    char[] buffer = new char[length];
                    DecodeState.decodeCursor = 0;
                    char previous = '\0';
                    while (DecodeState.decodeCursor < length) {
                        if (maskBytes[DecodeState.decodeCursor] == 1) {
                            buffer[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) + 1 - previous);
                        } else {
                            buffer[DecodeState.decodeCursor] = (char) ((chars[DecodeState.decodeCursor] << 1) - previous);
                        }
                        previous = buffer[DecodeState.decodeCursor];
                        DecodeState.decodeCursor++;
                    }
                    chars = buffer;
                }
                // Left rotation: with length 6 and rotation 4, split is 2 and abcdef becomes
                // efabcd.
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    int split = length - rotation;
                    System.arraycopy(buffer, 0, chars, split, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] buffer = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        buffer[DecodeState.decodeCursor] = chars[length - DecodeState.decodeCursor - 1];
                        DecodeState.decodeCursor++;
                    }
                    chars = buffer;
                }
                // A subtrahend is applied only when it is positive, and only after reversal; 0 or
                // a negative value leaves the characters unchanged.
                if (subtrahend > 0) {
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        chars[DecodeState.decodeCursor] = (char) (chars[DecodeState.decodeCursor] - layout[2]);
                        DecodeState.decodeCursor++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
