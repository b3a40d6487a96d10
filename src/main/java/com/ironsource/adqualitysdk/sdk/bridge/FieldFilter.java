package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
* Extends <b>FieldFilterBase</b> to provide additional filtering of type <i>Field</i> objects.
*/
public class FieldFilter extends FieldFilterBase {

    private Class type;
    private int depth;
    private boolean exactMatch;
    private List<Class> excludedTypes = new ArrayList<>();

    public FieldFilter() {
        this.reset();
    }

    /**
    * Reset value of all fields to <i>default</i> values.
    * <ul>
    *      <li>{@link #requiredModifiers} = 0;</li>
    *      <li>{@link #excludedModifiers} = 0;</li>
    *      <li>{@link #recursive} = false;</li>
    *      <li>{@link #superDepth} = 0;</li>
    *      <li>{@link #type} = null;</li>
    *      <li>{@link #depth} = 0;</li>
    *      <li>{@link #exactMatch} = true;</li>
    *      <li>{@link #excludedTypes} cleared</li>
    * </ul>
    */
    @Override
    protected final void reset() {
        super.reset();

        this.type = null;
        this.depth = 0;
        this.exactMatch = true;
        this.excludedTypes.clear();
    }

    /**
    * Sets the class type the field must have.
    *
    * @param type Type to be used
    */
    public final void setType(final Class type) {
        this.type = type;
    }

    /** Type to be used. */
    public final Class getType() {
        return this.type;
    }

    /**
    * Number of matching fields to skip before a field is accepted.
    * <p>
    * 0 accepts the first matching field, 1 the second one, etc.
    */
    public final int getDepth() {
        return this.depth;
    }

    /**
    * Whether <i>Field.getType()</i> must equal the type, or may also be any subtype of it.
    */
    public final boolean getExactMatch() {
        return this.exactMatch;
    }

    /** Types of Fields to be excluded. */
    public final List<Class> getExcludedTypes() {
        return this.excludedTypes;
    }

    /** Interface for creating new instances of class {@code FieldFilter} */
    public static final class Builder extends FieldFilterBase.Options implements CommandHandler {

        // state of the control flow checks below
        private static int flowCounter;
        private static int flowState = 1;

        // key words of the string decoder
        private static char key0 = '\u4196';
        private static char key3 = '\ud46e';
        private static char key1 = '\u913d';
        private static char key2 = '\u868d';

        private FieldFilter target;

        /**
        * Default C'tor which instantiate new instance of FieldFilter which will be the
        * target of all actions performed
        */
        public Builder() {
            target = new FieldFilter();
        }

