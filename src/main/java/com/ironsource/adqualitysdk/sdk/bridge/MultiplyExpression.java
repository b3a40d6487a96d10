/*
 * Implements script multiplication with the same double, long or int widening as the other
 * arithmetic operators. getSymbol decodes a pair of ints through decodeString. decodeString runs
 * each two-int block through a 16-round Feistel-style pass keyed by keySchedule. Its working state
 * lives in WordUtil static fields and is serialized by WordUtil.lock_object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class MultiplyExpression extends ArithmeticOperator {
    private static int stepA = 0x1;
    private static int stepB = 0x0;
    /**
     * Eighteen words: entries 0 to 15 feed the 16 rounds, and entries 16 and 17 are applied once
     * after the rounds.
     */
    private static int[] keySchedule = new int[]{809931909, 57674496, 742803327, -1165779402, 119600079, -199018911, 1187728889, 454518719, 266347681, 262310065, -10272585, 1135034730, 173213988, 39704092, 2030191710, -1394788974, -810673204, 533390654};

    /**
     * Multiplies operands: left * right
     *
     * @param left  left operand
     * @param right right operand
     * @param environment execution environment
     */
    public MultiplyExpression(Expression left, Expression right, SourcePosition environment) {
        super(left, right, environment);
    }

    /**
     * Gets the symbol of the arithmetic operation.
     *
     * @return the symbol of the arithmetic operation
     */
    @Override
    public final String getSymbol() {
        stepA = (stepB + 9) % 128;
        // Color.red(0) is 0, so two chars are decoded and the kept length is 0 when stepA is even
        // and 1 when it is odd.
        String name = decodeString(new int[]{-438741694, 761586699}, stepA % 2 == 0 ? Color.red(0) : 1 - Color.red(0)).intern();
        stepB = (stepA + 39) % 128;
        return name;
    }

    /**
     * Actually computes the arithmetic operation: multiplication.
     *
     * @param left left operand
     * @param right right operand
     * @return the result of the arithmetic operation
     */
    @Override
    public final Number compute(Number left, Number right) {
        if (!(left instanceof Double)) {
            stepA = (stepB + 23) % 128;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long) && !(right instanceof Long)) {
                    // The int product wraps on overflow, e.g. 65536 times 65536 gives 0.
                    return left.intValue() * right.intValue();
                }
                // Reached when a Long is present and no Double; this can still overflow 64 bits.
                return left.longValue() * right.longValue();
            }
        }
        // Reached when either side is a Double.
        Double result = left.doubleValue() * right.doubleValue();
        stepB = (stepA + 35) % 128;
        if (stepB % 2 != 0) {
            // deliberately throws NullPointerException
            ((MultiplyExpression) null).superHashCode();
        }
        return result;
    }

    /**
     * iArr is read in pairs, so its length must be even. Each pair yields four chars, and length
     * chars are kept, at most twice iArr.length.
     */
    private static String decodeString(int[] iArr, int length) {
        synchronized (WordUtil.lock_object) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length << 1)];
            // Works on a clone, so the reversals below never touch the static keySchedule.
            int[] iArr2 = (int[]) keySchedule.clone();
            WordUtil.keyWords = 0;
            while (WordUtil.keyWords < iArr.length) {
                cArr [0] = (char) (iArr [WordUtil.keyWords] >> 16);
                cArr [1] = (char) iArr [WordUtil.keyWords];
                cArr [2] = (char) (iArr [WordUtil.keyWords + 1] >> 16);
                cArr [3] = (char) iArr [WordUtil.keyWords + 1];
                WordUtil.rounds = (cArr [0] << 16) + cArr [1];
                WordUtil.blockSize = (cArr [2] << 16) + cArr [3];
                // Reversing before each block makes the rounds read the schedule in reverse order.
                // The second reversal after the block restores it for the next pair.
                WordUtil.reverse(iArr2);
                for (int i = 0; i < 16; i++) {
                    // Each round XORs the left half with the next key word, folds transformWord of
                    // it into the right half, then swaps the halves.
                    WordUtil.blockSize = WordUtil.transformWord(WordUtil.rounds ^= iArr2[i]) ^ WordUtil.blockSize;
                    int i2 = WordUtil.rounds;
                    WordUtil.rounds = WordUtil.blockSize;
                    WordUtil.blockSize = i2;
                }
                // Undoes the last swap, then XORs in key words 16 and 17.
                int i3 = WordUtil.rounds;
                WordUtil.rounds = WordUtil.blockSize;
                WordUtil.blockSize = i3 ^ iArr2[16];
                WordUtil.rounds ^= iArr2[17];
                int i4 = WordUtil.blockSize;
                cArr[0] = (char) (WordUtil.rounds >>> 16);
                cArr[1] = (char) WordUtil.rounds;
                cArr[2] = (char) (i4 >>> 16);
                cArr[3] = (char) i4;
                WordUtil.reverse(iArr2);
                // Since keyWords steps by 2, the four chars of block k land at index 2 times
                // keyWords, e.g. 0, 4, 8.
                cArr2[(WordUtil.keyWords << 1)] = cArr[0];
                cArr2[(WordUtil.keyWords << 1) + 1] = cArr[1];
                cArr2[(WordUtil.keyWords << 1) + 2] = cArr[2];
                cArr2[(WordUtil.keyWords << 1) + 3] = cArr[3];
                WordUtil.keyWords += 2;
            }
            return new String(cArr2, 0, length);
        }
    }

    // Called on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
