package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What a script node gives back: a value, and whether it ends a loop (break), skips to the loop's next turn
 * (reset) or leaves the function (return).
 */
public final class Result {
    private final Object value;
    private boolean isBreak;
    private boolean isReset;
    private boolean isReturn;

    public Result(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final Object getResult() {
        return value;
    }

    public final Object get() {
        return value;
    }

    public final Number getNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        String text = String.valueOf(value);
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e2) {
                return Double.valueOf(text);
            }
        }
    }

    public final Number asNumber() {
        return getNumber();
    }

    public final boolean isTrue() {
        return value instanceof Boolean ? (Boolean) value : value != null;
    }

    public final boolean asBoolean() {
        return isTrue();
    }

    public final boolean isAccepted() {
        return isTrue();
    }

    public final boolean isSuccess() {
        return isTrue();
    }

    // A value is there (not null): the fallback operator keeps it.
    public final boolean isComplete() {
        return value != null;
    }

    public final void markBreak() {
        isBreak = true;
    }

    public final void reset() {
        isReset = true;
    }

    public final void markReturn() {
        isReturn = true;
    }

    public final boolean isBreak() {
        return isBreak;
    }

    public final boolean isReturn() {
        return isReturn;
    }

    // A block stops here at a step that returns; a break or reset stops it through isPending and isStopped.
    public final boolean isHalt() {
        return isReturn;
    }

    public final boolean isPending() {
        return isBreak;
    }

    public final boolean isStopped() {
        return isReset;
    }
}
