package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeTracker
{
    private static char cipherKey1 = '\udb05';
    private static char cipherKey2 = '\ufeb9';
    private static int stepIndex;
    private static char cipherKey3 = '\ufbb3';
    private static int stepCounter = 1;
    private static char labelKey = '\u455a';
    private static int labelOffset;
    private static char cipherKey4 = '\u5a0e';
    private static long labelSeed;
    private long accumulated;
    private long elapsedDelta;
    private long lastUpdate;
    private Boolean lastResult = null;
    private long startTime;
    private int expectedType;
    
    TimeTracker(final int type) {
        this.expectedType = type;
        ConfigManager.getInstance().addListener(new Listener() {
            @Override
            public final void onUpdate() throws UnsupportedEncodingException {
                int i1 = counterA + 37;
                counterB = i1 % 128;
                i1 = i1 % 2;
                Snapshot snapshot = ConfigManager.getInstance().getSnapshot();
                long current = snapshot.getCurrent();
                if ((current == 0 ? 68 : ',') != ',') {
                    int i3 = counterA + 71;
                    counterB = i3 % 128;
                    i3 = i3 % 2;
                    lastResult = Boolean.FALSE;
                    current = snapshot.getStart();
                    BridgeErrorLogger.logError(decodeText(126 - TextUtils.indexOf("", '0', 0, 0), null, null, "").intern(), decodeText(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null, "").intern(), null, false);
                    int i = counterB + 67;
                    counterA = i % 128;
                    i = i % 2;
                } else {
                    lastResult = Boolean.TRUE;
                }
                lastUpdate = snapshot.getLast();
                startTime = snapshot.getStart();
                elapsedDelta = current - lastUpdate;
                accumulated = current - startTime;
            }

            private static int counterA = 1;
            private static int counterB;
            private static int index = 191;
            private static boolean useText = true;
            private static boolean useBytes = true;
            private static char[] tableA = {};

            // Decodes an obfuscated string constant by reverse table lookup.
            private static String decodeText(int offset, int[] codes, String text, String raw) throws UnsupportedEncodingException {
                byte[] rawBytes = raw != null ? raw.getBytes("") : null;
                char[] textChars = text != null ? text.toCharArray() : null;
                String result;
                synchronized (TableDecoderState.lock) {
                    char[] table = tableA;
                    int base = index;
                    if (useBytes) {
                        char[] dst = new char[TableDecoderState.length = rawBytes.length];
                        TableDecoderState.position = 0;
                        while (TableDecoderState.position < TableDecoderState.length) {
                            dst[TableDecoderState.position] = (char) (table[rawBytes[TableDecoderState.length - 1 - TableDecoderState.position] + offset] - base);
                            TableDecoderState.position++;
                        }
                        return new String(dst);
                    }
                    if (useText) {
                        char[] dst = new char[TableDecoderState.length = textChars.length];
                        TableDecoderState.position = 0;
                        while (TableDecoderState.position < TableDecoderState.length) {
                            dst[TableDecoderState.position] = (char) (table[textChars[TableDecoderState.length - 1 - TableDecoderState.position] - offset] - base);
                            TableDecoderState.position++;
                        }
                        return new String(dst);
                    }
                    char[] dst = new char[TableDecoderState.length = codes.length];
                    TableDecoderState.position = 0;
                    while (TableDecoderState.position < TableDecoderState.length) {
                        dst[TableDecoderState.position] = (char) (table[codes[TableDecoderState.length - 1 - TableDecoderState.position] - offset] - base);
                        TableDecoderState.position++;
                    }
                    result = new String(dst);
                }
                return result;
            }
        });

    }

    final boolean tryPersist(final JSONObject jsonObject) {
        int i = stepIndex + 89;
        stepCounter = i % 128;
        i = i % 2;
        if (!hasRequiredKeys(jsonObject)) {
            int i2 = stepCounter + 111;
            stepIndex = i2 % 128;
            i2 = i2 % 2;
            if (lastResult != null) {
                try {
                    writeState(jsonObject);
                    return true;
                }
                catch (Exception ex) {
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    BridgeErrorLogger.logError(decodeLabel(TextUtils.getCapsMode("", 0, 0) - 1402867597, (char) (KeyEvent.getMaxKeyCode() >> 16), "", "", "\0\0\0\0").intern(), decodeLabel(-251651605 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), "", "", "\0\0\0\0").intern(), ex, false);
                }
            }
        }
        int j = stepIndex + 63;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            return false;
        }
        // Deliberately throws a NullPointerException.
        ((TimeTracker) null).superHashCode();
        return false;
    }

    private void writeState(final JSONObject jsonObject) {
        boolean useElapsed;
        long total;
        try {
            useElapsed = true;
            if (jsonObject.optInt(decodeKey("", TextUtils.indexOf("", '0', 0, 0) + 4).intern(), 1) != this.expectedType && !this.isStale(jsonObject)) {
                total = jsonObject.optLong(decodeKey("", Color.argb(0, 0, 0, 0) + 3).intern()) + this.accumulated;

                jsonObject.put(decodeKey("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3).intern(), this.accumulated);
                useElapsed = false;
            } else {
                total = jsonObject.optLong(decodeKey("", (ViewConfiguration.getTapTimeout() >> 16) + 2).intern())
                        + this.elapsedDelta;

                jsonObject.put(decodeLabel(Color.argb(0, 0, 0, 0) - 873782821, (char) (ExpandableListView.getPackedPositionType(0L) + 43842), "", "", "\0\0\0\0").intern(),
                        this.elapsedDelta);
                int i = stepIndex + 41;
                stepCounter = i % 128;
                i = i % 2;
            }
            jsonObject.put(JsonKeys.TIME, total);

            if (!lastResult) {
                jsonObject.put(decodeLabel(-1647858183 - TextUtils.indexOf("", "", 0), (char) (47228 - TextUtils.indexOf("", '0', 0)), "", "", "\0\0\0\0").intern(), false);

                int i = stepIndex + 111;
                stepCounter = i % 128;
                i = i % 2;
            }
        }
        catch (JSONException ex) {
            return;
        }
        this.writeTotals(jsonObject, useElapsed);
        this.writeDeltas(jsonObject, useElapsed);
    }
    
    private static boolean hasRequiredKeys(final JSONObject jsonObject) {
        if (!jsonObject.has(decodeLabel(View.resolveSize(0, 0) - 873782821, (char) (View.combineMeasuredStates(0, 0) + 43842), "", "", "\0\0\0\0").intern())) {
            int i = stepCounter + 73;
            stepIndex = i % 128;
            i = i % 2;
            if (!jsonObject.has(decodeKey("", 3 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                int i2 = stepCounter + 13;
                stepIndex = i2 % 128;
                i2 = i2 % 2;
                return false;
            }
        }
        return true;
    }
    
    private void writeTotals(final JSONObject jsonObject, final boolean useElapsed) {
        if (jsonObject.has(decodeLabel(-623493124 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34598), "", "", "\0\0\0\0").intern())) {
            int i = stepIndex + 105;
            stepCounter = i % 128;
            if (i % 2 == 0) {
                // Deliberately throws a NullPointerException.
                ((TimeTracker) null).superHashCode();
            }
            long n;
            if (!useElapsed) {
                n = jsonObject.optLong(decodeLabel(View.resolveSizeAndState(0, 0, 0) - 623493124, (char) (34598 - (ViewConfiguration.getPressedStateDuration() >> 16)), "", "", "\0\0\0\0").intern()) + accumulated;
            }
            else {
                int i1 = stepIndex + 105;
                stepCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    n = jsonObject.optLong(decodeKey("", 3 >>> (ViewConfiguration.getScrollBarFadeDuration() >>> 11)).intern()) - elapsedDelta;
                }
                else {
                    n = jsonObject.optLong(decodeKey("", 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) + elapsedDelta;
                }
            }
            try {
                jsonObject.put(decodeLabel((ViewConfiguration.getJumpTapTimeout() >> 16) - 623493124, (char) (34598 - Drawable.resolveOpacity(0, 0)), "", "", "\0\0\0\0").intern(), n);
            }
            catch (JSONException ex) {}
        }
    }

    private void writeDeltas(final JSONObject jsonObject, final boolean useElapsed) {
        try {
            JSONObject nested = jsonObject.optJSONObject(decodeLabel(android.os.Process.getGidForName("") - 1783041309, (char) KeyEvent.getDeadChar(0, 0), "", "", "\0\0\0\0").intern());
            if (nested != null) {
                Long value;
                if (!useElapsed) {
                    long stored = nested.optLong(decodeKey("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern());
                    if (stored <= 0L) {
                        value = null;
                    } else {
                        int i = stepIndex + 43;
                        stepCounter = i % 128;
                        i = i % 2;
                        value = stored + accumulated;
                    }
                } else {
                    int i = stepCounter + 17;
                    stepIndex = i % 128;
                    i = i % 2;
                    long stored = nested.optLong(decodeLabel(-917264173 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (MotionEvent.axisFromString("") + 7900), "", "", "\0\0\0\0").intern());
                    if (stored > 0L) {
                        value = stored + elapsedDelta;
                    } else {
                        value = null;
                    }
                    int i3 = stepIndex + 69;
                    stepCounter = i3 % 128;
                    i3 = i3 % 2;
                }
                if (value != null) {
                    nested.put(decodeKey("", -TextUtils.indexOf("", '0', 0)).intern(), value);
                    int i1 = stepCounter + 77;
                    stepIndex = i1 % 128;
                    i1 = i1 % 2;
                }
            }
        }
        catch (JSONException ex) {
            return;
        }
        int i = stepIndex + 37;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        // Deliberately throws a NullPointerException.
        ((TimeTracker) null).superHashCode();
    }

    private boolean isStale(final JSONObject jsonObject) {
        int i = stepIndex + 111;
        stepCounter = i % 128;
        i = i % 2;
        if (Math.abs(startTime - lastUpdate - (jsonObject.optLong(decodeKey("", (ViewConfiguration.getScrollBarSize() >> 8) + 3).intern()) - jsonObject.optLong(decodeKey("", 2 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()))) <= 10L) {
            return true;
        }
        int i2 = stepIndex + 23;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return false;
        }
        // Deliberately throws an ArithmeticException.
        int i3 = 32 / 0;
        return false;
    }

    // Decodes an obfuscated string constant.
    private static String decodeLabel(int i, char c, String mode, String text, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] textChars = text != null ? text.toCharArray() : null;
        char[] modeChars = mode != null ? mode.toCharArray() : null;
        String result;
        synchronized (SharedState2.lock) {
            char[] key2 = textChars.clone();
            char[] table = keyChars.clone();
            key2[0] = (char) (c ^ key2[0]);
            table[2] += (char) i;
            int length = modeChars.length;
            char[] dst = new char[length];
            SharedState2.index = 0;
            while (SharedState2.index < length) {
                int i1 = (SharedState2.index + 2) % 4;
                int i2 = (SharedState2.index + 3) % 4;
                char ch = SharedState2.current = (char) ((key2[SharedState2.index % 4] * 32718 + table[i1]) % 65535);
                table[i2] = (char) ((key2[i2] * 32718 + table[i1]) / 65535);
                key2[i2] = ch;
                dst[SharedState2.index] = (char) (key2[i2] ^ modeChars[SharedState2.index] ^ labelSeed ^ labelOffset ^ labelKey);
                SharedState2.index++;
            }
            result = new String(dst);
        }
        return result;
    }

    // Decodes an obfuscated string constant and keeps its first n characters.
    private static String decodeKey(final String text, final int n) {
        final char[] charArray = (text == null) ? null : text.toCharArray();
        synchronized (StringCipher.lock) {
            final char[] initialized = new char[charArray.length];
            StringCipher.index = 0;
            final char[] array = new char[2];
            int sum;
            while (StringCipher.index < charArray.length) {
                array[0] = charArray[StringCipher.index];
                array[1] = charArray[StringCipher.index + 1];
                sum = 58224;
                for (char i = '\0'; i < '\u0010'; ++i) {
                    array[1] -= (array[0] + sum ^ ((array[0] << '\u0004') + TimeTracker.cipherKey2 ^ (array[0] >>> 5) + TimeTracker.cipherKey1));
                    array[0] -= (array[1] + sum ^ ((array[1] << '\u0004') + TimeTracker.cipherKey4 ^ (array[1] >>> 5) + TimeTracker.cipherKey3));
                    sum -= 40503;
                }
                initialized[StringCipher.index] = array[0];
                initialized[StringCipher.index + 1] = array[1];
                StringCipher.index += 2;
            }
            return new String(initialized, 0, n);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
