/*
 * Layout listener that WebViewSessionTracker attaches to each watched view. On a layout change it
 * passes the view to trackWebViews, and it logs anything thrown using two messages decoded at
 * runtime by decryptText.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class WebViewTrackerLayoutListener implements View.OnLayoutChangeListener {
    private WebViewSessionTracker tracker;
    /**
     * Two static counters shared by all instances and stepped on each layout change; the parity of
     * the sum picks the branch below.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    WebViewTrackerLayoutListener(WebViewSessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // stateB is updated before the call; stateA is updated only after a call that did not
        // throw, because the catch returns early.
        stateB = (stateA + 119) % 128;
        boolean flag = (stateA + 119) % 2 == 0;
        try {
            if (!flag) {
                this.tracker.trackWebViews(view);
            } else {
                this.tracker.trackWebViews(view);
                ((WebViewTrackerLayoutListener) null).hashCode();
            }
        } catch (Throwable t) {
            // The error is logged and not rethrown, so it does not spread into the view's layout
            // pass.
            AdQualityLogger.logErrorDetailed(
                    decryptText((byte) View.MeasureSpec.getMode(0),
                            TextUtils.indexOf("", '0', 0) - 294098886,
                            TextUtils.getCapsMode("", 0, 0) - 31,
                            (short) (116 - Color.argb(0, 0, 0, 0)),
                            488711615 - TextUtils.indexOf("", '0'))
                            .intern(),
                    decryptText((byte) View.resolveSize(0, 0),
                            -294098873 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 31,
                            (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 123),
                            488711599 + Color.alpha(0))
                            .intern(),
                    t, false);
            return;
        }
        stateA = (stateB + 85) % 128;
        int ignored = (stateB + 85) % 2;
    }

    /**
     * start, xorSeed and shift are fixed offsets that decryptText adds to its arguments; the
     * tables hold the encoded data.
     */
    private static int start = 294098887;
    private static int xorSeed = -488711530;
    private static short[] shortTable;
    private static byte[] byteTable = { };
    private static int shift = 30;

    // Decodes an obfuscated string from the byte or short table.
    private static String decryptText(byte b1, int offset, int rowOff, short sVal, int rowKey) {
        String result;
        // The SharedFlags fields are static scratch shared by every caller, so all the work
        // happens under its lock.
        synchronized (SharedFlags.lock) {
            StringBuilder sb = new StringBuilder();
            int decodeLen = rowOff + shift;
            boolean isByte = decodeLen == -1;
            if (isByte) {
                // byteTable is used whenever it is not null, and shortTable otherwise, both here
                // and in the loop below.
                if (byteTable != null) {
                    decodeLen = (byte) (byteTable[start + offset] + shift);
                } else {
                    decodeLen = (short) (shortTable[start + offset] + shift);
                }
            }
            if (decodeLen > 0) {
                // Reading starts at the text's last entry and moves down; the extra 1 steps past
                // the length entry when the length came from the table.
                SharedFlags.intValueAlt = offset + decodeLen - 2 + start + (isByte ? 1 : 0);
                SharedFlags.byteValue = b1;
                sb.append(SharedFlags.charValueA = (char) (rowKey + xorSeed));
                SharedFlags.charValueB = SharedFlags.charValueA;
                SharedFlags.intValue = 1;
                while (SharedFlags.intValue < decodeLen) {
                    if (byteTable != null) {
                        byte byteA = byteTable[SharedFlags.intValueAlt--];
                        byte byteB = (byte) (byteA + sVal);
                        SharedFlags.charValueA = (char) (SharedFlags.charValueB + (byteB ^ SharedFlags.byteValue));
                    } else {
                        short shortA = shortTable[SharedFlags.intValueAlt--];
                        short shortB = (short) (shortA + sVal);
                        SharedFlags.charValueA = (char) (SharedFlags.charValueB + (shortB ^ SharedFlags.byteValue));
                    }
                    sb.append(SharedFlags.charValueA);
                    SharedFlags.charValueB = SharedFlags.charValueA;
                    SharedFlags.intValue++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
