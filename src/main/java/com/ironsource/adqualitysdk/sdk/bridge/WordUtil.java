/*
 * Holds shared static fields and two word helpers: an in-place reversal of an int array and a
 * mixing step over the tables in CipherTables.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class WordUtil {

    public static final Object lock = new Object();
    public static int keyWords;
    public static int rounds;
    public static int blockSize;

    public static void reverse(int[] w) {
        int tempWO = 0;
        // Swaps from both ends toward the middle, so an odd-length middle stays put: [1,2,3]
        // becomes [3,2,1].
        for (int i = 0; i < w.length / 2; i++) {
            tempWO = w[i];
            w[i] = w[w.length - i - 1];
            w[w.length - i - 1] = tempWO;
        }
    }

    // Mixes the four bytes of the word through the four substitution tables.
    public static int transformWord(int word) {
        int[][] tables = CipherTables.instance.sBoxes;
        // The unsigned shift keeps the top byte in 0..255 without a mask. The result is ((T0 + T1)
        // XOR T2) + T3, and int overflow wraps.
        int tempWO = word >>> 24;
        tempWO = tables[0][tempWO] + tables[1][(word >>> 16 & 255)];
        tempWO = tempWO ^ tables[2][(word >>> 8 & 255)];
        tempWO = tempWO + tables[3][(word & 255)];
        return tempWO;
    }
    public static final Object lock_object = new Object();
}
