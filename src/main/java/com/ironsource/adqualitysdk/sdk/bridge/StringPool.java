/*
 * Maps each string to the first equal instance seen, in a static unsynchronized HashMap whose
 * entries are never removed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {

    private static Map<String, String> pool = new HashMap<>();

    public static String intern(String str) {
        String str2 = pool.get(str);
        // A null input is stored under the null key and comes back as null.
        if (str2 != null) {
            return str2;
        }
        pool.put(str, str);
        return str;
    }
}
