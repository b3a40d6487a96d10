package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Minimal runnable-style contract.
 */
public interface Completable {

    /**
     * Executes the completable task.
     */
    void run();
}
