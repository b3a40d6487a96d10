/*
 * Listens for ConfigManager completion for SdkBridgeInitTask and holds the app key that task was
 * built with. On each completion it asks ConfigManager whether a derived name matches that key.
 * When it does not, it has the bridge start or stop the controller as the config says.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

final class SdkBridgeConfigListener implements Listener {
    private static int COUNT_1_alt = 1;
    private static long decry_key1 = -2430544066955643561L;
    private String value;
    private SdkBridgeInitTask outer;

    SdkBridgeConfigListener(SdkBridgeInitTask closure, String str) {
        this.outer = closure;
        this.value = str;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Listener
    public final void onComplete() {
        if (!ConfigManager.getInstance().matches(decry_str("", 48163 - ExpandableListView.getPackedPositionGroup(0L)).intern(), this.value)) {
            // COUNT_1_alt stays at 1, so next is 94 and the even branch runs.
            int next = COUNT_1_alt + 93;
            if (next % 2 == 0) {
                SdkBridge.applyControllerConfig(this.outer.sdkBridge);
            } else {
                SdkBridge.applyControllerConfig(this.outer.sdkBridge);
                int i = 44 / 0;
            }
        }
    }

    // Decodes an obfuscated string with a position-dependent XOR key.
    private static String decry_str(String str, int i) {
        char[] charArray;
        char[] cArr;
        // The index and counter are shared static fields, so the whole pass holds SharedState3's
        // lock to keep concurrent callers from overwriting them mid-loop.
        synchronized (SharedState3.boolLock) {
            if (str != null) {
                charArray = str.toCharArray();
            } else {
                charArray = null;
            }
            SharedState3.indexVar = i;
            cArr = new char[charArray.length];
            SharedState3.counterVar = 0;
            while (SharedState3.counterVar < charArray.length) {
                cArr[SharedState3.counterVar] = (char) (charArray[SharedState3.counterVar] ^ ((SharedState3.counterVar * SharedState3.indexVar) ^ decry_key1));
                SharedState3.counterVar++;
            }
        }
        return new String(cArr);
    }
}
