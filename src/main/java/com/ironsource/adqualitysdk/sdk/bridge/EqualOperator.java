/*
 * Implements equality for comparison nodes. A numeric comparison matches only when compareTo gives
 * zero; strings match by equals and other objects by reference. Its symbol text comes from
 * decodeSymbol, which permutes chars with CharPermutation and then XOR-decodes them while holding
 * XorDecoder.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualOperator extends CompareOperator {
    private static long xorKey = 1116219102413320958L;

    public EqualOperator(Expression leftOperand, Expression rightOperand, SourcePosition environment) {
        super(leftOperand, rightOperand, environment);
    }

    @Override
    final boolean matchesCompareResult(final int comparison) {
        if (comparison != 0) {
            return false;
        }
        return true;
    }

    @Override
    final boolean compareStrings(final String s, final String s2) {
        return s.equals(s2);
    }

    @Override
    final boolean compareObjects(final Object o, final Object obj) {
        // Compares by reference identity, so two distinct objects with equal contents are unequal.
        // Two nulls are equal, because the null toString fails the BigDecimal attempt and ends
        // here.
        return o == obj;
    }

    @Override
    public final String getSymbol() {
        return decodeSymbol("", ViewConfiguration.getFadingEdgeLength() >> 16).intern();
    }

    // XORs each char with a key char from the 4-char header and the position-scaled key.
    private static String decodeSymbol(final String s, final int offset) {
        char[] source = s != null ? s.toCharArray() : null;
        String result;
        synchronized (XorDecoder.lock) {
            char[] chars = CharPermutation.permute(xorKey, source, offset);
            // The first four chars act as a key header and are dropped from the result. Each later
            // char is XORed with header char index % 4 and with its position past the header times
            // xorKey, then truncated to a char.
            XorDecoder.index = 4;
            while (XorDecoder.index < chars.length) {
                XorDecoder.position = XorDecoder.index - 4;
                chars[XorDecoder.index] = (char) (int) (chars[XorDecoder.index] ^ chars[XorDecoder.index % 4] ^ XorDecoder.position * xorKey);
                XorDecoder.index++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
