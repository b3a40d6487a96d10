/*
 * Base for comparison operators that accept only numbers. CompareOperator.evaluate calls
 * compareStrings or compareObjects only when the BigDecimal parse fails. Both overrides here then
 * throw a RuntimeException whose message joins decoded text with the two operand values.
 * decodeString rebuilds that text from a static char table while holding DeltaDecoder.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class UnsupportedCompareOperator extends CompareOperator {
    private static char[] encodedChars = {};

    public UnsupportedCompareOperator(Expression leftOperand, Expression rightOperand, SourcePosition environment) {
        super(leftOperand, rightOperand, environment);
    }

    @Override
    final boolean compareStrings(final String leftValue, final String rightValue) {
        // Never returns normally. The message appends decoded text, the left value, more decoded
        // text and then the right value.
        throw new RuntimeException(new StringBuilder()
                .append(decodeString(false, new int[]{}, "").intern()).append(leftValue)
                .append(decodeString(false, new int[]{}, "").intern()).append(rightValue).toString());
    }

    @Override
    final boolean compareObjects(final Object leftValue, final Object rightValue) {
        // Same message layout as compareStrings, except the operands arrive as Objects, so their
        // toString forms are appended.
        throw new RuntimeException(new StringBuilder()
                .append(decodeString(false, new int[]{}, "").intern()).append(leftValue)
                .append(decodeString(false, new int[]{}, "").intern()).append(rightValue).toString());
    }

    // Rebuilds a string from the char table: bit-delta decoding, rotation, optional reversal and shift.
    private static String decodeString(final boolean reverse, final int[] params, final String bits) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            synchronized (DeltaDecoder.lock) {
                // params holds four entries in a fixed order. start and length select a slice of
                // encodedChars; the third entry is a shift to subtract and the fourth a rotation
                // amount.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    DeltaDecoder.index = 0;
                    char previous = '\0';
                    while (DeltaDecoder.index < length) {
                        if (bitBytes[DeltaDecoder.index] == 1) {
                            // Each output char is twice the stored char, plus the matching bit,
                            // minus the previous output char. For stored chars {3, 5} with bits
                            // {1, 0} this gives 7, then 10 - 7 = 3.
                            decoded[DeltaDecoder.index] = (char) ((chars[DeltaDecoder.index] << 1) + 1 - previous);
                        } else {
                            decoded[DeltaDecoder.index] = (char) ((chars[DeltaDecoder.index] << 1) - previous);
                        }
                        previous = decoded[DeltaDecoder.index];
                        DeltaDecoder.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation, moving the first chars to the tail. For length 5 and
                // rotation 2, abcde becomes cdeab, with the first two chars placed from index 3.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DeltaDecoder.index = 0;
                    while (DeltaDecoder.index < length) {
                        reversed[DeltaDecoder.index] = chars[length - DeltaDecoder.index - 1];
                        DeltaDecoder.index++;
                    }
                    chars = reversed;
                }
                // The shift is applied last, after rotation and the optional reversal, by
                // subtracting params[2] from every char.
                if (shift > 0) {
                    DeltaDecoder.index = 0;
                    while (DeltaDecoder.index < length) {
                        chars[DeltaDecoder.index] = (char) (chars[DeltaDecoder.index] - params[2]);
                        DeltaDecoder.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets the checked exceptions from getBytes pass through decodeString unwrapped, since the
     * cast to the erased T performs no check.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
