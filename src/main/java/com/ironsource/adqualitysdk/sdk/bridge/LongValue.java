/*
 * Value node that carries a Long literal with its source position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongValue extends ValueNode<Long> {
    public LongValue(Long value, SourcePosition env) {
        super(value, env);
    }
}
