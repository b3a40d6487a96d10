/*
 * Value node that carries an Integer literal with its source position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ValueNode<Integer> {
    public IntegerValue(Integer value, SourcePosition env) {
        super(value, env);
    }
}
