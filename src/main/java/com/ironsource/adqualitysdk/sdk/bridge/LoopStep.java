/*
 * Implements a for-style loop step: execute evaluates the optional init expression once, then
 * repeatedly tests the condition, runs the body and evaluates the optional update, all against the
 * same ScriptScope and BridgeContext. A body Result flagged as break ends the loop with a fresh
 * Result(null). One flagged as return is handed back unchanged, and a false condition also ends
 * with Result(null). toString, equals and hashCode treat init, condition, update and body field by
 * field, and decode produces the separators that toString inserts. The static counter and toggle
 * fields are rewritten modulo 128 and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;

public final class LoopStep extends Step {
    private static int counter;
    /**
     * key0 through key3 are the four 16-bit constants that decode mixes into the two halves of
     * each character pair.
     */
    private static char key1 = '\u6c97';
    private static char key3 = '\u3f6e';
    private static int toggle = 1;
    private static char key0 = '\u240f';
    private static char key2 = '\ud9aa';
    /**
     * Optional; when null, nothing runs before the first condition test.
     */
    private Expression init;
    /**
     * Required by execute, which evaluates it before every pass including the first, so a
     * condition that starts false never runs the body.
     */
    private Expression condition;
    /**
     * Optional; evaluated after each body pass that neither breaks nor returns.
     */
    private Expression update;
    /**
     * Required by execute as soon as the condition is true.
     */
    private Step body;

    public LoopStep(Expression expression, Expression expression2, Expression expression3, Step step) {
        this.init = expression;
        this.condition = expression2;
        this.update = expression3;
        this.body = step;
    }

    /**
     * The Results of init and update are discarded; only the body's Result is inspected. A break
     * stops only this loop, and the caller sees a new Result(null). For example, if the body
     * breaks on its third pass, update has run twice and the loop returns Result(null).
     */
    @Override
    public final Result execute(ScriptScope environment, BridgeContext bridgeContext) {
        evaluateOptional(this.init, environment, bridgeContext);
        while (true) {
            // Breaking out of runBody leads to the return of new Result(null), which is shared by
            // the false-condition exit and the break exit.
            runBody: {
                if (this.condition.evaluate(environment, bridgeContext).isTrue()) {
                    int next = counter + 123;
                    toggle = next % 128;
                    Result result;
                    if (next % 2 == 0) {
                        result = this.body.execute(environment, bridgeContext);
                        boolean breakRequested = result.isBreak();
                        // Always throws: part of the obfuscated control flow.
                        try {
                            ((LoopStep) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (breakRequested) {
                            break runBody;
                        }
                    } else {
                        result = this.body.execute(environment, bridgeContext);
                        // 79 means the body asked to break; 30 means it did not, so the loop goes
                        // on to the return check.
                        if ((!result.isBreak() ? 30 : 79) != 30) {
                            break runBody;
                        }
                    }
                    // When this sum is odd the return flag is read directly. A Result flagged as
                    // return is passed back as is, so an enclosing step can see it.
                    int current = counter;
                    int marker = 21;
                    int next1 = current + 21;
                    toggle = next1 % 128;
                    if ((next1 % 2 == 0 ? 1 : 0) != 1) {
                        if (result.isReturn()) {
                            return result;
                        }
                    } else {
                        boolean returnRequested = result.isReturn();
                        // Always throws: part of the obfuscated control flow.
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!returnRequested) {
                            marker = 95;
                        }
                        if (marker != 95) {
                            return result;
                        }
                    }
                    // Update runs only after a body pass that neither broke nor returned; control
                    // then goes back to the condition test.
                    evaluateOptional(this.update, environment, bridgeContext);
                    continue;
                }
            }
            return new Result(null);
        }
    }

    /**
     * Evaluates the expression when present and otherwise yields Result(null). execute ignores the
     * returned value, so only the evaluation itself matters there.
     */
    private static Result evaluateOptional(Expression expression, ScriptScope environment, BridgeContext bridgeContext) {
        int next = counter + 79;
        toggle = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            if ((expression != null ? 19 : 48) == 19) {
                return expression.evaluate(environment, bridgeContext);
            }
        } else {
            // Always throws: part of the obfuscated control flow.
            try {
                int crash = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (expression != null) {
                return expression.evaluate(environment, bridgeContext);
            }
        }
        Result result = new Result(null);
        int next1 = toggle + 39;
        counter = next1 % 128;
        int parity = next1 % 2;
        return result;
    }

    /**
     * Emits a decoded opening piece, then init if present, a separator, the condition, another
     * separator, update if present, a closing piece and finally the body. A null init or update is
     * left out entirely, while a null condition or body is appended as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        long uptimeMillis = SystemClock.uptimeMillis();
        stringBuilder.append(decode("",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4).intern());
        Expression expression = this.init;
        if (expression != null) {
            stringBuilder.append(expression);
            int next = counter + 41;
            toggle = next % 128;
            int parity = next % 2;
        }
        stringBuilder.append(decode("", 1 - TextUtils.indexOf("", '0', 0)).intern());
        stringBuilder.append(this.condition);
        stringBuilder.append(decode("", TextUtils.lastIndexOf("", '0') + 3).intern());
        if ((this.update != null ? 80 : 40) != 40) {
            int next = toggle + 29;
            counter = next % 128;
            if ((next % 2 != 0 ? 5 : 68) != 68) {
                stringBuilder.append(this.update);
                // Always throws: part of the obfuscated control flow.
                try {
                    int crash = 30 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                stringBuilder.append(this.update);
            }
        }
        return stringBuilder.append(decode("", TextUtils.getTrimmedLength("") + 2).intern()).append(this.body).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int next = counter + 71;
            toggle = next % 128;
            int parity = next % 2;
            return true;
        }
        // 51 marks a non-null argument; only then is its class compared.
        if ((obj != null ? 51 : 1) != 1) {
            int next = counter + 111;
            toggle = next % 128;
            int parity = next % 2;
            Class otherClass = obj.getClass();
            // Requires an exact runtime class match, so an instance of any other Step type is
            // never equal.
            if (LoopStep.class == otherClass) {
                LoopStep loopStep = (LoopStep) obj;
                if (this.init != null) {
                    int next1 = toggle + 17;
                    counter = next1 % 128;
                    int parity1 = next1 % 2;
                    if (!this.init.equals(loopStep.init)) {
                        return false;
                    }
                } else if (loopStep.init != null) {
                    return false;
                }
                Expression expression = this.condition;
                int absentMarker = 78;
                if (expression != null) {
                    int next1 = toggle + 71;
                    counter = next1 % 128;
                    int parity1 = next1 % 2;
                    if (!this.condition.equals(loopStep.condition)) {
                        return false;
                    }
                } else if ((loopStep.condition != null ? 92 : 78) == 92) {
                    return false;
                }
                // absentMarker (78) stands for a null update, which matches only a null update.
                if ((this.update != null ? 87 : absentMarker) != 87) {
                    if ((loopStep.update != null ? 1 : 0) == 1) {
                        return false;
                    }
                } else {
                    int next1 = toggle + 125;
                    counter = next1 % 128;
                    if (next1 % 2 != 0) {
                        boolean same = this.update.equals(loopStep.update);
                        // Always throws: part of the obfuscated control flow.
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!same) {
                            return false;
                        }
                    } else if (!this.update.equals(loopStep.update)) {
                        return false;
                    }
                }
                // With a non-null body, body.equals decides the result; a null body matches only a
                // null body.
                if ((this.body != null ? 73 : 92) != 92) {
                    return this.body.equals(loopStep.body);
                }
                if ((loopStep.body == null ? 0 : 1) != 0) {
                    int next1 = toggle + 119;
                    counter = next1 % 128;
                    int parity1 = next1 % 2;
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Folds the four parts left to right with multiplier 31 and 0 for null: ((i * 31 + c) * 31 +
     * u) * 31 + b. For example, i = 1 with the other three at 0 gives 29791. It uses the same
     * fields as equals, so equal loops hash alike.
     */
    @Override
    public final int hashCode() {
        int initMarker = this.init != null ? 10 : 36;
        int zero = 0;
        int partial = (initMarker != 10 ? 0 : this.init.hashCode()) * 31;
        int conditionHash;
        if (this.condition != null) {
            int next = counter + 37;
            toggle = next % 128;
            int parity = next % 2;
            conditionHash = this.condition.hashCode();
        } else {
            conditionHash = 0;
        }
        int partial2 = (partial + conditionHash) * 31;
        int updateHash;
        if ((this.update != null ? 66 : 64) != 64) {
            updateHash = this.update.hashCode();
        } else {
            int next = toggle + 111;
            counter = next % 128;
            int parity = next % 2;
            updateHash = 0;
        }
        int partial3 = (partial2 + updateHash) * 31;
        Step step = this.body;
        return partial3 + (step != null ? step.hashCode() : zero);
    }

    // Decodes an obfuscated string two characters at a time with a 16-round block cipher.
    private static String decode(String encoded, int length) {
        // encoded must be non-null, because chars.length is read inside the lock.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The position counter is the static PairDecodeState.index, so the shared lock stops
        // concurrent calls from moving each other's position.
        synchronized (PairDecodeState.lock) {
            char[] decoded = new char[chars.length];
            PairDecodeState.index = 0;
            char[] pair = new char[2];
            // Each pass reads index and index + 1, so the input must have an even length.
            while (PairDecodeState.index < chars.length) {
                pair[0] = chars[PairDecodeState.index];
                pair[1] = chars[PairDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 after each round. Because pair holds
                // chars, each -= wraps modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round updates the second half from the first using key0 and key1, then
                    // the first half from the already changed second half using key2 and key3, so
                    // the order of these two lines matters.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[PairDecodeState.index] = pair[0];
                decoded[PairDecodeState.index + 1] = pair[1];
                PairDecodeState.index += 2;
            }
            // Only the first length decoded chars are kept, so length must not exceed the input
            // length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * Calls the inherited hashCode, bypassing the field-based override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
