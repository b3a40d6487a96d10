/*
 * Reorders a char array by a seed's bits into a four-slot front block and a tail, and holds static
 * counters and a lock that callers share while using them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharPermutation {
    public static int cursor;
    public static int index;
    public static final Object lock = new Object();

    /**
     * Example: seed 0b101, expected 1 and arr abcdef give acefbd. a and c match and fill front
     * slots, b and d go to slots 4 and 5, and once the tail is full, e and f fill the front.
     */
    public static char[] permute(long seed, char[] arr, int expectedInBucket1) {
        int length = arr.length;
        char[] result = new char[length];
        int length1 = length;
        int bucket1Index = 0;
        int bucket2Index = 4;
        for (int j = 0; j < arr.length; j++) {
            if (((seed >>> j) & 1) == expectedInBucket1 && bucket1Index < 4 || bucket2Index >= length1) {
                result[bucket1Index] = arr[j];
                bucket1Index++;
            } else {
                result[bucket2Index] = arr[j];
                bucket2Index++;
            }
        }
        return result;
    }
}
