/*
 * Divides two numbers for arithmetic nodes, choosing double, long or int division from the operand
 * types. It builds its symbol text by decoding a static char table while holding the shared
 * TableDecoder lock. getSymbol passes decodeSymbol a base derived from a View.MeasureSpec call,
 * and sneakyThrow lets decoding rethrow any throwable unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class DivideOperator extends ArithmeticOperator {
    private static int charOffset = 89;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] symbolChars = {'\u0088'};

    public DivideOperator(Expression leftOperand, Expression rightOperand, SourcePosition environment) {
        super(leftOperand, rightOperand, environment);
    }

    @Override
    public final Number compute(final Number dividend, final Number divisor) {
        // A Double on either side forces floating division, so 7.0 / 2 gives 3.5. Otherwise a Long
        // on either side selects long division and anything else int division; both truncate
        // toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3. Integer division by zero throws
        // ArithmeticException, while a zero double divisor yields infinity or NaN.
        if (!(dividend instanceof Double) && !(divisor instanceof Double)) {
            if (dividend instanceof Long || divisor instanceof Long) {
                return dividend.longValue() / divisor.longValue();
            }
            return dividend.intValue() / divisor.intValue();
        }
        else {
            return dividend.doubleValue() / divisor.doubleValue();
        }
    }

    @Override
    public final String getSymbol() {
        return decodeSymbol(127 - View.MeasureSpec.getSize(0), null, null, "").intern();
    }

    // Looks up the symbol chars in reverse index order and removes the fixed offset.
    private static String decodeSymbol(final int base, final int[] indices, final String chars, final String bytes) {
        try {
            // The index string is encoded as ISO-8859-1 so that each char becomes exactly one
            // byte; a null argument leaves this array null.
            byte[] byteIndices = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charIndices = chars != null ? chars.toCharArray() : null;
            String result;
            // TableDecoder.index and TableDecoder.length are static fields shared with other
            // decoders, so the whole decode must hold TableDecoder.lock. The early returns inside
            // the block release the lock as usual.
            synchronized (TableDecoder.lock) {
                char[] table = symbolChars;
                int offset = charOffset;
                if (useBytes) {
                    char[] decoded = new char[TableDecoder.length = byteIndices.length];
                    TableDecoder.index = 0;
                    while (TableDecoder.index < TableDecoder.length) {
                        // Indices are read back to front, so with three indices decoded[0] comes
                        // from the last one. Byte indices are shifted up by base, while char and
                        // int indices are shifted down by it. charOffset is then subtracted from
                        // the table char.
                        decoded[TableDecoder.index] = (char) (table[byteIndices[TableDecoder.length - 1 - TableDecoder.index] + base] - offset);
                        TableDecoder.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[TableDecoder.length = charIndices.length];
                    TableDecoder.index = 0;
                    while (TableDecoder.index < TableDecoder.length) {
                        decoded[TableDecoder.index] = (char) (table[charIndices[TableDecoder.length - 1 - TableDecoder.index] - base] - offset);
                        TableDecoder.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecoder.length = indices.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    decoded[TableDecoder.index] = (char) (table[indices[TableDecoder.length - 1 - TableDecoder.index] - base] - offset);
                    TableDecoder.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, is rethrown as-is without
     * wrapping or a throws clause. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
