/*
 * Callback through which a command hands back its string argument and a list of result values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface  CommandCallback {
   void onResult(String argument, List<Object> content);
}
