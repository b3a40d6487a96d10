package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class AdReaderBase extends AdapterBase {

    private static char xorKey = '\u4346';

    private static long key;

    public static final class AdStateHolder extends AdReaderBase {
        private static char[] charTable;

        private static long decodeMultiplier;

        // Fills the character table from the packed byte data.
        static {
            try {
                char[] cs = new char[2638];
                ByteBuffer.wrap(""
                                .getBytes("ISO-8859-1"))
                        .asCharBuffer()
                        .get(cs, 0, 2638);
                charTable = cs;
                decodeMultiplier = -3248712390037723853L;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }
}
