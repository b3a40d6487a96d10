package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line.
 */
public final class Base64Encoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
