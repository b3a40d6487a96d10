/*
 * Transforms one two-int block and writes the result into output[0] and output[1]; roundCount
 * round keys are taken from the front of key and the last two entries mask the halves at the end,
 * so decryption needs only a reordered key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Feistel rounds over the block (a, b) with four substitution tables;
 * running with a reversed key schedule decrypts.
 */
public final class BlockCipher {
  public static void process(int a, int b, boolean isEncrypt, int roundCount,
      int[] key, int[][] s,
      int[] output) {
    // Reversal mutates the caller's array in place, so it is undone below once the final two key
    // entries have been read.
    if (!isEncrypt) {
      reverseArray(key);
    }

    for (int i = 0; i < roundCount; i++) {
      int temp = a ^ key[i];
      int mixed = s[0][temp >>> 24] + s[1][(temp >>> 16) & 0xFF];
      a = b ^ (s[2][(temp >>> 8) & 0xFF] ^ mixed) + s[3][temp & 0xFF];
      b = temp;
    }

    int outA = a ^ key[key.length - 2];
    int outB = b ^ key[key.length - 1];

    if(!isEncrypt) {
      reverseArray(key);
    }
    output[0] = outB;
    output[1] = outA;
  }

  private static void reverseArray(int[] input) {
    for (int i = 0; i < input.length / 2; i++) {
      int temp = input[i];
      input[i] = input[input.length - i - 1];
      input[input.length - i - 1] = temp;
    }
  }
}
