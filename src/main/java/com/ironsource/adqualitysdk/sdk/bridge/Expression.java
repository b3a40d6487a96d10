/*
 * Base of script nodes: evaluateOperand calls execute, which calls evaluate, which calls handle,
 * so a subclass may override at any of these levels. Names fall back the same way, getSymbol to
 * getName to getSourceText, which is the position's text or null when there is no position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A node of a script that evaluates to a {@link Result}. Subclasses override evaluate or handle.
 */
public abstract class Expression implements Operand {
    private final SourcePosition environment;

    public Expression(SourcePosition environment) {
        this.environment = environment;
    }

    public Result evaluate(ScriptScope env, BridgeContext context) {
        return handle(env, context);
    }

    public Result handle(ScriptScope env, BridgeContext context) {
        // The message is the concrete class name, which shows the node type that implements none
        // of the levels.
        throw new UnsupportedOperationException(getClass().getName());
    }

    public Result execute(ScriptScope env, BridgeContext context) {
        return evaluate(env, context);
    }

    public Result evaluateOperand(ScriptScope env, BridgeContext context) {
        return execute(env, context);
    }

    public String getSymbol() {
        return getName();
    }

    public String getName() {
        return getSourceText();
    }

    public String getSourceText() {
        return environment == null ? null : environment.toString();
    }
}
