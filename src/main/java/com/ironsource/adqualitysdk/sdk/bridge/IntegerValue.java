package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ValueNode<Integer> {
    public IntegerValue(Integer value, Environment2 env) {
        super(value, env);
    }
}
