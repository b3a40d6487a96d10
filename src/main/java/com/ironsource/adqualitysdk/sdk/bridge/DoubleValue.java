/*
 * Value node that carries a Double literal with its source position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValue extends ValueNode<Double> {
    public DoubleValue(Double value, SourcePosition env) {
        super(value, env);
    }
}
