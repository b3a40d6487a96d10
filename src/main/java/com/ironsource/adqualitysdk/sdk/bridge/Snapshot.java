package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The times of the SDK's session as last taken: its start, the previous update and now (0 when not yet known).
 */
public final class Snapshot {
    private final long start;
    private final long last;
    private final long current;

    Snapshot(long start, long last, long current) {
        this.start = start;
        this.last = last;
        this.current = current;
    }

    public final long getStart() {
        return start;
    }

    public final long getLast() {
        return last;
    }

    public final long getCurrent() {
        return current;
    }
}
