package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The settings of one reflective search through an object graph (HelperUtils.findOne/findAll): which found
 * values it accepts, how deep it goes, which classes it skips. A script sets them up through ScriptSession's
 * builder commands.
 */
public final class Handlers {
    private final Handler2 settings;
    private final ScriptTarget target;
    private final List<String> excludedPrefixes;
    private final int superDepth;

    private Handlers(Handler2 settings, ScriptTarget target, List<String> excludedPrefixes, int superDepth) {
        this.settings = settings;
        this.target = target;
        this.excludedPrefixes = excludedPrefixes;
        this.superDepth = superDepth;
    }

    final boolean accepts(CallResult result) {
        return target.accept(result);
    }

    final List<String> getExcludedPrefixes() {
        return excludedPrefixes;
    }

    // Superclasses whose fields are searched too (0: the object's own class only, negative: all).
    final int getSuperDepth() {
        return superDepth;
    }

    // Object levels below the start object that are searched.
    final int getDepth() {
        return settings.depth;
    }

    // Matches skipped before the first one kept.
    final int getOffset() {
        return settings.offset;
    }

    // At most this many matches are kept (0: no limit).
    final int getLimit() {
        return settings.limit;
    }

    /** The builder's settings, set one by one. */
    public static final class Handler2 {
        private int width;
        private int depth;
        private boolean verbose;
        private int offset;
        private int limit;
        private boolean enabled;
        private int minimum;
        private boolean required;
        private int maximum;
        private boolean strict;
        private boolean cached;
        private BridgeInvoker invoker;

        public final Handlers create(ScriptTarget target, List<String> excludedPrefixes, int superDepth) {
            return new Handlers(this, target, excludedPrefixes, superDepth);
        }

        public final void setWidth(int width) { this.width = width; }

        public final void setDepth(int depth) { this.depth = depth; }

        public final void setVerbose(boolean verbose) { this.verbose = verbose; }

        public final void setOffset(int offset) { this.offset = offset; }

        public final void setLimit(int limit) { this.limit = limit; }

        public final void setEnabled(boolean enabled) { this.enabled = enabled; }

        public final void setMinimum(int minimum) { this.minimum = minimum; }

        public final void setRequired(boolean required) { this.required = required; }

        public final void setMaximum(int maximum) { this.maximum = maximum; }

        public final void setStrict(boolean strict) { this.strict = strict; }

        public final void setCached(boolean cached) { this.cached = cached; }

        public final void setInvoker(BridgeInvoker invoker) { this.invoker = invoker; }
    }
}
