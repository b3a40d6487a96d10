package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A task a script hands to TaskExecutor (TaskBridge); subclasses override execute.
 */
public abstract class BridgeTask extends TaskBase {
}
