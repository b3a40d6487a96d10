/*
 * Reports activity show and hide callbacks to the bridge. Each callback builds an event suffix
 * with decodeString and passes it, the activity and the stored name list to sendEvent. When
 * BridgeContext.canSend accepts the activity, sendEvent puts a second decoded prefix in front of
 * the suffix and posts the result at once with the activity as the single argument. It then
 * submits a PageLoadTask that posts the same name again with the first flag false. decodeString
 * reads static tables and writes SharedFlags fields, so every decode runs under SharedFlags.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class ActivityCallbacks
implements ActivityStateCallbacks {
    /**
     * Stored as given at construction and passed to BridgeContext.canSend with every event.
     */
    private List activityNames;
    /**
     * Package-visible so PageLoadTask can reach the bridge through its owner reference.
     */
    final BridgeContext bridge;
    private static int offset = 1;

    ActivityCallbacks(BridgeContext bridgeContext, List list) {
        this.bridge = bridgeContext;
        this.activityNames = list;
    }

    @Override
    public final void onActivityVisible(Activity activity) {
        int counter = offset + 87;
        position = counter % 128;
        int parity = counter % 2;
        this.sendEvent(ActivityCallbacks.decodeString((byte) (-1 - TextUtils.indexOf("", '0', 0)), (short) (-25 - TextUtils.getOffsetBefore("", 0)), -1696710298 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), KeyEvent.normalizeMetaState(0) - 67, TextUtils.indexOf("", '0') + 1054501095).intern(), activity, this.activityNames);
        counter = position + 9;
        offset = counter % 128;
        parity = counter % 2;
    }

    @Override
    public final void onActivityHidden(Activity activity) {
        int counter = offset + 35;
        position = counter % 128;
        int parity = counter % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        this.sendEvent(ActivityCallbacks.decodeString((byte) Color.green(0), (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 28), MotionEvent.axisFromString("") - 1696710287, -62 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), (byte) KeyEvent.getModifierMetaStateMask() + 1054501095).intern(), activity, this.activityNames);
        counter = offset + 15;
        position = counter % 128;
        parity = counter % 2;
    }

    private void sendEvent(String eventSuffix, Activity activity, List<String> names) {
        int counter = offset + 1;
        position = counter % 128;
        int parity = counter % 2;
        // When canSend returns false, nothing is posted and no task is queued.
        if (BridgeContext.canSend(activity, names)) {
            String eventName = new StringBuilder().append(ActivityCallbacks.decodeString((byte) (-1 - MotionEvent.axisFromString("")), (short) (TextUtils.getCapsMode("", 0, 0) + 26), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1696710274, -61 - TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionType(0L) + 1054501048).intern()).append(eventSuffix).toString();
            // The immediate post uses flag true and is made before the deferred PageLoadTask is
            // submitted.
            BridgeContext.postEvent(this.bridge, eventName, true, false, Collections.singletonList(activity));
            TaskExecutor.execute(new PageLoadTask(this, eventName, activity));
        }
        counter = offset + 1;
        position = counter % 128;
        parity = counter % 2;
    }

    private static int position;
    private static byte[] byteTable;
    private static short[] shortTable;
    private static int shift;
    private static int seedA;
    private static int seedB;

    static {
        offset = 1;
        position = 0;
        byteTable = new byte[0];
        // shift is added to lengthBase to get the character count, and seedB is added to start to
        // get the table index.
        shift = 78;
        seedA = -1054500983;
        seedB = 1696710298;
    }

    // Decodes an obfuscated string from byteTable (or shortTable when the byte table is absent).
    private static String decodeString(byte key, short delta, int start, int lengthBase, int firstChar) {
        String result;
        synchronized (SharedFlags.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = lengthBase + shift;
            // A computed length of exactly -1 means the real length is stored in the table entry
            // at seedB + start.
            int lengthFromTable = length == -1 ? 1 : 0;
            if (lengthFromTable != 0) {
                // byteTable is used whenever it is non-null, and shortTable is used only as the
                // fallback.
                if (byteTable != null) {
                    length = (byte) (byteTable[seedB + start] + shift);
                } else {
                    length = (short) (shortTable[seedB + start] + shift);
                }
            }
            // A length of zero or less skips the loop, so the method returns an empty string.
            if (length > 0) {
                // The cursor starts at the far end of the run and moves downward, so table entries
                // are consumed in reverse. It is one higher when the length came from the table.
                SharedFlags.intValueAlt = start + length - 2 + seedB + (lengthFromTable != 0 ? 1 : 0);
                SharedFlags.byteValue = key;
                // The first character comes from firstChar + seedA and is not read from the table,
                // so the loop adds only length - 1 more.
                stringBuilder.append(SharedFlags.charValueA = (char) (firstChar + seedA));
                SharedFlags.charValueB = SharedFlags.charValueA;
                SharedFlags.intValue = 1;
                while (SharedFlags.intValue < length) {
                    if (byteTable != null) {
                        byte encoded = byteTable[SharedFlags.intValueAlt--];
                        // Each character is the previous one plus the table entry adjusted by
                        // delta and XORed with key. For example, previous 97 with an adjusted
                        // entry of 3 and key 0 gives 100. An error in one entry therefore shifts
                        // every later character.
                        SharedFlags.charValueA = (char) (SharedFlags.charValueB + ((byte) (encoded + delta) ^ SharedFlags.byteValue));
                    } else {
                        short encoded = shortTable[SharedFlags.intValueAlt--];
                        SharedFlags.charValueA = (char) (SharedFlags.charValueB + ((short) (encoded + delta) ^ SharedFlags.byteValue));
                    }
                    stringBuilder.append(SharedFlags.charValueA);
                    SharedFlags.charValueB = SharedFlags.charValueA;
                    SharedFlags.intValue++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}
