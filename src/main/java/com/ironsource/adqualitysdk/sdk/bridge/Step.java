package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement of a script.
 */
public abstract class Step {
    public abstract Result execute(ScriptScope env, BridgeContext context);
}
