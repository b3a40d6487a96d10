/*
 * Declares a callback that decides whether to accept a given call result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ScriptTarget {
    boolean accept(CallResult result);
}
