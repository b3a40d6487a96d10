/*
 * Reads the operand's current value and stores that value plus one back into the scope under the
 * operand's symbol. It returns the result read before the update. The stored value is always an
 * Integer, so 2.7 is stored as 3.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementOperator extends Expression {
    private Operand operand;

    public IncrementOperator(Operand operand, SourcePosition environment) {
        super(environment);
        this.operand = operand;
    }

    @Override
    public final Result evaluate(ScriptScope env, BridgeContext context) {
        final Result result = this.operand.execute(env, context);
        final Number number = result.asNumber();
        env.setVariable(this.operand.getSymbol(), Integer.valueOf(number.intValue() + 1));
        return result;
    }
}
