/*
 * Reads two booleans and a label string from a JSON object once in the constructor and exposes
 * them through read-only getters. Keys are produced at runtime by decode, and optBoolean and
 * optString return defaults rather than throwing when a key is absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class SdkFlagsConfig {
    private boolean active;
    private String label;
    private boolean enabled;

    public SdkFlagsConfig(JSONObject json) {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The three decode calls use different lengths, offsets and char keys into the same table.
        this.enabled = json.optBoolean(decode(10 - Gravity.getAbsoluteGravity(0, 0), ViewConfiguration.getTouchSlop() >> 8, (char) (35898 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))).intern());
        this.active = json.optBoolean(decode(9 - View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0, 0) + 10, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern());
        // The label is passed through StringPool.intern before it is stored.
        this.label = StringPool.intern(json.optString(decode(KeyEvent.normalizeMetaState(0) + 6, TextUtils.indexOf("", '0') + 20, (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()));
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getActive() {
        return active;
    }

    public final String getLabel() {
        return label;
    }

    private static char[] encodedChars = {};
    private static long charKey = 6463900244872460331L;

    // Decodes an obfuscated string constant from the shared character table.
    private static String decode(int i, int j, char c) {
        // Copies i chars starting at offset j of encodedChars, XORing each with its position times
        // charKey and with c, keeping the low 16 bits. The shared DecoderState counter is why the
        // loop holds its lock, and j plus i must not exceed the table length.
        synchronized (DecoderState.lock) {
            char[] cArr = new char[i];
            DecoderState.position = 0;
            while (DecoderState.position < i) {
                cArr[DecoderState.position] = (char) (encodedChars[DecoderState.position + j] ^ (DecoderState.position * charKey) ^ c);
                DecoderState.position++;
            }
            return new String(cArr);
        }
    }
}
