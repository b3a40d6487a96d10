package com.ironsource.adqualitysdk.sdk.bridge;

/** Two strings a check hands on together. */
public class CredentialPair {
    public final String first;
    public final String second;

    public CredentialPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
