/*
 * Builds an SDK key by decoding a name and handing it, with the MTGConfiguration class, to a
 * reflection utility; static counters pick one of two decoding paths on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import com.mintegral.msdk.out.MTGConfiguration;

public abstract class AdReaderBase extends AdapterBase {
    private static char decodeKey = '\u4346';
    private static int decodeIndex;
    private static long decodeSeed;

    public static final class AdStateHolder extends AdReaderBase {
        private static int countA;
        private static int countB = 1;
        private static char[] decodeTable;
        private static long decodeMultiplier;

        public AdStateHolder(String appKey) {
            super(appKey);
        }

        // Looks up a value on MTGConfiguration by a decoded name.
        @Override
        public final String getSdkKey() {
            // With countA at its initial 0, countD is 87 and countB becomes 87 % 128 = 87.
            int countD = countA + 87;
            countB = countD % 128;
            ReflectionUtils utils;
            Class<MTGConfiguration> configClass;
            String name;
            // Only the parity of countD picks the path: an odd value such as 87 yields 7, which is
            // not 63, so the first path runs.
            if ((countD % 2 == 0 ? 63 : 7) != 63) {
                utils = ReflectionHelper.getInstance().getUtils();
                configClass = MTGConfiguration.class;
                int length = 18 - TextUtils.indexOf("", "");
                float minVolume = AudioTrack.getMinVolume();
                // The second argument is the sign of the minimum audio volume, mapped to 1, 0 or
                // -1.
                name = decodeName(length, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                        (char) (View.MeasureSpec.getMode(0) + 61223));
            } else {
                utils = ReflectionHelper.getInstance().getUtils();
                configClass = MTGConfiguration.class;
                int length = 19 % TextUtils.indexOf("", "");
                float minVolume = AudioTrack.getMinVolume();
                name = decodeName(length, minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1,
                        (char) (View.MeasureSpec.getMode(1) * 61223));
            }
            // The decoded name is interned before the lookup, and the utility's result is returned
            // as is.
            return utils.create(configClass, name.intern());
        }
    }
}
