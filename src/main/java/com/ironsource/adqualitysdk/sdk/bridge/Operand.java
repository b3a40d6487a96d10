package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A node that yields a value and names it: the variable that increment and decrement set.
 */
public interface Operand {
    Result execute(ScriptScope env, BridgeContext context);

    String getSymbol();
}
