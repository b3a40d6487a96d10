/*
 * Builds a JSON payload that describes the user and the device, using a DeviceSettings source and
 * several static helper classes. enrichJson copies the caller's object, or starts a fresh one when
 * json is null, and always adds the user id. It adds the app-set id only when that id is
 * non-empty. When includeDeviceData is set, it also adds tracking and advertising fields, the time
 * zone, the session and build fields, and many helper-supplied fields. Every key comes from one of
 * two private string transforms, decode and decodeXor, and each transform runs under its own
 * shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    // Control-flow counters; their values only steer the opaque branches below.
    private static int flowCounter = 1;
    private static int flowSeed;
    /**
     * XORed into every char by decodeXor. The expression is a long, then it is cast to int and to
     * char, so only the low 16 bits of this key affect the output.
     */
    private static long xorKey = -4700895240244979809L;
    private static int cipherMask;
    private static char cipherCharMask;
    /**
     * decode XORs cipherKey, cipherMask and cipherCharMask into every output char, and only the
     * low 16 bits of the combined value survive the char cast.
     */
    private static long cipherKey = -805109156952028974L;
    /**
     * Kept for getContextInfo and for the helpers that take a Context. infoSource supplies the
     * user, advertising and tracking fields.
     */
    private Context context;
    private DeviceSettings infoSource;

    /**
     * Creates a DeviceContext from the context but keeps no reference to it, so any effect comes
     * from that constructor alone.
     */
    public DeviceInfoBuilder(Context context, DeviceSettings infoSource) {
        this.context = context;
        this.infoSource = infoSource;
        new DeviceContext(context);
    }

    /**
     * Returns a new object and leaves json untouched, because the input is copied through
     * JsonHelper.copyObject first. The flag value is written only inside the device-data block, so
     * it is dropped when includeDeviceData is false. extended is passed only to
     * ExtraInfoCollector.addOptionalInfo.
     */
    public JSONObject enrichJson(JSONObject json, boolean flag, boolean includeDeviceData, boolean extended) throws JSONException {
        JSONObject result = JsonHelper.copyObject(json == null ? new JSONObject() : json);
        // The user id is written on every call, even when includeDeviceData is false.
        result.put(decode(ViewConfiguration.getTapTimeout() >> 16, (char) (16455 - TextUtils.indexOf("", '0')),
                "", "", "").intern(),
                infoSource.getUserId());
        String appSetId = infoSource.getAppSetId();
        // TextUtils.isEmpty is true for both null and an empty string, so neither of them is
        // stored.
        if (!TextUtils.isEmpty(appSetId)) {
            result.put(decodeXor("", Drawable.resolveOpacity(0, 0) + 48527).intern(), appSetId);
            int step = flowSeed + 49;
            flowCounter = step % 128;
            int stepParity = step % 2;
        }
        if (includeDeviceData) {
            int step = flowCounter + 41;
            flowSeed = step % 128;
            int stepParity = step % 2;
            int trackingKeySeed = 1883934523 - TextUtils.indexOf("", '0', 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            result.put(decode(trackingKeySeed,
                    (char) (16254 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                    "", "", "").intern(),
                    infoSource.isTrackingEnabled());
            result.put(decode((ViewConfiguration.getLongPressTimeout() >> 16) - 1390334110,
                    (char) (54889 - TextUtils.getCapsMode("", 0, 0)), "", "",
                    "").intern(), infoSource.getDeviceIdType());
            result.put(decode(1434154981 - android.os.Process.getGidForName(""),
                    (char) (37014 - TextUtils.indexOf("", '0')), "", "",
                    "").intern(), infoSource.getAdvertisingId());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            result.put(decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                    (char) (22798 - (ViewConfiguration.getScrollBarSize() >> 8)), "",
                    "", "").intern(), infoSource.isLimitTracking());
            // Stores the raw UTC offset in hours as a double, which ignores daylight saving. For
            // example, 19800000 ms / 3.6E06 = 5.5.
            result.put(decode(KeyEvent.getDeadChar(0, 0), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31556),
                    "", "", "").intern(),
                    Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            result.put(decodeXor("",
                    25771 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
                    IronSourceAdQuality.getSDKVersion());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            result.put(decodeXor("", 8219 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                    .intern(), SessionInfo.getSessionId());
            result.put(decode(MotionEvent.axisFromString("") + 689074186,
                    (char) (40576 - View.combineMeasuredStates(0, 0)), "",
                    "", "").intern(), Build.MODEL);
            result.put(decodeXor("",
                    49009 - ExpandableListView.getPackedPositionType(0L)).intern(), Build.MANUFACTURER);
            // The value stored here is another decoded constant string, not a reading from the
            // device.
            result.put(decode(Color.green(0), (char) TextUtils.getOffsetAfter("", 0),
                    "", "",
                    "").intern(),
                    decodeXor("",
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 29851).intern());
            result.put(decode(View.MeasureSpec.makeMeasureSpec(0, 0) - 871274052,
                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 39125), "",
                    "", "").intern(), ExtraInfoCollector.getDefaultInfo());
            result.put(decode(ViewConfiguration.getLongPressTimeout() >> 16,
                    (char) (TextUtils.indexOf("", "", 0, 0) + 27832), "", "",
                    "").intern(), ExtraInfoCollector.getContextInfo(context));
            // From here on, helpers write straight into result. JSONObject.put replaces existing
            // values, so a key that matches one written above would overwrite it.
            SessionInfo.appendSessionInfo(context, result);
            ExtraInfoCollector.addAppInfo(context, result);
            ExtraInfoCollector.addOptionalInfo(context, result, extended);
            ExtraInfoCollector.addSystemInfo(result);
            ExtraInfoCollector.addBuildInfo(result);
            result.put(decode(Color.red(0), (char) ((android.os.Process.myPid() >> 22) + 51754),
                    "", "", "").intern(), flag);
            ExtraInfoCollector.addScreenInfo(context, result);
            ExtraInfoCollector.addNetworkInfo(context, result);
            ExtraInfoCollector.addRuntimeInfo(result);
            int endStep = flowSeed + 125;
            flowCounter = endStep % 128;
            int endParity = endStep % 2;
        }
        int step = flowSeed + 33;
        flowCounter = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Returns the same DeviceSettings reference that was passed to the constructor.
     */
    public final DeviceSettings getInfoSource() {
        int step = flowCounter + 123;
        flowSeed = step % 128;
        int stepParity = step % 2;
        DeviceSettings settings = infoSource;
        int endStep = flowCounter + 115;
        flowSeed = endStep % 128;
        int endParity = endStep % 2;
        return settings;
    }

    // Stream cipher over the data chars, seeded from two key strings.
    private static String decode(int seedOffset, char seedChar, String data, String keyChars, String seedChars) {
        char[] seed = seedChars != null ? seedChars.toCharArray() : null;
        char[] key = keyChars != null ? keyChars.toCharArray() : null;
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] state = key.clone();
            char[] carry = seed.clone();
            state[0] = (char) (seedChar ^ state[0]);
            carry[2] += (char) seedOffset;
            int length = input.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Indices wrap mod 4, so state and carry must each hold at least four chars.
                int carryIndex = (CipherState.index + 2) % 4;
                int targetIndex = (CipherState.index + 3) % 4;
                char next = CipherState.current = (char) ((state[CipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                state[targetIndex] = next;
                int position = CipherState.index;
                char inputChar = input[CipherState.index];
                // The output char is the new state word XOR the input char XOR the three fixed
                // masks, cut to 16 bits.
                output[position] = (char) (int) (state[targetIndex] ^ inputChar ^ cipherKey ^ cipherMask ^ cipherCharMask);
                CipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    // XORs each char with its index times the key and the fixed xorKey.
    private static String decodeXor(String data, int key) {
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                output[XorState.index] = (char) (int) (input[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                XorState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
