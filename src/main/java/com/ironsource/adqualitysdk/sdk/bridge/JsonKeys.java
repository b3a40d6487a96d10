package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The JSON keys the bridge's files share. Their text is among the SDK's hidden strings, which this tree does not
 * hold, so they are declared without values.
 */
public final class JsonKeys {
    public static String ATTACHED_TO_WINDOW;
    public static String DATA;
    public static String INTERNAL_KEY;
    public static String PRIMARY_URL;
    public static String SECONDARY_URL;
    public static String SESSION;
    public static String TIME;
    public static String TOKEN;
    public static String TRANSIENT_DATA;
    public static String URLS;
    public static String VALUE3;
    public static String VALUE4;
    public static String VALUE5;
    public static String VALUE6;
    public static String VALUE8;
    public static String VALUE9;
    public static String VALUE10;
    public static String VALUE11;
    public static String VALUE12;
    public static String hostsKey;
    public static String idKey;
    public static String jsonKey;
    public static String keysKey;
    public static String pathsKey;
    public static String primaryKey;
    public static String secondaryKey;
    public static String tokensKey;
    public static String valuesKey;
}
