/*
 * Script-callable list helpers. map calls a BridgeInvoker on each element and collects the
 * results; filter keeps the elements whose call reports success. Both take the list at argument 0
 * and the function at argument 1. Argument 2 is either a BridgeContext that replaces the caller's
 * context, with extra arguments from index 3, or already the first extra argument. Each element is
 * put at the front of the shared extra-argument list for its call and removed afterwards. If an
 * exception occurs after the list is read, both log it and return the input list unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ListBridgeFunction extends BaseCommand {
    private static long seedValue = 6642247012257958581L;
    private static int counterA = 1;
    private static int counterB = 0;

    /**
     * Example: items [a, b], function f, list size 2: callArgs stays empty, so f is called with
     * [a] and then [b] in the caller's context, and the result is [f(a).getResult(),
     * f(b).getResult()].
     */
    public final Object map(BridgeContext context, List<Object> list) {
        List items = getArgument(list, 0, List.class);
        List callArgs;
        BridgeContext targetContext;
        BridgeInvoker function;
        try {
            function = getArgument(list, 1, BridgeInvoker.class);
            // Starts empty so a call with only the list and the function passes each element
            // alone.
            callArgs = new ArrayList();
            if ((list.size() > 2 ? '/' : '<') == '/') {
                int counterCopy = (counterA + 37) % 128;
                counterB = counterCopy;
                int counterModulo = counterCopy % 2;
                // A BridgeContext at index 2 switches the target context; without one, index 2 is
                // the first extra argument.
                if ((hasArgument(list, 2, BridgeContext.class) ? 22 : 47) == 22) {
                    targetContext = getArgument(list, 2, BridgeContext.class);
                    // With exactly three entries, callArgs stays the empty list created above.
                    if (list.size() > 3) {
                        callArgs = argumentsFrom(list, 3);
                    }
                } else {
                    callArgs = argumentsFrom(list, 2);
                    targetContext = context;
                }
            } else {
                targetContext = context;
            }
            List results = new ArrayList();
            for (int i = 0; i < items.size(); i++) {
                int counterCopy2 = (counterB + 73) % 128;
                counterA = counterCopy2;
                int counterModulo2 = counterCopy2 % 2;
                // Insert at 0 and remove at 0 leave callArgs unchanged between elements, so one
                // list serves every call.
                callArgs.add(0, items.get(i));
                // The call runs in the target context's own environment, not the caller's.
                results.add(function.invoke(targetContext.getEnvironment(), targetContext, callArgs).getResult());
                callArgs.remove(0);
            }
            return results;
        } catch (Exception exc) {
            ErrorLogger.log(context.getLogTag(), decodeString("", Color.rgb(0, 0, 0) + 16779737).intern(), exc);
            // Returning the untouched input gives callers a usable value after a failure.
            return items;
        }
    }

    /**
     * Runs map for the calls it makes and discards the mapped list, returning null instead.
     */
    public final Object runMap(BridgeContext context, List<Object> list) {
        int counterCopy = (counterB + 53) % 128;
        counterA = counterCopy;
        int counterModulo = counterCopy % 2;
        map(context, list);
        int counterCopy2 = (counterA + 115) % 128;
        counterB = counterCopy2;
        int counterModulo2 = counterCopy2 % 2;
        return null;
    }

    /**
     * Keeps, in their original order, the items whose call reports isSuccess(); for example items
     * [1, 2, 3] where only 2 succeeds gives [2]. The results hold the original items, not the call
     * results.
     */
    public final Object filter(BridgeContext context, List<Object> list) {
        List items = getArgument(list, 0, List.class);
        List callArgs;
        BridgeContext targetContext;
        BridgeInvoker function;
        List results;
        try {
            function = getArgument(list, 1, BridgeInvoker.class);
            callArgs = new ArrayList();
            if ((list.size() > 2 ? 'U' : 'L') == 'U') {
                // Same argument layout as map: a BridgeContext at index 2 is optional.
                if (!(hasArgument(list, 2, BridgeContext.class))) {
                    callArgs = argumentsFrom(list, 2);
                    targetContext = context;
                } else {
                    targetContext = getArgument(list, 2, BridgeContext.class);
                    if (list.size() > 3) {
                        callArgs = argumentsFrom(list, 3);
                        int counterCopy = (counterB + 111) % 128;
                        counterA = counterCopy;
                        int counterModulo = counterCopy % 2;
                    }
                }
            } else {
                targetContext = context;
            }
            results = new ArrayList();
            for (int i3 = 0; (i3 < items.size() ? '-' : 'B') == '-'; i3++) {
                int counterCopy3 = (counterA + 97) % 128;
                counterB = counterCopy3;
                int counterModulo = counterCopy3 % 2;
                callArgs.add(0, items.get(i3));
                if (function.invoke(targetContext.getEnvironment(), targetContext, callArgs).isSuccess()) {
                    int counterCopy4 = (counterB + 99) % 128;
                    counterA = counterCopy4;
                    int counterModulo2 = counterCopy4 % 2;
                    results.add(items.get(i3));
                }
                callArgs.remove(0);
            }
        } catch (Exception exc) {
            ErrorLogger.log(context.getLogTag(), decodeString("", 18793 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), exc);
            // On failure the full unfiltered input is returned, so every item is kept.
            return items;
        }
        // An odd counter value dereferences null on purpose; the exception is not caught here.
        int counterCopy5 = (counterA + 99) % 128;
        counterB = counterCopy5;
        if (counterCopy5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return results;
    }

    // XORs each char with its index times the key and with the seed.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock guards SharedState3's static index and total, used as the key and the loop
        // position.
        synchronized (SharedState3.lock) {
            SharedState3.index = i;
            char[] cArr = new char[charArray.length];
            for (SharedState3.total = 0; SharedState3.total < charArray.length; SharedState3.total++) {
                cArr[SharedState3.total] = (char) (int) (charArray[SharedState3.total] ^ SharedState3.total * SharedState3.index ^ seedValue);
            }
            return new String(cArr);
        }
    }
}
