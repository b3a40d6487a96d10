package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * Operator whose match rule accepts a comparison result of zero or below; the symbol text is
 * rebuilt from an encoded literal on each call.
 */
public final class DivisionExpression extends UnsupportedCompareOperator {
    private static int stepA = 0x1;
    private static int stepB = 0x0;

    /**
     * Creates the expression with the two specified operands.
     *
     * @param left left operand
     * @param right right operand
     * @param environment execution environment
     */
    public DivisionExpression(Expression left, Expression right, SourcePosition environment) {
        super(left, right, environment);
    }

    /**
     * Gets the symbol of the operator.
     *
     * @return the symbol of the operator
     */
    @Override
    public final String getSymbol() {
        stepA = (stepB + 17) % 128;
        // The length argument takes the 2 % … branch when stepA is even and the 2 - … branch when
        // it is odd. The decoded text is interned, so repeated calls return one shared instance.
        String name = decodeString("\u92f7\ucdc5", stepA % 2 == 0
                ? 2 % (ViewConfiguration.getScrollBarFadeDuration() % 41)
                : 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        stepA = (stepB + 15) % 128;
        return name;
    }

    /**
     * Checks if the expression result matches the result of comparison of operands of a compare operator.
     *
     * @param compareResult the result of comparison of the operands of the binary operator
     * @return true, if the expression result matched with the result of comparison of operands of a compare operator
     */
    @Override
    final boolean matchesCompareResult(int compareResult) {
        // stepA and stepB are shared static counters kept in 0..127 by the modulo. Their parity
        // picks which branch runs.
        stepA = (stepB + 109) % 128;
        if (stepA % 2 == 0) {
            // deliberately throws NullPointerException
            ((DivisionExpression) null).superHashCode();
        }
        // Zero or negative counts as a match, so equal operands and a left below the right both
        // return true.
        if (compareResult <= 0) {
            return true;
        }
        stepB = (stepA + 99) % 128;
        if (stepB % 2 != 0) {
            // deliberately throws ArithmeticException
            int trap = 76 / 0;
        }
        return false;
    }

    private static char
            keyA = '\ub995',
            keyB = '\ufda1',
            keyC = '\ue0e6',
            keyD = '\ud149'
    ;

    /**
     * The input is read in pairs of chars and each pair is decoded with 16 rounds. An odd-length
     * input would read past the end of the array. j must not exceed the input length.
     */
    private static String decodeString(String s, int j) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // The work is done under the shared lock because SharedIndex.index is a static cursor that
        // other decoders also move.
        synchronized (SharedIndex.lock_object) {
            char ac[] = new char[chars.length];
            SharedIndex.index = 0;
            char ac1[] = new char[2];
            while (SharedIndex.index < chars.length) {
                ac1[0] = chars[SharedIndex.index];
                ac1[1] = chars[SharedIndex.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // The four key chars and the sum constants must match the ones used to encode
                    // the literal. Changing any of them changes every decoded symbol.
                    ac1[1] -= ac1[0] + sum ^ (ac1[0] << 4) + keyB ^ (ac1[0] >>> 5) + keyA;
                    ac1[0] -= ac1[1] + sum ^ (ac1[1] << 4) + keyC ^ (ac1[1] >>> 5) + keyD;
                    sum -= 40503;
                }

                ac[SharedIndex.index] = ac1[0];
                ac[SharedIndex.index + 1] = ac1[1];
                SharedIndex.index += 2;
            }

            // Only the first j chars are kept, so padding in the last pair is dropped.
            result = new String(ac, 0, j);
        }
        return result;
    }

    // Called on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
