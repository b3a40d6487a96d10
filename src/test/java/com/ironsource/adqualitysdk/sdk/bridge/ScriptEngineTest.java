/*
 * Builds script syntax trees by hand from the bridge's expression and step classes, and runs them
 * in one shared ScriptScope and BridgeContext. The trees cover arithmetic, comparison, branching,
 * loops, list functions, delayed tasks, reflection helpers, method lookup, JSON helpers and event
 * listeners. Expressions are run through execute, whose Result carries the value. Steps return a
 * Result whose flags tell a break from a stop. A script function is a BridgeInvoker made of a
 * name, parameter names and one body expression; the list, task and listener helpers call it with
 * its arguments bound to those names. Variables the body changes are read back from the test's
 * scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Hand-built script trees (the parser is not in the tree), evaluated by the bridge's own node classes. */
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    /**
     * Every hand-built node takes this single position, since no source text backs these trees.
     */
    private static final SourcePosition AT = SourcePosition.of("test", 0);
    private final ScriptScope scope = new ScriptScope(null);
    private final BridgeContext context = new BridgeContext("script");

    /** Reads a variable of the scope; stands for the parser's name node, which the tree lacks. */
    static final class Var extends Expression {
        private final String name;

        Var(String name) {
            super(AT);
            this.name = name;
        }

        @Override
        public Result evaluate(ScriptScope env, BridgeContext context) {
            // Wraps the variable's current value in a new Result on each evaluation, so later
            // reads see updates made by increment and decrement nodes.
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

    /**
     * Goes through execute, the entry the steps use, and returns the Result's plain value for
     * assertEquals.
     */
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
        // Mixing int and long gives a long: 2 + 5L is the Long 7, not an Integer.
        assertEquals(7L, eval(new AddExpression(i(2), new LongValue(5L, AT), AT)));
        // A double operand makes the division a double: 5.0 / 2 is 2.5, not 2.
        assertEquals(2.5, eval(new DivideOperator(new DoubleValue(5.0, AT), i(2), AT)));
        // A string operand turns + into concatenation: 1 + "a" gives "1a".
        assertEquals("1a", eval(new AddExpression(i(1), new StringValue("a", AT), AT)));
        // FallbackHandler gives its right side when the left one evaluates to null.
        assertEquals("x", eval(new FallbackHandler(new ValueNode<Object>(null, AT), new StringValue("x", AT), AT)));
    }

    @Test
    public void comparisonsTakeNumbersByValueAndStringsAsText() {
        // Numbers of different types compare by value: 2 < 2.5 is true, and 2 > 3L is false.
        assertEquals(true, eval(new LessOperator(i(2), new DoubleValue(2.5, AT), AT)));
        assertEquals(false, eval(new GreaterOperator(i(2), new LongValue(3L, AT), AT)));
        // An int and a string can still be compared: 3 >= "3" is true.
        assertEquals(true, eval(new GreaterOrEqualOperator(i(3), new StringValue("3", AT), AT)));
        assertEquals(true, eval(new EqualOperator(new StringValue("ab", AT), new StringValue("ab", AT), AT)));
        assertEquals(true, eval(new NotEqualsExpression(new StringValue("ab", AT), new StringValue("b", AT), AT)));
    }

    @Test
    public void conditionalTakesTheBranchItsConditionPicks() {
        Step breakStep = new NullResultStep();
        Step resetStep = new ResetHandler();
        // A true condition runs the first step, and NullResultStep's result carries the break
        // flag.
        assertTrue(new ConditionalStep(new LessOperator(i(1), i(2), AT), breakStep, resetStep)
                .execute(scope, context).isBreak());
        // A false condition runs the second step, and ResetHandler's result is marked as stopped.
        assertTrue(new ConditionalStep(new LessOperator(i(2), i(1), AT), breakStep, resetStep)
                .execute(scope, context).isStopped());
        // With no second step, a false condition gives a result whose value is false.
        assertEquals(false, new ConditionalStep(new LessOperator(i(2), i(1), AT), breakStep, null)
                .execute(scope, context).getValue());
    }

    @Test
    public void loopRunsUntilItsConditionFailsOrABreak() {
        scope.setVariable("n", 0);
        // for (; n < 5; n++) {}
        new LoopStep(null, new LessOperator(new Var("n"), i(5), AT), new IncrementOperator(new Var("n"), AT),
                new CompositeHandler(Collections.<Step>emptyList())).execute(scope, context);
        // n takes 0 to 4, passes the check each time and is incremented after each pass. The loop
        // ends when 5 < 5 fails, leaving 5.
        assertEquals(5, scope.getVariable("n"));

        // for (; n < 100; n--) { if (n == 2) break; }
        Step body = new CompositeHandler(Arrays.<Step>asList(
                new ConditionalStep(new EqualOperator(new Var("n"), i(2), AT), new NullResultStep(), null)));
        // Starting at 5, the body's n == 2 check fails for 5, 4 and 3, and each is decremented. At
        // 2 the break ends the loop before the decrement, so n stays 2 rather than 1.
        new LoopStep(null, new LessOperator(new Var("n"), i(100), AT), new DecrementOperator(new Var("n"), AT), body)
                .execute(scope, context);
        assertEquals(2, scope.getVariable("n"));
    }

    @Test
    public void listFunctionsCallAScriptFunctionPerItem() {
        // map([1, 2, 3], (x, k) -> x * 2 + k, 10) and filter([1, 2, 3], x -> x > 1)
        BridgeInvoker scaled = new BridgeInvoker("scaled", Arrays.asList("x", "k"),
                new AddExpression(new MultiplyExpression(new Var("x"), i(2), AT), new Var("k"), AT));
        BridgeInvoker big = new BridgeInvoker("big", Collections.singletonList("x"), new GreaterOperator(new Var("x"), i(1), AT));
        ListBridgeFunction lists = new ListBridgeFunction();
        // Each item is bound to x and the extra argument 10 to k: 1*2+10 = 12, 2*2+10 = 14, 3*2+10
        // = 16.
        assertEquals(Arrays.asList(12, 14, 16), lists.map(context, Arrays.<Object>asList(Arrays.asList(1, 2, 3), scaled, 10)));
        // filter keeps the items whose function gives true, which are 2 and 3.
        assertEquals(Arrays.asList(2, 3), lists.filter(context, Arrays.<Object>asList(Arrays.asList(1, 2, 3), big)));
    }

    @Test
    public void scriptTasksRunAfterTheirDelayUnlessCancelled() {
        // a task that counts its runs in the caller's scope: task -> count++
        scope.setVariable("count", 0);
        BridgeInvoker count = new BridgeInvoker("count", Collections.singletonList("task"), new IncrementOperator(new Var("count"), AT));
        TaskBridge tasks = new TaskBridge();
        // The task is created with the test's scope. The count checks below show that its body's
        // count++ updates that scope.
        BridgeTask task = tasks.createTask(context, Arrays.<Object>asList(count), scope);
        List<Object> delayed = Arrays.<Object>asList(task, 500);
        tasks.scheduleTask(context, delayed, scope);
        // After 499 ms the 500 ms delay is one millisecond short, so nothing has run yet. The next
        // millisecond runs the task exactly once.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertEquals(0, scope.getVariable("count"));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, scope.getVariable("count"));
        tasks.scheduleTask(context, delayed, scope);
        // Cancelling right after a new schedule keeps the task from running during the following
        // second.
        tasks.cancelTask(context, Collections.<Object>singletonList(task), scope);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, scope.getVariable("count"));
    }

    static final class Node {
        int size;
        String name;
        Node next;

        Node(int size, String name, Node next) {
            this.size = size;
            this.name = name;
            this.next = next;
        }
    }

    @Test
    public void reflectionFunctionsReadFieldPathsAndFilteredFields() {
        Node chain = new Node(1, "head", new Node(2, "tail", null));
        // A dotted string is a field path: chain.next.name is "tail".
        assertEquals("tail", MethodBridge.evaluate(Arrays.<Object>asList(chain, "next.name")));
        // A list of names walks the same path, and the int field comes back as the string "2".
        assertEquals("2", MethodBridge.evaluate(Arrays.<Object>asList(chain, Arrays.asList("next", "size"))));
        FieldFilter ints = new FieldFilter();
        ints.setType(int.class);
        // With a filter typed int, the call returns the head node's one int field, size, which is
        // 1.
        assertEquals(1, MethodBridge.invokeMethod(Arrays.<Object>asList(chain, ints)));
        assertEquals(Arrays.asList(), new MethodBridge().collectResults(null, null, Arrays.<Object>asList(chain)));
        // The text is split on each listed separator, ';' and '-'. The ',' stays inside the last
        // piece, and a count of 0 puts no cap on the pieces.
        assertEquals(Arrays.asList("a", "b", "c,d"),
                TextBridge.splitWithCount(Arrays.<Object>asList("a;b-c,d", Arrays.asList(";", "-"), 0)));
    }

    @Test
    public void searchWalksTheObjectGraphToItsDepth() {
        Node chain = new Node(1, "head", new Node(2, "tail", new Node(3, "end", null)));
        Handlers.Handler2 settings = new Handlers.Handler2();
        settings.setDepth(1);
        // With depth 1 the walk reaches the head's name and the next node's name, but not the
        // third node's. The String predicate therefore finds "head" and then "tail".
        Handlers strings = settings.create(r -> r.getValue() instanceof String, null, 0);
        List<CallResult> found = ReflectionHelper.getInstance().getUtils().findAll(chain, strings);
        assertEquals(2, found.size());
        assertEquals("tail", found.get(1).getValue());
        // Offset 1 skips the first match, so findOne gives "tail" instead of "head".
        settings.setOffset(1);
        assertEquals("tail", ReflectionHelper.getInstance().getUtils().findOne(chain, strings).getValue());
    }

    static final class Calc {
        int add(int a, int b) {
            return a + b;
        }

        long twice(long a) {
            return 2 * a;
        }

        String name() {
            return "calc";
        }

        static int zero() {
            return 0;
        }
    }

    @Test
    public void methodLookupFindsTheMethodsItsFilterDescribes() {
        // Asking for an int return type while excluding static methods leaves add and rules out
        // the static zero.
        ClassFilter ints = MethodLookup.newBuilder().withReturnType(int.class, true)
                .withExcludedModifiers(java.lang.reflect.Modifier.STATIC).build();
        assertEquals("add", MethodLookup.findMethod(Arrays.<Object>asList(new Calc(), ints)).getName());
        // Only twice takes a single long parameter. The lookup accepts the class itself as well as
        // an instance.
        ClassFilter longArg = MethodLookup.newBuilder().withParameterTypes(Arrays.<Class>asList(long.class)).build();
        assertEquals("twice", MethodLookup.findMethod(Arrays.<Object>asList(Calc.class, longArg)).getName());
        // Without a depth two zero-parameter methods match, and with depth 1 one does, so the
        // depth setting narrows which methods are searched.
        assertEquals(2, MethodLookup.findMethods(Arrays.<Object>asList(Calc.class,
                MethodLookup.newBuilder().withParameterCount(0).build())).size());
        assertEquals(1, MethodLookup.findMethods(Arrays.<Object>asList(Calc.class,
                MethodLookup.newBuilder().withParameterCount(0).withDepth(1).build())).size());
    }

    @Test
    public void jsonFunctionsCopyAndMergeTheScriptsData() throws Exception {
        JSONObject data = new JSONObject().put("a", 1);
        // copyJson returns a separate object: merging into the copy leaves the original with only
        // "a".
        JSONObject copy = JsonBridge.copyJson(Arrays.<Object>asList(data));
        // mergeJson adds the second object's keys to the first and keeps its own keys, so the copy
        // ends up with both a and b.
        JsonBridge.mergeJson(Arrays.<Object>asList(copy, new JSONObject().put("b", 2)));
        assertEquals("{\"a\":1}", data.toString());
        assertEquals(2, copy.getInt("b"));
        assertEquals(1, copy.getInt("a"));

        JSONObject shortValues = new JSONObject().put("empty", "").put("s", "ab");
        // Values shorter than the limit of 5 are left as they were.
        JsonHelper.truncateStrings(shortValues, 5, null);
        assertEquals("{\"empty\":\"\",\"s\":\"ab\"}", shortValues.toString());
    }

    @Test
    public void bridgeFunctionsPassTheScriptsJsonThroughTheirListeners() {
        // registerListener(ctx, (name, data) -> {"event": name, "n": ++count}), then dispatchEvent(ctx, name, data)
        scope.setVariable("count", 0);
        Map<String, Expression> fields = new HashMap<>();
        fields.put("event", new Var("name"));
        fields.put("n", new IncrementOperator(new Var("count"), AT));
        // The map's expressions are evaluated on each call, so the counter moves once per
        // dispatched event.
        BridgeInvoker counting = new BridgeInvoker("counting", Arrays.asList("name", "data"), new CompositeNode(fields, AT));
        BridgeFunctions functions = new BridgeFunctions();
        functions.registerListener(context, Arrays.<Object>asList(counting), scope);
        // dispatchEvent is static and finds listeners by the context they were registered under.
        // Two events raise count from 0 to 2.
        BridgeFunctions.dispatchEvent(context, Arrays.<Object>asList("shown", new JSONObject()));
        BridgeFunctions.dispatchEvent(context, Arrays.<Object>asList("closed", new JSONObject()));
        assertEquals(2, scope.getVariable("count"));

        // a listener that gives no JSON drops the event: the listeners after it do not see it
        BridgeContext dropping = new BridgeContext("dropping");
        functions.registerListener(dropping, Arrays.<Object>asList(
                new BridgeInvoker("drop", Collections.<String>emptyList(), new ValueNode<Object>(null, AT))), scope);
        functions.registerListener(dropping, Arrays.<Object>asList(counting), scope);
        BridgeFunctions.dispatchEvent(dropping, Arrays.<Object>asList("shown", new JSONObject()));
        // The count stays at 2, because the first listener under "dropping" returned null and the
        // counting one after it was not called.
        assertEquals(2, scope.getVariable("count"));

        // Ad type 2 maps to "rewarded_video", and a number without a mapping gives "unknown".
        assertEquals("rewarded_video", BridgeFunctions.getAdTypeName(Arrays.<Object>asList(2)));
        assertEquals("unknown", BridgeFunctions.getAdTypeName(Arrays.<Object>asList(9)));
    }
}
