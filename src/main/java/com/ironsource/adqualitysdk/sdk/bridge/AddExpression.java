/*
 * Evaluates a script addition: both operands are evaluated, left then right. If either value is a
 * String, the result is string concatenation. Otherwise the numbers are added as double, long or
 * int, depending on the widest operand type. getSymbol builds the operator text by passing a
 * stored char pair and a length through decodeString, which serializes on SharedIndex.lock_object
 * because its cursor is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AddExpression extends BinaryExpression {
    private static int stepA = 0x1;
    private static char keyA = '\ue502';
    private static char keyB = '\u9366';
    private static int stepB = 0x0;
    private static char keyC = '\ubd2c';
    private static char keyD = '\u645d';

    /**
     * Creates an add expression with the two specified expressions as operands.
     * @param left left operand
     * @param right right operand
     * @param environment execution environment
     */
    public AddExpression(Expression left, Expression right, SourcePosition environment) {
        super(left, right, environment);
    }

    @Override
    public final Result evaluate(ScriptScope environment, BridgeContext context) {
        // Left is evaluated before right, so any side effects of the left operand happen first.
        Result lResult = getLeft().evaluateOperand(environment, context);
        Result rResult = getRight().evaluateOperand(environment, context);
        // Concatenation applies if either side holds a String, e.g. "a" and 1 give "a1" at the
        // final return.
        if (!(lResult.getValue() instanceof String)) {
            stepA = (stepB + 113) % 128;
            if (!(rResult.getValue() instanceof String)) {
                Number left = lResult.getNumber();
                Number right = rResult.getNumber();
                if (!(left instanceof Double)) {
                    stepA = (stepB + 105) % 128;
                    if (!(right instanceof Double)) {
                        // Int addition is used only when neither side is Double or Long; it wraps
                        // on overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                        if (!(left instanceof Long) && !(right instanceof Long)) {
                            Result result = new Result(left.intValue() + right.intValue());
                            stepA = (stepB + 37) % 128;
                            return result;
                        }
                        // Reached when at least one side is Long and neither is Double.
                        return new Result(left.longValue() + right.longValue());
                    }
                }
                // Reached whenever either number is a Double.
                return new Result(left.doubleValue() + right.doubleValue());
            }
        }
        // String.valueOf turns a null left value into "null" rather than throwing.
        return new Result(String.valueOf(lResult.getValue()) + rResult.getValue());
    }

    @Override
    public final String getSymbol() {
        stepB = (stepA + 41) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction becomes the number of decoded chars kept: a positive
        // friction gives 1 and a zero friction gives 0.
        String name = decodeString("\uaf4c\u9047", scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)).intern();
        stepB = (stepA + 71) % 128;
        if (stepB % 2 != 0) {
            // deliberately throws ArithmeticException
            int trap = 94 / 0;
        }
        return name;
    }

    /**
     * Consumes the input two chars at a time, so its length must be even. j is how many decoded
     * chars go into the result.
     */
    private static String decodeString(String str, int j) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (SharedIndex.lock_object) {
            char ac[] = new char[chars.length];
            SharedIndex.index = 0;
            char ac1[] = new char[2];
            while (SharedIndex.index < chars.length) {
                ac1[0] = chars[SharedIndex.index];
                ac1[1] = chars[SharedIndex.index + 1];
                int sum = 58224;
                // Each char pair is put through 16 rounds, with sum starting at 58224 and dropping
                // by 40503 per round; char arithmetic wraps at 16 bits.
                for (int i = 0; i < 16; i++) {
                    ac1[1] -= ac1[0] + sum ^ (ac1[0] << 4) + keyB ^ (ac1[0] >>> 5) + keyD;
                    ac1[0] -= ac1[1] + sum ^ (ac1[1] << 4) + keyA ^ (ac1[1] >>> 5) + keyC;
                    sum -= 40503;
                }

                ac[SharedIndex.index] = ac1[0];
                ac[SharedIndex.index + 1] = ac1[1];
                SharedIndex.index += 2;
            }

            // A j larger than the input length makes the String constructor throw.
            result = new String(ac, 0, j);
        }
        return result;
    }

}
