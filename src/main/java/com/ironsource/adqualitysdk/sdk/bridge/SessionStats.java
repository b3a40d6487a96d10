package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Session statistics.
 */
public final class SessionStats {
    private int attempts;
    private int errors;
    private long endTime;
    private long startTime;

    /**
     * Creates an empty session statistics holder.
     */
    public SessionStats() {
    }

    /**
     * Creates session statistics with explicit values.
     *
     * @param attempts number of attempts
     * @param errors number of errors
     * @param startTime session start timestamp
     * @param endTime session end timestamp
     */
    public SessionStats(int attempts, int errors, long startTime, long endTime) {
        this.attempts = attempts;
        this.errors = errors;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Returns the number of attempts.
     *
     * @return attempt count
     */
    public final int getAttempts() {
        return attempts;
    }

    /**
     * Returns the number of errors.
     *
     * @return error count
     */
    public final int getErrors() {
        return errors;
    }

    /**
     * Returns the session start timestamp.
     *
     * @return start timestamp
     */
    public final long getStartTime() {
        return startTime;
    }

    /**
     * Returns the session end timestamp.
     *
     * @return end timestamp
     */
    public final long getEndTime() {
        return endTime;
    }
}
