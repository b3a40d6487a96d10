package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.Gravity;

public final class GreaterOperator extends UnsupportedCompareOperator {
    private static char gridSize = '\u0001';
    private static char[] symbolChars = {'>'};

    public GreaterOperator(Expression leftOperand, Expression rightOperand, SourcePosition environment) {
        super(leftOperand, rightOperand, environment);
    }

    @Override
    final boolean matchesCompareResult(final int comparison) {
        if (comparison > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String getSymbol() {
        return decodeSymbol((byte) (Color.rgb(0, 0, 0) + 16777302), "", Gravity.getAbsoluteGravity(0, 0) + 1).intern();
    }

    // Pairwise grid substitution over the symbol table; equal pairs are only shifted.
    private static String decodeSymbol(final byte shift, final String s, int length) {
        char[] source = s != null ? s.toCharArray() : null;
        String result;
        synchronized (PairDecoder.lock) {
            char[] table = symbolChars;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairDecoder.index = 0;
                while (PairDecoder.index < length) {
                    PairDecoder.first = source[PairDecoder.index];
                    PairDecoder.second = source[PairDecoder.index + 1];
                    if (PairDecoder.first == PairDecoder.second) {
                        decoded[PairDecoder.index] = (char) (PairDecoder.first - shift);
                        decoded[PairDecoder.index + 1] = (char) (PairDecoder.second - shift);
                    } else {
                        PairDecoder.firstRow = PairDecoder.first / size;
                        PairDecoder.firstColumn = PairDecoder.first % size;
                        PairDecoder.secondRow = PairDecoder.second / size;
                        PairDecoder.secondColumn = PairDecoder.second % size;
                        if (PairDecoder.firstColumn == PairDecoder.secondColumn) {
                            PairDecoder.firstRow = (PairDecoder.firstRow + size - 1) % size;
                            PairDecoder.secondRow = (PairDecoder.secondRow + size - 1) % size;
                            int firstIndex = PairDecoder.firstRow * size + PairDecoder.firstColumn;
                            int secondIndex = PairDecoder.secondRow * size + PairDecoder.secondColumn;
                            decoded[PairDecoder.index] = table[firstIndex];
                            decoded[PairDecoder.index + 1] = table[secondIndex];
                        } else if (PairDecoder.firstRow == PairDecoder.secondRow) {
                            PairDecoder.firstColumn = (PairDecoder.firstColumn + size - 1) % size;
                            PairDecoder.secondColumn = (PairDecoder.secondColumn + size - 1) % size;
                            int firstIndex = PairDecoder.firstRow * size + PairDecoder.firstColumn;
                            int secondIndex = PairDecoder.secondRow * size + PairDecoder.secondColumn;
                            decoded[PairDecoder.index] = table[firstIndex];
                            decoded[PairDecoder.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecoder.firstRow * size + PairDecoder.secondColumn;
                            int secondIndex = PairDecoder.secondRow * size + PairDecoder.firstColumn;
                            decoded[PairDecoder.index] = table[firstIndex];
                            decoded[PairDecoder.index + 1] = table[secondIndex];
                        }
                    }
                    PairDecoder.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
