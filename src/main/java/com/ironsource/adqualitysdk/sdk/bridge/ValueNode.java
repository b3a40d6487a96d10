package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Expression which has a specific value.
 * It means, the evaluation result of this type of expressions will always be the specified value.
 * ValueNodeExpression node do not have any children.
 *
 * @param <T> type of the value of the node
 */
public class ValueNode<T> extends Expression {

    /**
     * The value may be null. evaluate, toString, equals and hashCode all handle null.
     */
    private T value;

    /**
     * Creates a value node with the specified value.
     * @param value value
     * @param environment execution environment
     */
    public ValueNode(T value, SourcePosition environment) {
        super(environment);
        this.value = value;
    }

    /**
     * Gets the value specified by the node as result.
     * @return The value specified by the node as result.
     */
    @Override
    public final Result evaluate(ScriptScope environment, BridgeContext context) {
        // A new Result is built on each call around the same value, and the environment and
        // context are ignored.
        return new Result(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a subclass instance never equals a plain
        // ValueNode even when the values match.
        if (o == null || getClass() != o.getClass()) return false;
        ValueNode that = (ValueNode) o;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: a null value hashes to 0, the same as any other node holding
        // null.
        return value != null ? value.hashCode() : 0;
    }
}
