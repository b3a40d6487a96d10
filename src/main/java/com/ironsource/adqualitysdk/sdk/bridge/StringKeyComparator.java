/*
 * Orders keys with TextMatcher.compareVersions so findClosestValue can walk version keys in that
 * order; as a raw Comparator, it casts both arguments to String.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class StringKeyComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        String key1 = (String) o1;
        String key2 = (String) o2;
        return TextMatcher.compareVersions(key1, key2);
    }
}
