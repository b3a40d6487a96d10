package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends <b>FieldFilterBase</b> to filter <i>Method</i> objects (MethodFinder): by modifiers, return type, parameter
 * count and types, and how many matches to skip.
 */
public class ClassFilter extends FieldFilterBase {

    private int depth;
    private int mode;
    private Class targetClass;
    private boolean enabled;
    private List<Class> classes = new ArrayList<>();
    private List<Class> excludedClasses;

    public ClassFilter() {
        this.reset();
    }

    @Override
    protected final void reset() {
        super.reset();
        this.depth = 0;
        this.mode = -1;
        this.targetClass = null;
        this.enabled = true;
        this.classes.clear();
        this.excludedClasses = null;
    }

    /** Number of matching methods to skip before a method is accepted. */
    public final int getDepth() {
        return this.depth;
    }

    /** The parameter count a method must have; -1 accepts any. */
    public final int getMode() {
        return this.mode;
    }

    /** The return type a method must have (or be assignable to, unless exact), or null. */
    public final Class getTargetClass() {
        return this.targetClass;
    }

    /** Whether the return type must equal the target class exactly. */
    public final boolean getEnabled() {
        return this.enabled;
    }

    /** Return types that exclude a method. */
    public final List<Class> getClasses() {
        return this.classes;
    }

    /** The parameter types a method must have, in order, or null for any. */
    public final List<Class> getExcludedClasses() {
        return this.excludedClasses;
    }

    /** Interface for creating new instances of class {@code ClassFilter} */
    public static final class Builder extends FieldFilterBase.Options {
        private final ClassFilter target = new ClassFilter();

        public final Builder withDepth(int depth) {
            target.depth = depth;
            return this;
        }

        public final Builder withParameterCount(int count) {
            target.mode = count;
            return this;
        }

        public final Builder withParameterTypes(List<Class> types) {
            target.excludedClasses = types;
            return this;
        }

        public final Builder withReturnType(Class type, boolean exact) {
            target.targetClass = type;
            target.enabled = exact;
            return this;
        }

        public final Builder withExcludedReturnType(Class type) {
            target.classes.add(type);
            return this;
        }

        public final Builder withRequiredModifiers(int requiredModifiers) {
            target.requiredModifiers |= requiredModifiers;
            return this;
        }

        public final Builder withExcludedModifiers(int excludedModifiers) {
            target.excludedModifiers |= excludedModifiers;
            return this;
        }

        public final Builder withSuperDepth(int superDepth) {
            target.recursive = true;
            target.superDepth = superDepth;
            return this;
        }

        public final ClassFilter build() {
            return target;
        }
    }
}
