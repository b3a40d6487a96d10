package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Where a script node stands in its source: the source text and the position in it.
 */
public final class SourcePosition {
    private final String source;
    private final int position;

    private SourcePosition(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public static SourcePosition of(String source, int position) {
        return new SourcePosition(source, position);
    }

    public final String getSource() {
        return source;
    }

    @Override
    public final String toString() {
        return position < 0 ? source : source + "@" + position;
    }
}
