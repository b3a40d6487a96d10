/*
 * One shared instance holding four int tables of 256 entries each.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherTables {
    public static final CipherTables instance = new CipherTables();
    public final int[][] sBoxes = new int[4][256];
}
