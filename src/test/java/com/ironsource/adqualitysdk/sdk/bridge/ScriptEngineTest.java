package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Hand-built script trees (the parser is not in the tree), evaluated by the bridge's own node classes. */
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    private static final Environment2 AT = Environment2.of("test", 0);
    private final Environment3 scope = new Environment3(null);
    private final BridgeContext context = new BridgeContext("script");

    /** Reads a variable of the scope; stands for the parser's name node, which the tree lacks. */
    static final class Var extends Expression {
        private final String name;

        Var(String name) {
            super(AT);
            this.name = name;
        }

        @Override
        public Result evaluate(Environment3 env, BridgeContext context) {
            return new Result(env.getVariable(name));
        }

        @Override
        public String getSymbol() {
            return name;
        }
    }

    private static Expression i(int value) {
        return new IntegerValue(value, AT);
    }

    private Object eval(Expression e) {
        return e.execute(scope, context).getValue();
    }

    @Test
    public void arithmeticKeepsTheOperandTypes() {
        // (2 + 3) * 4 - 10 % 3 = 19, all int
        Expression sum = new AddExpression(i(2), i(3), AT);
        Expression tree = new SubtractExpression(new MultiplyExpression(sum, i(4), AT),
                new ModuloExpression(i(10), i(3), AT), AT);
        assertEquals(19, eval(tree));
        assertEquals(7L, eval(new AddExpression(i(2), new LongValue(5L, AT), AT)));
        assertEquals(2.5, eval(new DivideOperator(new DoubleValue(5.0, AT), i(2), AT)));
        assertEquals("1a", eval(new AddExpression(i(1), new StringValue("a", AT), AT)));
        assertEquals("x", eval(new FallbackHandler(new ValueNode<Object>(null, AT), new StringValue("x", AT), AT)));
    }

    @Test
    public void comparisonsTakeNumbersByValueAndStringsAsText() {
        assertEquals(true, eval(new LessOperator(i(2), new DoubleValue(2.5, AT), AT)));
        assertEquals(false, eval(new GreaterOperator(i(2), new LongValue(3L, AT), AT)));
        assertEquals(true, eval(new GreaterOrEqualOperator(i(3), new StringValue("3", AT), AT)));
        assertEquals(true, eval(new EqualOperator(new StringValue("ab", AT), new StringValue("ab", AT), AT)));
        assertEquals(true, eval(new NotEqualsExpression(new StringValue("ab", AT), new StringValue("b", AT), AT)));
    }

    @Test
    public void conditionalTakesTheBranchItsConditionPicks() {
        Step breakStep = new NullResultStep();
        Step resetStep = new ResetHandler();
        assertTrue(new ConditionalStep(new LessOperator(i(1), i(2), AT), breakStep, resetStep)
                .execute(scope, context).isBreak());
        assertTrue(new ConditionalStep(new LessOperator(i(2), i(1), AT), breakStep, resetStep)
                .execute(scope, context).isStopped());
        assertEquals(false, new ConditionalStep(new LessOperator(i(2), i(1), AT), breakStep, null)
                .execute(scope, context).getValue());
    }

    @Test
    public void loopRunsUntilItsConditionFailsOrABreak() {
        scope.setVariable("n", 0);
        // for (; n < 5; n++) {}
        new LoopStep(null, new LessOperator(new Var("n"), i(5), AT), new IncrementOperator(new Var("n"), AT),
                new CompositeHandler(Collections.<Step>emptyList())).execute(scope, context);
        assertEquals(5, scope.getVariable("n"));

        // for (; n < 100; n--) { if (n == 2) break; }
        Step body = new CompositeHandler(Arrays.<Step>asList(
                new ConditionalStep(new EqualOperator(new Var("n"), i(2), AT), new NullResultStep(), null)));
        new LoopStep(null, new LessOperator(new Var("n"), i(100), AT), new DecrementOperator(new Var("n"), AT), body)
                .execute(scope, context);
        assertEquals(2, scope.getVariable("n"));
    }
}
