package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class FieldFilterBase extends BaseCommand{

    /**
     * <p><i>requiredModifiers</i>: The requiredModifiers Field.modifiers bitmap must include
     * all the bits set in this mask in order to pass the filter.</p>
     */
    protected int requiredModifiers;

    /**
     * <p><i>excludedModifiers</i>: The excludedModifiers Field.modifiers bitmap must exclude
     * all the bits set in this mask in order to pass the filter.</p>
     */
    protected int excludedModifiers;

    /**
     * <p><i>recursive</i>: True if enabled recursive (through hierarchy) search, false otherwise.</p>
     */
    protected boolean recursive;

    /**
     * <p><i>superDepth</i> Defines walk up depth, in case of {@link #recursive} search enabled (true)</p>
     */
    protected int superDepth;

    /**
     * Base class of the filter builders.
     */
    public static abstract class Options extends BaseCommand{}

    protected void reset(){
        requiredModifiers = 0;
        excludedModifiers = 0;
        recursive = false;
        superDepth = 0;
    }

    /**
     * Required modifiers, based on {@link java.lang.reflect.Modifier}.
     */
    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    /**
     * Excluded modifiers, based on {@link java.lang.reflect.Modifier}.
     */
    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    /**
     * Whether the fields of superclasses are searched as well.
     */
    public final boolean isRecursive() {
        return this.recursive;
    }

    /**
     * Number of superclasses to search.
      */
    public final int getSuperDepth() {
        return this.superDepth;
    }

}
