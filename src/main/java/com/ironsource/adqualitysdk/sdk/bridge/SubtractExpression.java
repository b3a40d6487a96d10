/*
 * Implements script subtraction with double, long or int arithmetic chosen by operand types.
 * getSymbol derives five arguments from platform values and hands them to decodeBytes. decodeBytes
 * builds a string one char at a time from byteTable, or from shortTable when byteTable is null.
 * Its cursor and running chars are static fields of SharedFlags, guarded by SharedFlags.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SubtractExpression extends ArithmeticOperator {
    private static int stepB = 0x0;
    private static int stepA = 0x1;
    /**
     * Added to initValue to form the first decoded char.
     */
    private static int charBase = 1951803529;
    private static short shortTable[];
    /**
     * Added to i to index the tables; getSymbol passes an i that cancels it when the packed
     * position is zero.
     */
    private static int tableOffset = 668397033;
    /**
     * Added to j to give the decode length.
     */
    private static int lengthBase = 119;
    private static byte byteTable[] = new byte[]{0x0};


    /**
     * Subtracts expressions: left - right
     *
     * @param left        left operand
     * @param right       right operand
     * @param environment execution environment
     */
    public SubtractExpression(Expression left, Expression right, SourcePosition environment) {
        super(left, right, environment);
    }

    /**
     * Actually computes the arithmetic operation: subtraction
     *
     * @param left  left operand
     * @param right right operand
     * @return the result of the subtract operation
     */
    @Override
    public final Number compute(Number left, Number right) {
        stepB = (stepA + 75) % 128;
        // A Double on either side forces double subtraction.
        if (left instanceof Double || right instanceof Double) {
            Double d = left.doubleValue() - right.doubleValue();
            stepB = (stepA + 47) % 128;
            if (stepB % 2 != 0) {
                // deliberately throws ArithmeticException
                int trap = 60 / 0;
            }
            return d;
        }
        // Neither side is Double or Long, so int subtraction is used and wraps on overflow.
        if (!(left instanceof Long) && !(right instanceof Long)) {
            return left.intValue() - right.intValue();
        }
        // At least one side is Long here.
        return left.longValue() - right.longValue();
    }

    /**
     * Gets the symbol of the arithmetic operation.
     *
     * @return the symbol of the arithmetic operation
     */
    @Override
    public final String getSymbol() {
        stepB = (stepA + 85) % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // b is 1 minus the sign of the zoom controls timeout, so a positive timeout gives 0.
        byte b = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)));
        short n = (short) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 108);
        // i is -668397033 minus the sign of the packed position, offsetting tableOffset.
        int i = -668397033 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1));
        // decodeBytes adds lengthBase to j, so the decode length becomes minus this indexOf
        // result.
        int j = -119 - TextUtils.indexOf("", '0', 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // Adding charBase to this initValue in decodeBytes cancels the large constants, leaving a
        // small value shifted by the sign of complexToFloat(0).
        String name = decodeBytes(b, n, i, j,
                (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) - 1951803484).intern();
        stepA = (stepB + 47) % 128;
        if (stepA % 2 == 0) {
            // deliberately throws NullPointerException
            ((SubtractExpression) null).superHashCode();
        }
        return name;
    }

    /**
     * Returns an empty string when the computed length is zero or negative.
     */
    private static String decodeBytes(byte b, short n, int i, int j, int initValue) {
        synchronized (SharedFlags.lock) {
            StringBuilder sb = new StringBuilder();
            int actualLength = j + lengthBase;
            // a length of -1 means the real length is stored in the table
            boolean lengthFromTable = actualLength == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    actualLength = (byte) (byteTable[tableOffset + i] + lengthBase);
                } else {
                    actualLength = (short) (shortTable[tableOffset + i] + lengthBase);
                }
            }
            if (actualLength > 0) {
                // The read cursor starts near the end of the table and moves backwards. It starts
                // one slot further along when the length came from the table.
                SharedFlags.intValueAlt = i + actualLength - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                SharedFlags.byteValue = b;
                // The first char comes from initValue + charBase alone and reads no table entry.
                sb.append(SharedFlags.charValueA = (char) (initValue + charBase));
                SharedFlags.charValueB = SharedFlags.charValueA;
                SharedFlags.intValue = 1;
                while (SharedFlags.intValue < actualLength) {
                    if (byteTable != null) {
                        byte b3 = byteTable[SharedFlags.intValueAlt--];
                        // Each later char is the previous char plus (entry + n) XOR b: previous
                        // 100, entry + n = 5 and b = 1 give 100 + 4 = 104.
                        SharedFlags.charValueA = (char) (SharedFlags.charValueB + ((byte) (b3 + n) ^ SharedFlags.byteValue));
                    } else {
                        short n2 = shortTable[SharedFlags.intValueAlt--];
                        SharedFlags.charValueA = (char) (SharedFlags.charValueB + ((short) (n2 + n) ^ SharedFlags.byteValue));
                    }
                    sb.append(SharedFlags.charValueA);
                    SharedFlags.charValueB = SharedFlags.charValueA;
                    SharedFlags.intValue++;
                }
            }
            // The builder holds exactly the computed number of chars.
            return sb.toString();
        }
    }

    // Called on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
