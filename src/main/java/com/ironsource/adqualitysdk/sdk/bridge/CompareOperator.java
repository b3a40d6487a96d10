/*
 * Evaluates a binary comparison node to a boolean Result, running the left operand before the
 * right. It tries a numeric comparison first and falls back to string or object comparison.
 * Subclasses decide how each outcome maps to true or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class CompareOperator extends BinaryExpression {
    public CompareOperator(Expression leftOperand, Expression rightOperand, SourcePosition environment) {
        super(leftOperand, rightOperand, environment);
    }

    @Override
    public final Result evaluate(ScriptScope env, BridgeContext context) {
        final Object left = this.getLeft().execute(env, context).getValue();
        final Object right = this.getRight().execute(env, context).getValue();
        try {
            // Both values pass through toString into BigDecimal, so 2 and "2.0" compare equal
            // because compareTo ignores scale. A null value or non-numeric text throws here and
            // lands in the catch.
            final BigDecimal leftNumber = new BigDecimal(left.toString());
            final BigDecimal rightNumber = new BigDecimal(right.toString());
            return new Result(this.matchesCompareResult(leftNumber.compareTo(rightNumber)));
        }
        catch (Exception e) {
            if (left instanceof String && right instanceof String) {
                return new Result(this.compareStrings((String) left, (String) right));
            }
            return new Result(this.compareObjects(left, right));
        }
    }

    abstract boolean matchesCompareResult(final int comparison);

    abstract boolean compareObjects(final Object left, final Object right);

    abstract boolean compareStrings(final String left, final String right);
}
