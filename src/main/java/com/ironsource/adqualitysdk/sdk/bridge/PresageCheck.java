/*
 * Describes detection of the Presage SDK. getSdkClass returns Presage.class, and the name, the two
 * credential parts, the PresageAdapter argument and the version are each decoded from a slice of
 * the static encoded table and interned. getCredentials decodes its second part reversed, and
 * getVersion chooses the reversed or forward decode from the parity of a rolling counter. decode
 * keeps its cursor in static DecodeState fields and holds DecodeState.lock for the whole rebuild.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.Presage;

public final class PresageCheck implements DetectionCheck {
    /**
     * Rolling counters modulo 128, advanced by each method call.
     */
    private static int seed = 1;
    private static int mark;
    /**
     * Character table that every decode call reads its slice from; layout[0] and layout[1] select
     * the slice.
     */
    private static char[] encoded = {};

    @Override
    public final String getName() {
        int before = seed + 69;
        mark = before % 128;
        int beforeParity = before % 2;
        String name = decode(false, new int[]{}, "")
                .intern();
        int after = mark + 11;
        seed = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int before = mark + 23;
        seed = before % 128;
        int beforeParity = before % 2;
        int one = 1;
        Class<Presage> sdkClass;
        if ((beforeParity == 0 ? 0 : 1) != 1) {
            sdkClass = Presage.class;
            try {
                int trap = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkClass = Presage.class;
        }
        int after = seed + 5;
        mark = after % 128;
        if ((after % 2 == 0 ? 0 : one) != 0) {
            try {
                int trap = 20 / 0;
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
        int after = seed + 45;
        mark = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            try {
                ((PresageCheck) null).superHashCode();
                return pair2;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pair2;
    }

    @Override
    public final AdapterBase getConfig() {
        PresageAdapter presageAdapter = new PresageAdapter(decode(false, new int[]{}, "").intern());
        int after = mark + 35;
        seed = after % 128;
        int afterParity = after % 2;
        return presageAdapter;
    }

    @Override
    public final String getVersion() {
        int before = mark + 17;
        seed = before % 128;
        // An even counter selects the reversed decode; for example, mark 0 gives before 17, which
        // is odd, so the forward decode runs.
        String version = ((before % 2 == 0 ? 4 : 77) != 77 ? decode(true, new int[]{}, "")
                : decode(false, new int[]{}, "")).intern();
        int after = seed + 75;
        mark = after % 128;
        int afterParity = after % 2;
        return version;
    }

    // Rebuilds a string from a slice of the encoded table, guided by the layout and mask.
    private static String decode(boolean reverse, int[] layout, String mask) {
        try {
            // A null mask skips the unmasking step; any failure here or below ends in the catch
            // and leaves through rethrow.
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            synchronized (DecodeState.lock) {
                // layout holds start, length, subtrahend and rotation in that order; an array with
                // fewer than four entries throws.
                int start = layout[0];
                int length = layout[1];
                int subtrahend = layout[2];
                int rotation = layout[3];
                char[] table = encoded;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] buffer = new char[length];
                    DecodeState.decodeCursor = 0;
                    char previous = '\0';
                    while (DecodeState.decodeCursor < length) {
                        // Each output is twice the input plus the mask bit, minus the previous
                        // output. Inputs 5 and 7 with mask 1, 0 give 11, then 14 - 11 = 3. A mask
                        // byte other than 1 counts as 0, and a mask shorter than length throws.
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
                // Rotates left: length 5 with rotation 2 turns abcde into cdeab.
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
                // The subtraction runs last, after unmasking, rotation and reversal, so it applies
                // to the characters in their final order.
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
