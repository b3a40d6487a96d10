/*
 * Runs one command from a string argument and a value list, returning a value and receiving a
 * callback it can report through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface CommandHandler {
   Object invoke(String argument, List<Object> content, CommandCallback callback);
}
