/*
 * Single-method contract: invoke a named target with arguments, returning any result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Command {

  Object invoke(BridgeContext bridgeContext, String targetName, List<Object> args,
      ScriptScope callback);
}
