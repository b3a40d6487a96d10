/*
 * Reports an SDK version by building a key string with decodeString and passing it, with
 * MBConfiguration.class, to the ObjectFactory from ReflectionHelper. A parity test on a static
 * counter chooses one of two branches that compute the decodeString arguments from platform view
 * settings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import com.mbridge.msdk.out.MBConfiguration;

public abstract class AdReaderBase extends AdapterBase {

    private static int bufferIndex = 1;
    private static char keyChar = '\u4346';
    private static int offset;
    private static long seedA;

    public static final class AdFieldReader extends AdReaderBase {

        private static int baseIndex = 1;
        private static int configIdx;
        private static char[] charTable;
        private static long adOffset;

        public AdFieldReader(String packageName) {
            super(packageName);
        }

        @Override
        public final String getSdkVersion() {
            // The counter picks which of two equivalent decode paths is taken.
            int i = baseIndex + 93;
            configIdx = i % 128;
            String decoded;
            ObjectFactory factory;
            Class<MBConfiguration> type;
            if ((i % 2 != 0 ? 42 : 26) != 26) {
                factory = ReflectionHelper.getInstance().getUtils();
                type = MBConfiguration.class;
                // Java uses only the low five bits of a shift count, so 15 >> -1 is 15 >> 31,
                // which is 0.
                int start = 15 >> TextUtils.indexOf("", 'R');
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Shifting -1 right keeps -1 whatever the timeout's sign.
                decoded = decodeString(start, -1 >> (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (ViewConfiguration.getFadingEdgeLength() % 38 * 23159));
            } else {
                factory = ReflectionHelper.getInstance().getUtils();
                type = MBConfiguration.class;
                // indexOf on an empty string returns -1, so start is 18.
                int start = TextUtils.indexOf("", '0') + 19;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive timeout gives 0 and a zero timeout gives -1.
                decoded = decodeString(start, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 23327));
            }
            // The factory's result is returned unchanged.
            return factory.lookupValue(type, decoded.intern());
        }
    }
}
