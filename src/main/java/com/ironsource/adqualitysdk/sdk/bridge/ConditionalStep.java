/*
 * Implements an if/else step of a script interpreter: execute evaluates the condition against the
 * given ScriptScope and BridgeContext, then runs the then step or, when the condition is false,
 * the optional else step. With no else step a false condition yields a Result holding
 * Boolean.FALSE. toString renders the condition and both branches, putting between them separators
 * produced by decode, which reads a static character table under a shared lock. equals and
 * hashCode compare and combine the three fields, accept null fields, and agree with each other.
 * The static counter and toggle fields are rewritten modulo 128 by several methods and are shared
 * by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalStep extends Step {
    /**
     * Together with counter, this is a static value rewritten as (other field + constant) % 128.
     * It therefore stays in 0..127 after its first update and is shared by all instances.
     */
    private static int toggle = 1;
    private static int counter;
    /**
     * decode reads positions offset through offset + length - 1 of this array, so those positions
     * must lie inside it.
     */
    private static char[] table = {};
    /**
     * decode multiplies this by the character index and XORs the product into each output char;
     * only the low 16 bits survive the cast to char.
     */
    private static long decodeKey = -2960581982295506653L;
    /**
     * Must be non-null for execute, which calls evaluate on it directly; equals and hashCode
     * accept null.
     */
    private Expression condition;
    private Step thenStep;
    /**
     * May be null; execute then returns Result(Boolean.FALSE) and toString leaves out the whole
     * else section.
     */
    private Step elseStep;

    /**
     * Stores the three parts as given, with no checks; the else step may be null.
     */
    public ConditionalStep(Expression expression, Step step, Step step2) {
        this.condition = expression;
        this.thenStep = step;
        this.elseStep = step2;
    }

    /**
     * Runs exactly one branch. When the condition's result isTrue, the then step's Result is
     * returned unchanged, so any break or return flag on it reaches the caller. Otherwise the
     * result is the else step's Result, or a new Result(Boolean.FALSE) when there is no else step.
     */
    @Override
    public final Result execute(ScriptScope environment, BridgeContext bridgeContext) {
        // counter + 123 is stored into toggle modulo 128. For example, counter 10 gives 133 and
        // toggle 5; that sum is odd, so the first path is taken.
        int next = counter + 123;
        toggle = next % 128;
        int parity = next % 2;
        int zero = 0;
        // A break out of this block means the condition was false, and control falls through to
        // the else handling. The then path always returns from inside the block.
        checkCondition: {
            if ((parity == 0 ? 1 : 0) != 1) {
                if ((this.condition.evaluate(environment, bridgeContext).isTrue() ? 1 : zero) != 1) {
                    break checkCondition;
                }
            } else {
                boolean conditionTrue = this.condition.evaluate(environment, bridgeContext).isTrue();
                // Always throws: part of the obfuscated control flow.
                try {
                    ((ConditionalStep) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (!conditionTrue) {
                    break checkCondition;
                }
            }
            // thenStep must be non-null whenever the condition holds.
            Result result = this.thenStep.execute(environment, bridgeContext);
            int next2 = counter + 33;
            toggle = next2 % 128;
            int parity2 = next2 % 2;
            return result;
        }
        Step otherwise = this.elseStep;
        if (otherwise != null) {
            return otherwise.execute(environment, bridgeContext);
        }
        // A false condition with no else step yields Result(Boolean.FALSE) rather than a Result
        // holding null.
        return new Result(Boolean.FALSE);
    }

    /**
     * Concatenates decoded text pieces with the condition and the branch steps, which
     * StringBuilder.append renders through String.valueOf. The separator before each branch
     * depends on whether that branch is a CompositeHandler. Every decoded piece is interned.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        int length = Color.alpha(0) + 4;
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        stringBuilder.append(decode(length, capsMode,
                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1)).intern());
        stringBuilder.append(this.condition);
        int length2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        float minVolume = AudioTrack.getMinVolume();
        stringBuilder.append(decode(length2, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                (char) TextUtils.getTrimmedLength("")).intern());
        // Chooses the separator before the then step by its type: 68 marks a CompositeHandler and
        // 70 marks anything else.
        int thenMarker = this.thenStep instanceof CompositeHandler ? 68 : 70;
        int marker = 20;
        if (thenMarker != 70) {
            int next = toggle + 41;
            counter = next % 128;
            int parity = next % 2;
            stringBuilder.append(decode((ViewConfiguration.getPressedStateDuration() >> 16) + 1,
                    TextUtils.getCapsMode("", 0, 0) + 5,
                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 39259)).intern());
        } else {
            int length3 = -android.os.Process.getGidForName("");
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            stringBuilder.append(decode(length3, (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 7,
                    (char) (TextUtils.getCapsMode("", 0, 0) + 26358)).intern());
        }
        stringBuilder.append(this.thenStep);
        // 93 marks a present else step; with no else step the string ends right after the then
        // step.
        if ((this.elseStep != null ? 93 : 3) == 93) {
            int next = toggle + 107;
            counter = next % 128;
            int parity = next % 2;
            if (this.elseStep instanceof CompositeHandler) {
                int next1 = toggle + 47;
                counter = next1 % 128;
                int decodeLength;
                int decodeOffset;
                int decodeChar;
                // Both arms compute arguments for the same single decode call; the parity of
                // toggle + 47 decides which arm runs.
                if (next1 % 2 != 0) {
                    decodeLength = -TextUtils.lastIndexOf("", 'Q', 0);
                    decodeOffset = (ViewConfiguration.getScrollBarSize() >>> 34) + 4;
                    decodeChar = 39259 % (ViewConfiguration.getPressedStateDuration() * 95);
                } else {
                    decodeLength = -TextUtils.lastIndexOf("", '0', 0);
                    decodeOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
                    decodeChar = 39259 - (ViewConfiguration.getPressedStateDuration() >> 16);
                }
                stringBuilder.append(decode(decodeLength, decodeOffset, (char) decodeChar).intern());
            } else {
                int length4 = Color.argb(0, 0, 0, 0) + 1;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                stringBuilder.append(decode(length4,
                        7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        (char) (26358 - (ViewConfiguration.getEdgeSlop() >> 16))).intern());
            }
            stringBuilder.append(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 4,
                    7 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) Color.green(0)).intern());
            // The piece that follows the else marker also depends on whether the else step is a
            // CompositeHandler.
            if ((this.elseStep instanceof CompositeHandler ? 1 : 0) != 1) {
                stringBuilder.append(decode(-TextUtils.indexOf("", '0'), TextUtils.getOffsetBefore("", 0) + 6,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 26359)).intern());
            } else {
                int next1 = toggle + 91;
                counter = next1 % 128;
                stringBuilder.append(((next1 % 2 != 0 ? 26 : marker) != 26
                        ? decode(TextUtils.getOffsetAfter("", 0) + 1, View.getDefaultSize(0, 0) + 5,
                        (char) (android.os.Process.getGidForName("") + 39260))
                        : decode(0 >>> TextUtils.getOffsetAfter("", 0), 3 - View.getDefaultSize(1, 1),
                        (char) (39260 >> android.os.Process.getGidForName("")))).intern());
                int next2 = toggle + 51;
                counter = next2 % 128;
                int parity2 = next2 % 2;
            }
            stringBuilder.append(this.elseStep);
        }
        return stringBuilder.toString();
    }

    /**
     * Equal only to an object whose runtime class is exactly ConditionalStep and whose condition,
     * then and else parts are pairwise equal. Two null parts count as equal; a null part against a
     * non-null part does not.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj != null ? 0 : 1) == 0) {
            Class otherClass = obj.getClass();
            if (ConditionalStep.class == otherClass) {
                ConditionalStep conditionalStep = (ConditionalStep) obj;
                Expression expression = this.condition;
                int next;
                if (expression != null) {
                    int next1 = toggle + 63;
                    counter = next1 % 128;
                    if (next1 % 2 != 0) {
                        boolean same = expression.equals(conditionalStep.condition);
                        // Always throws: part of the obfuscated control flow.
                        try {
                            int crash = 11 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!same) {
                            next = counter + 73;
                            toggle = next % 128;
                            int parity = next % 2;
                            return false;
                        }
                    } else if (!expression.equals(conditionalStep.condition)) {
                        next = counter + 73;
                        toggle = next % 128;
                        int parity = next % 2;
                        return false;
                    }
                } else if ((conditionalStep.condition != null ? 1 : 0) == 1) {
                    next = counter + 73;
                    toggle = next % 128;
                    int parity = next % 2;
                    return false;
                }
                // Compares the then steps the same way: equals when this one is present, otherwise
                // the other must also be null.
                if ((this.thenStep != null ? 1 : 0) != 0 ? !this.thenStep.equals(conditionalStep.thenStep) : conditionalStep.thenStep != null) {
                    return false;
                }
                Step step = this.elseStep;
                Step otherStep = conditionalStep.elseStep;
                if (step != null) {
                    return step.equals(otherStep);
                }
                // A null else step matches only a null else step.
                return (otherStep == null ? 0 : 1) == 0;
            }
        }
        return false;
    }

    /**
     * Combines the three parts as (c * 31 + t) * 31 + e, using 0 for a null part, so equal steps
     * hash alike. For example, hashes 1 and 2 with a null else step give (31 + 2) * 31 = 1023.
     */
    @Override
    public final int hashCode() {
        Expression expression = this.condition;
        int zero = 0;
        int hashCode;
        if (expression != null) {
            int next = counter + 83;
            toggle = next % 128;
            int parity = next % 2;
            hashCode = this.condition.hashCode();
        } else {
            hashCode = 0;
        }
        int partial = hashCode * 31;
        int thenHash;
        if ((this.thenStep != null ? 83 : 19) != 83) {
            thenHash = 0;
        } else {
            thenHash = this.thenStep.hashCode();
            int next = toggle + 115;
            counter = next % 128;
            int parity = next % 2;
        }
        int partial2 = (partial + thenHash) * 31;
        Step step = this.elseStep;
        return partial2 + (step != null ? step.hashCode() : zero);
    }

    // Decodes an obfuscated string from the character table.
    private static String decode(int length, int offset, char key) {
        // The loop index lives in the static DecodeState.index, so holding DecodeState.lock keeps
        // concurrent callers from advancing each other's index.
        String result;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Each output char is table[index + offset] XOR (index * decodeKey) XOR key, cut
                // to 16 bits. offset shifts the window into the table, and key is mixed into every
                // character.
                chars[DecodeState.index] = (char) (int) (table[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }
            result = new String(chars);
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
