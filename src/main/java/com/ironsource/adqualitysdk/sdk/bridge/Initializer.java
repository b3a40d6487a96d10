package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The SDK's running core as the scripts reach it: a command with its arguments goes to every script task.
 */
public interface Initializer {
    void dispatch(String command, List<Object> args);
}
