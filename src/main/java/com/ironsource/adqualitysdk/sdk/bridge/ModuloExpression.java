/*
 * Implements the script remainder operator. compute picks double, long or int arithmetic from the
 * operand types. getSymbol builds the operator text with decodeString, which reads chars from
 * charTable. decodeString takes an int array (offset, length, shift, rotation) and a flag string.
 * It then applies, in order: a running-difference pass driven by the flags, a left rotation, an
 * optional reversal and a subtraction of shift. Its cursor lives in DecodeState and is guarded by
 * DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ModuloExpression extends ArithmeticOperator {
    /**
     * Source chars for decodeString; the offset and length passed in must stay inside this array.
     */
    private static char charTable[] = "9".toCharArray();
    private static int stepA = 0x1;
    private static int stepB = 0x0;


    /**
     * Gets the symbol of the arithmetic operation.
     *
     * @return the symbol of the arithmetic operation
     */
    @Override
    public final String getSymbol() {
        stepA = (stepB + 41) % 128;
        // Passes offset 0, length 1, shift 77, no rotation and no reversal, with one flag byte of
        // value 0.
        String name = decodeString(false, new int[]{0, 1, 77, 0}, "\0").intern();
        stepA = (stepB + 33) % 128;
        return name;
    }

    /**
     * Divides left operand to right operand: left % right
     *
     * @param left        left operand
     * @param right       right operand
     * @param environment execution environment
     */
    public ModuloExpression(Expression left, Expression right, SourcePosition environment) {
        super(left, right, environment);
    }

    /**
     * Actually computes the modulo operation
     *
     * @param left  the left operand
     * @param right the right operand
     * @return remaining value
     */
    @Override
    public final Number compute(Number left, Number right) {
        // If either side is a Double, the double remainder is used; like Java %, it keeps the sign
        // of the dividend, e.g. -7.5 % 2 gives -1.5.
        if (!(left instanceof Double)) {
            stepB = (stepA + 21) % 128;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    stepB = (stepA + 85) % 128;
                    if (stepB % 2 != 0) {
                        // deliberately throws NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    if (!(right instanceof Long)) {
                        // Int remainder: a zero right operand throws ArithmeticException, and -7 %
                        // 3 gives -1.
                        return left.intValue() % right.intValue();
                    }
                }
                // Reached when either side is Long; the result is boxed as a Long.
                Long n = left.longValue() % right.longValue();
                stepB = (stepA + 107) % 128;
                if (stepB % 2 != 0) {
                    // deliberately throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                return n;
            }
        }
        // A double remainder by zero yields NaN instead of throwing.
        return left.doubleValue() % right.doubleValue();
    }

    private static String decodeString(boolean b, int[] array, String str) {
        try {
            // ISO-8859-1 maps each char to one byte, so flag i lines up with char i.
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            synchronized (DecodeState.lock) {
                int offset = array[0];
                int length = array[1];
                int shift = array[2];
                int revers = array[3];
                char[] xored = charTable;
                char[] array3 = new char[length];
                System.arraycopy(xored, offset, array3, 0, length);
                if (bytes != null) {
                    char[] array2 = new char[length];
                    char c = '\0';
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        // Each output char is twice the source char, plus the flag bit, minus the
                        // previous output char: source 5, flag 1 and previous 3 give 10 + 1 - 3 =
                        // 8.
                        if (bytes[DecodeState.decodeCursor] == 1) {
                            array2[DecodeState.decodeCursor] = (char) (((int) array3[DecodeState.decodeCursor] << 1) + 1 - c);
                        } else {
                            array2[DecodeState.decodeCursor] = (char) (((int) array3[DecodeState.decodeCursor] << 1) - c);
                        }
                        c = array2[DecodeState.decodeCursor];
                        DecodeState.decodeCursor++;
                    }
                    array3 = array2;
                }
                // Rotates left by revers places: with length 4 and revers 1, [a,b,c,d] becomes
                // [b,c,d,a].
                if (revers > 0) {
                    char[] array4 = new char[length];
                    System.arraycopy(array3, 0, array4, 0, length);
                    System.arraycopy(array4, 0, array3, length - revers, revers);
                    System.arraycopy(array4, revers, array3, 0, length - revers);
                }
                // A true flag reverses the char order after the rotation.
                if (b) {
                    char[] array5 = new char[length];
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        array5[DecodeState.decodeCursor] = array3[length - DecodeState.decodeCursor - 1];
                        DecodeState.decodeCursor++;
                    }
                    array3 = array5;
                }
                // array[2] is the same value as shift, so every char is lowered by shift.
                if (shift > 0) {
                    DecodeState.decodeCursor = 0;
                    while (DecodeState.decodeCursor < length) {
                        array3[DecodeState.decodeCursor] = (char) (array3[DecodeState.decodeCursor] - array[2]);
                        DecodeState.decodeCursor++;
                    }
                }
                String s = new String(array3);
                return s;
            }
        } catch (Throwable t) {
            // Lets checked exceptions such as UnsupportedEncodingException escape unwrapped and
            // undeclared.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as is. The return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
