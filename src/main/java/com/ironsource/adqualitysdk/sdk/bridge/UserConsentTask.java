/*
 * Registers a UserConsentHandler in the bridge's global script scope under a name produced by
 * decry_str. The handler carries the consent flag, whether to send the consent event, and the key
 * to send it under. decry_str runs 16 rounds per pair of chars, keyed by the four static chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class UserConsentTask extends TaskBase {
    private static char charKeyB2 = '\ufb82';
    private static char charKeyA2 = '\uc28d';
    private static int counter;
    private static char charKeyA1 = '\uf0c2';
    private static char charKeyB1 = '\u4997';
    final SdkBridge sdkBridge;
    /**
     * UserConsentHandler reads these three on every call; they are fixed at construction.
     */
    final boolean sendConsentEvent;
    final String keyToStoreUserConsent;
    final boolean isUserConsent;

    UserConsentTask(SdkBridge sdkBridge, boolean z, String str, boolean z2) {
        this.sdkBridge = sdkBridge;
        this.sendConsentEvent = z;
        this.keyToStoreUserConsent = str;
        this.isUserConsent = z2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.TaskBase
    public final void execute() {
        SdkBridge.globalScope(this.sdkBridge).register(decry_str("", 14 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new UserConsentHandler(this));
        int next = counter + 27;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string with a 16-round block cipher over character pairs.
    private static String decry_str(String str, int i) {
        char[] charArray;
        // SharedIndex.index is shared state, touched here only while holding SharedIndex.lock, so
        // concurrent decodes cannot interleave.
        synchronized (SharedIndex.lock) {
            if (str != null) {
                charArray = str.toCharArray();
            } else {
                charArray = null;
            }
            char[] cArr = new char[charArray.length];
            SharedIndex.index = 0;
            char[] cArr2 = new char[2];
            // Input is read two chars per step, so its length must be even.
            while (SharedIndex.index < charArray.length) {
                cArr2[0] = charArray[SharedIndex.index];
                cArr2[1] = charArray[SharedIndex.index + 1];
                int i2 = 58224;
                // Each round updates the second char, then the first, each from the other char
                // shifted left 4 and right 5 plus key chars and a round value. That value starts
                // at 58224 and falls by 40503 per round in int arithmetic.
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) ((cArr2[1] - ((((cArr2[0] << 4) + charKeyA1) ^ (cArr2[0] + i2)) ^ ((cArr2[0] >>> 5) + charKeyA2))) + 0);
                    cArr2[0] = (char) ((cArr2[0] - ((((cArr2[1] << 4) + charKeyB1) ^ (cArr2[1] + i2)) ^ ((cArr2[1] >>> 5) + charKeyB2))) + 0);
                    i2 -= 40503;
                }
                cArr[SharedIndex.index] = cArr2[0];
                cArr[SharedIndex.index + 1] = cArr2[1];
                SharedIndex.index += 2;
            }
            // Only the first i decoded chars are returned, so i must lie between 0 and the input
            // length.
            return new String(cArr, 0, i);
        }
    }
}