        /**
        * Set type to be used.
        *
        * @param type The type
        *
        * @return The current {@code Builder} instance
        */
        public final Builder withType(final Class type) {
            int step = flowCounter + 9;
            flowState = step % 128;
            if ((step % 2 == 0 ? 48 : 49) != 48) {
                target.setType(type);
            } else {
                target.setType(type);
                try {
                    ((Builder) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = flowCounter + 39;
            flowState = next % 128;
            int parity = next % 2;
            return this;
        }

        /**
        * Set the number of matching fields to skip.
        *
        * @param depth Depth to be used
        *
        * @return The current {@code Builder} instance
        */
        private Builder withDepth(final int depth) {
            int step = flowCounter + 63;
            flowState = step % 128;
            int parity = step % 2;
            target.depth = depth;
            int next = flowCounter + 95;
            flowState = next % 128;
            int nextParity = next % 2;
            return this;
        }

        /**
        * Set exact match.
        *
        * @param exactMatch exact match
        *
        * @return The current {@code Builder} instance
        * @see #exactMatch
        */
        private Builder withExactMatch(final boolean exactMatch) {
            int step = flowState + 67;
            flowCounter = step % 128;
            int parity = step % 2;
            target.exactMatch = exactMatch;
            int next = flowCounter + 47;
            flowState = next % 128;
            int nextParity = next % 2;
            return this;
        }

        /**
         * Set required modifiers.
         *
         * @param requiredModifiers required modifiers
         * @return The current {@code Builder} instance
         * @see #requiredModifiers
         */
        public final Builder withRequiredModifiers(final int requiredModifiers) {
            int step = flowCounter + 49;
            flowState = step % 128;
            target.requiredModifiers |= requiredModifiers;
            return this;
        }

        /**
         * Set excluded modifiers.
         *
         * @param excludedModifiers exclude modifiers
         * @return The current {@code Builder} instance
         * @see #excludedModifiers
         */
        public final Builder withExcludedModifiers(final int excludedModifiers) {
            int step = flowState + 47;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 49 : 16) != 16) {
                target.excludedModifiers ^= excludedModifiers;
            } else {
                target.excludedModifiers |= excludedModifiers;
            }
            return this;
        }

        /**
         * Set recursive.
         *
         * @param recursive true/false to enable/disable recursive search
         * @param superDepth number of superclasses to search
         * @return The current {@code Builder} instance
         * @see #recursive
         */
        private Builder withRecursive(final boolean recursive, final int superDepth) {
            int step = flowCounter + 105;
            flowState = step % 128;
            int parity = step % 2;
            target.recursive = recursive;
            target.superDepth = superDepth;
            int next = flowCounter + 53;
            flowState = next % 128;
            if ((next % 2 == 0 ? 82 : 44) != 82) {
                return this;
            }
            try {
                ((Builder) null).baseHashCode();
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
        * Set type of field to be excluded.
        *
        * @param excludedType excluded type
        *
        * @return The current {@code Builder} instance
        */
        private Builder withExcludedType(final Class excludedType) {
            int step = flowState + 7;
            flowCounter = step % 128;
            int parity = step % 2;
            target.excludedTypes.add(excludedType);
            int next = flowCounter + 75;
            flowState = next % 128;
            if ((next % 2 == 0 ? 97 : 29) != 29) {
                try {
                    int quotient = 97 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        /**
         * Reset all field values of the target filter.
         *
         * @return {@code Builder} instance
         * @see FieldFilter#reset()
         */
        private Builder resetTarget() {
            int step = flowState + 57;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 53 : 98) != 98) {
                target.reset();
                try {
                    ((Builder) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target.reset();
            }
            int next = flowState + 23;
            flowCounter = next % 128;
            int parity = next % 2;
            return this;
        }

        /**
        * Returns {@link #target}
        *
        * @return The current {@code FieldFilter} instance
        */
        public final FieldFilter build() {
            int step = flowState + 45;
            flowCounter = step % 128;
            FieldFilter result;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                result = target;
                try {
                    ((Builder) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = target;
            }
            return result;
        }

        /**
        * Executes the corresponding expression for the passed string.
        *
        * @param expr       The Expression to be executed
        * @param parameters The parameters
        * @param callback   The callback
        *
        * @return The result of the expression evaluation
        */
        @Override
        public final Object invoke(final String expr, final List<Object> parameters, final CommandCallback callback) {
            int hashCode = expr.hashCode();
            int command = 4;
            int superDepth = -1;
            switch (hashCode) {
                case -1347544616:
                    {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        if (expr.equals(decode("",
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17)
                                .intern())) {
                            command = 2;
                            break;
                        }
                        command = -1;
                        break;
                    }
                case -923635536:
                    if (expr.equals(decode("",
                            13 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        command = 0;
                        break;
                    }
                    command = -1;
                    break;
                case -216533736:
                    {
                        float zero = TypedValue.complexToFloat(0);
                        if (expr.equals(decode("",
                                (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 10).intern())) {
                            command = 1;
                            break;
                        }
                        command = -1;
                        break;
                    }
                case 94094958:
                    {
                        float zero = TypedValue.complexToFloat(0);
                        if (expr.equals(decode("",
                                (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 5).intern())) {
                            int step = flowState + 19;
                            flowCounter = step % 128;
                            int parity = step % 2;
                            command = 8;
                            break;
                        }
                        command = -1;
                        break;
                    }
                case 108404047:
                    if (expr.equals(decode("",
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern())) {
                        int step = flowCounter + 69;
                        flowState = step % 128;
                        int parity = step % 2;
                        command = 7;
                        break;
                    }
                    command = -1;
                    break;
                case 387034026:
                    {
                        float zero = TypedValue.complexToFloat(0);
                        if (!expr.equals(decode("",
                                18 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1)).intern())) {
                            command = -1;
                            break;
                        }
                        int step = flowState + 105;
                        flowCounter = step % 128;
                        if ((step % 2 != 0 ? 0 : 1) != 0) {
                            command = 5;
                        }
                        break;
                    }
                case 391966482:
                    if (expr.equals(decode("",
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 21).intern())) {
                        command = 3;
                        break;
                    }
                    command = -1;
                    break;
                case 1067445448:
                    {
                        if (!expr.equals(decode("",
                                KeyEvent.normalizeMetaState(0) + 15).intern())) {
                            command = -1;
                            break;
                        }
                        int step = flowState + 87;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        command = 6;
                        break;
                    }
                case 1423210564:
                    if (expr.equals(decode("",
                            TextUtils.getCapsMode("", 0, 0) + 21).intern())) {
                        int step = flowState + 41;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        break;
                    }
                    command = -1;
                    break;
                default:
                    command = -1;
                    break;
            }
            switch (command) {
                case 0:
                    return withType(getArgument(parameters, 0, Class.class));
                case 1:
                    withDepth(getArgument(parameters, 0, Integer.class).intValue());
                    return this;
                case 2:
                    withExactMatch(getArgument(parameters, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    return withRequiredModifiers(getArgument(parameters, 0, Integer.class).intValue());
                case 4:
                    return withExcludedModifiers(getArgument(parameters, 0, Integer.class).intValue());
                case 5:
                    {
                        boolean recursive = getArgument(parameters, 0, Boolean.class).booleanValue();
                        if (parameters.size() > 1) {
                            int step = flowCounter + 123;
                            flowState = step % 128;
                            int parity = step % 2;
                            superDepth = getArgument(parameters, 1, Integer.class).intValue();
                        }
                        withRecursive(recursive, superDepth);
                        return this;
                    }
                case 6:
                    withExcludedType(getArgument(parameters, 0, Class.class));
                    return this;
                case 7:
                    resetTarget();
                    return this;
                case 8:
                    return build();
                default:
                    return null;
            }
        }

        private static String decode(String encoded, int length) {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (DecoderState.monitor) {
                char[] output = new char[input.length];
                DecoderState.offset = 0;
                char[] block = new char[2];
                while (DecoderState.offset < input.length) {
                    block[0] = input[DecoderState.offset];
                    block[1] = input[DecoderState.offset + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                        sum -= 40503;
                    }
                    output[DecoderState.offset] = block[0];
                    output[DecoderState.offset + 1] = block[1];
                    DecoderState.offset += 2;
                }
                result = new String(output, 0, length);
            }
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
