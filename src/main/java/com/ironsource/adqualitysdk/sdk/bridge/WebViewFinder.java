/*
 * Finds web views by running a BridgeInvoker with the BridgeContext's scope and a single-element
 * list holding the given object. The invoker's result is treated as a List of WebView. Any
 * exception from the invoke, the get or the cast is caught and logged with the finder's name. The
 * method then returns null, so callers must handle null as well as an empty list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class WebViewFinder implements WebViewProvider {
    private static long cipherKey = -1523611565589737490L;
    /**
     * No shown code assigns this field, so it stays 0 and the first branch below is the one taken.
     */
    private static int counter = 0;
    private BridgeContext bridge;
    private BridgeInvoker invoker;
    private String name;

    WebViewFinder(BridgeContext bridge, BridgeInvoker invoker, String name) {
        this.bridge = bridge;
        this.invoker = invoker;
        this.name = name;
    }

    @Override
    public final List<WebView> findWebViews(Object objStartInteract) {
        int i = counter + 41;
        int i1 = i % 128;
        boolean z = i % 2 == 0;
        try {
            // With counter at 0, i is 41, which is odd. z is therefore false and this branch
            // returns the list directly.
            if (!z) {
                return (List) this.invoker.invoke(BridgeContext.scopeOf(this.bridge), this.bridge, Collections.singletonList(objStartInteract)).get();
            }
            List list = (List) this.invoker.invoke(BridgeContext.scopeOf(this.bridge), this.bridge, Collections.singletonList(objStartInteract)).get();
            ((WebViewFinder) null).superHashCode();
            return list;
        } catch (Exception e) {
            // any failure is logged below and reported as no result
        }
        // The log message ends with this finder's name so failures from different finders can be
        // told apart.
        AdQualityLogger.logErrorForTag(decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 14057).intern(),
                decodeString("", -16742333 - Color.rgb(0, 0, 0)).intern() + this.name);
        return null;
    }

    // Decodes an obfuscated string literal.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // SharedState3.index and total are static and shared, so this lock keeps concurrent
        // decodes from corrupting each other's position.
        synchronized (SharedState3.lock) {
            SharedState3.index = i;
            char[] cArr = new char[charArray.length];
            SharedState3.total = 0;
            while (SharedState3.total < charArray.length) {
                // Each character is XORed with its position times index and with the key, then
                // narrowed to char, keeping the low 16 bits.
                cArr[SharedState3.total] = (char) (int) (charArray[SharedState3.total] ^ SharedState3.total * SharedState3.index ^ cipherKey);
                SharedState3.total++;
            }
            result = new String(cArr);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
