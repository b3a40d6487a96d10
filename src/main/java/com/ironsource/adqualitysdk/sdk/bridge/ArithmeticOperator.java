/*
 * Evaluates the left operand, then the right, and converts each result to a number. It wraps
 * whatever the subclass's compute returns in a new Result, so subclasses supply only compute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticOperator extends BinaryExpression {
    public ArithmeticOperator(Expression leftOperand, Expression rightOperand, SourcePosition environment) {
        super(leftOperand, rightOperand, environment);
    }

    @Override
    public final Result evaluate(ScriptScope env, BridgeContext context) {
        return new Result(this.compute(this.getLeft().execute(env, context).asNumber(), this.getRight().execute(env, context).asNumber()));
    }

    public abstract Number compute(final Number left, final Number right);
}
