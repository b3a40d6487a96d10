package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement of a script.
 */
public abstract class Step {
    public abstract Result execute(Environment3 env, BridgeContext context);
}
