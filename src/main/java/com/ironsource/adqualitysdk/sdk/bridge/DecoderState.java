package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecoderState {
    public static final Object LOCK = new Object();
    public static int index;
    public static char charA;
    public static char charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
