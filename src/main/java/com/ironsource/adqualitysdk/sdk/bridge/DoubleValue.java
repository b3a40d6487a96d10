package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValue extends ValueNode<Double> {
    public DoubleValue(Double value, Environment2 env) {
        super(value, env);
    }
}
