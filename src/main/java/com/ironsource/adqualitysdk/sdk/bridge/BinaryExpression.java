/*
 * Base for expression-tree nodes with two operands: it keeps the left and right subexpressions,
 * hands the source position to Expression, and prints itself in fully parenthesised infix form
 * using the subclass's getSymbol.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An operator node with a left and a right operand.
 */
public abstract class BinaryExpression extends Expression {
    private final Expression left;
    private final Expression right;

    public BinaryExpression(Expression left, Expression right, SourcePosition environment) {
        super(environment);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return left;
    }

    public final Expression getRight() {
        return right;
    }

    @Override
    public String toString() {
        // Left a, symbol +, right b prints (a + b); a nested node prints ((a + b) * c), so
        // grouping shows without any precedence rules.
        return "(" + left + " " + getSymbol() + " " + right + ")";
    }
}
