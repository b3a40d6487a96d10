package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class AdReaderBase extends AdapterBase {
    private static int baseIndex = 1;

    public static final class AdFieldReader extends AdReaderBase {
        private static char[] keyChars;
        private static long decodeSalt;

        // Unpacks the static character table from the embedded string.
        static {
            try {
                char[] chars = new char[2064];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2064);
                keyChars = chars;
                decodeSalt = -5883182175791266098L;
            } catch (Throwable failure) {
                throw rethrow(failure);
            }
        }
    }
}
