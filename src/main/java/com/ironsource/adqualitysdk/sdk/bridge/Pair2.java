package com.ironsource.adqualitysdk.sdk.bridge;

/** Two strings a check hands on together. */
public class Pair2 {
    public final String first;
    public final String second;

    public Pair2(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
