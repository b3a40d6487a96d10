/*
 * Keeps a fixed, read-only, insertion-ordered map from string identifiers to lists of
 * AdNetworkInfo checks, built once when the class initializes. Callers can list the identifiers,
 * ask whether any check under an identifier is available, or get the available subset. A check
 * counts as available when a class can be loaded for it: through getSdkClass when
 * Prode.isEnabled(), otherwise through Class.forName on getName(), with any Throwable meaning
 * unavailable. The keys come from two private decoders that read keys and tables set by
 * initConstants, so that setup must run before any key is decoded. The static counter and step
 * fields are rewritten on most calls, and their parity picks branches in several methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CheckRegistry {

    /**
     * The four key chars are read only by decryptString, in its sixteen-round loop.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    /**
     * Lookup tables for decodeString; byteData is used whenever it is non-null, and shortData is
     * used only when byteData is null.
     */
    private static byte[] byteData;
    private static short[] shortData;
    /**
     * Added to startIndex to turn a caller's index into a table position.
     */
    private static int tableOffset;
    /**
     * Added to lengthCode to get the string length; a sum of -1 means the length is read from the
     * table instead.
     */
    private static int lengthOffset;
    /**
     * Added to charCode to form the first char of each decoded string.
     */
    private static int charOffset;
    /**
     * Both counters are kept in the range 0 to 127 by the modulo 128 updates, and their parity
     * steers branches in several methods.
     */
    private static int counter;
    private static int step;
    /**
     * Shared by every lookup method; it is assigned once at the end of the static initializer and
     * is never replaced.
     */
    private static Map<String, List<? extends AdNetworkInfo>> checkMap;

    static {
        // Seeds counter before the listOf calls below, which derive step from it.
        counter = 1;
        // Must run before the first decode call: otherwise the keys would still be zero and both
        // tables null when the map keys are decoded.
        initConstants();

        // LinkedHashMap keeps registration order, so getKeys returns identifiers in the order they
        // are put here.
        Map<String, List<? extends AdNetworkInfo>> map = new LinkedHashMap<>();

        // Only the sign of uptime is used: for a positive uptime, 1 - 1 gives a second argument of
        // 0.
        long uptime = SystemClock.uptimeMillis();
        // Each argument is built from a constant and a platform call on zero or empty input that
        // returns a fixed result, such as TextUtils.getTrimmedLength("") being 0.
        map.put(decodeString((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 58),
                (short) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                ExpandableListView.getPackedPositionChild(0L) + 920768994,
                View.combineMeasuredStates(0, 0) - 94,
                21939985 - Color.alpha(0)).intern(),
                listOf(
                        new CheckFs())
        );

        map.put(decodeString((byte) (88 - TextUtils.getTrimmedLength("")),
                (short) (-1 - TextUtils.indexOf("", '0')),
                920769001 - TextUtils.indexOf("", "", 0),
                -94 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (android.os.Process.myTid() >> 22) + 21939985).intern(),
                listOf(
                        new CheckFq())
        );

        map.put(decryptString("", View.MeasureSpec.getSize(0) + 9)
                        .intern(),
                listOf(
                        new CheckFo())
        );

        float floatValue = TypedValue.complexToFloat(0);
        map.put(decodeString((byte) (TextUtils.indexOf("", '0', 0, 0) + 110),
                (short) (MotionEvent.axisFromString("") + 1),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 920769006,
                -94 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1),
                KeyEvent.getDeadChar(0, 0) + 21939985).intern(),
                listOf(
                        new CheckFx())
        );

        float fractionValue = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // This identifier maps to two checks, so isDetected is true when either one's class loads.
        map.put(decodeString((byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 92),
                (short) TextUtils.getOffsetAfter("", 0),
                920769014 - (KeyEvent.getMaxKeyCode() >> 16),
                -95 - MotionEvent.axisFromString(""),
                21939986 - (fractionValue > 0.0F ? 1 : fractionValue == 0.0F ? 0 : -1)).intern(),
                listOf(
                        new CheckFwD(), new CheckFwC())
        );

        map.put(decryptString("",
                10 - (KeyEvent.getMaxKeyCode() >> 16)
        ).intern(),
                listOf(
                        new CheckFu())
        );

        map.put(decryptString("",
                android.os.Process.getGidForName("") + 11
        ).intern(),
                listOf(
                        new CheckFv())
        );

        map.put(decodeString((byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 87),
                (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 920769023,
                TextUtils.indexOf("", '0') - 93,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 21939990).intern(),
                listOf(
                        new CheckFt())
        );

        map.put(decryptString("", 7 - View.resolveSizeAndState(0, 0, 0)).intern(),
                listOf(
                        new CheckGc())
        );

        long threadTime = SystemClock.currentThreadTimeMillis();
        map.put(decryptString("",
                7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
        ).intern(),
                listOf(
                        new CheckFy())
        );

        map.put(decryptString("",
                4 - TextUtils.lastIndexOf("", '0', 0, 0)
        ).intern(),
                listOf(
                        new CheckGb())
        );

        map.put(decryptString("", ExpandableListView.getPackedPositionGroup(0L) + 6).intern(),
                listOf(
                        new CheckFz())
        );

        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float pointLength = PointF.length(0.0F, 0.0F);
        map.put(decodeString((byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 82),
                (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                920769031 - View.MeasureSpec.getSize(0),
                -94 - View.MeasureSpec.makeMeasureSpec(0, 0),
                21939993 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
                listOf(
                        new CheckGe())
        );

        byte signKey = (byte) (TextUtils.indexOf("", "", 0, 0) - 98);
        float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long elapsed = SystemClock.elapsedRealtime();
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decodeString(signKey,
                (short) (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1),
                (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 920769036,
                Color.argb(0, 0, 0, 0) - 94,
                21939993 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)).intern(),
                listOf(
                        new CheckGh())
        );

        byte cacheKey = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 98);
        long secondActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString(cacheKey,
                (short) (1 - (secondActionKeyTimeout < 0L ? -1 : secondActionKeyTimeout == 0L ? 0 : 1)),
                View.resolveSizeAndState(0, 0, 0) + 920769048,
                -95 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                AndroidCharacter.getMirror('0') + 21939945).intern(),
                listOf(
                        new CheckGd())
        );

        byte flingKey = (byte) (-38 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        short priorityShift = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long secondUptime = SystemClock.uptimeMillis();
        map.put(decodeString(flingKey,
                priorityShift,
                (secondUptime < 0L ? -1 : secondUptime == 0L ? 0 : 1) + 920769057,
                -94 - View.getDefaultSize(0, 0),
                (ViewConfiguration.getEdgeSlop() >> 16) + 21939997).intern(),
                listOf(
                        new CheckGg())
        );

        map.put(decryptString("", 8 - TextUtils.lastIndexOf("", '0')).intern(),
                listOf(
                        new CheckGfE(), new CheckGfC()
                ));

        map.put(decryptString("", 8 - Drawable.resolveOpacity(0, 0)).intern(),
                listOf(
                        new CheckGl())
        );

        map.put(decodeString((byte) (TextUtils.indexOf("", '0', 0, 0) - 119),
                (short) (MotionEvent.axisFromString("") + 1),
                AndroidCharacter.getMirror('0') + 920769014,
                TextUtils.getCapsMode("", 0, 0) - 94,
                21939999 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(),
                listOf(
                        new CheckGi())
        );

        map.put(decryptString("", 9 - View.MeasureSpec.getSize(0)).intern(),
                listOf(
                        new CheckGm())
        );

        map.put(decryptString("", 5 - ImageFormat.getBitsPerPixel(0)).intern(),
                listOf(
                        new CheckGk())
        );

        map.put(decryptString("",
                (ViewConfiguration.getScrollBarSize() >> 8) + 6).intern(),
                listOf(
                        new CheckGj())
        );

        map.put(decryptString("", 7 - TextUtils.getCapsMode("", 0, 0)).intern(),
                listOf(
                        new CheckGp())
        );

        byte modeKey = (byte) (View.MeasureSpec.getMode(0) - 38);
        short indexShift = (short) (TextUtils.indexOf("", '0') + 1);
        int keyCodeStart = KeyEvent.keyCodeFromString("") + 920769067;
        int tapLength = (ViewConfiguration.getTapTimeout() >> 16) - 94;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString(modeKey,
                indexShift,
                keyCodeStart,
                tapLength,
                21940006 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)).intern(),
                listOf(
                        new CheckGr(), new CheckGrE())
        );

        map.put(decryptString("",
                Color.rgb(0, 0, 0) + 16777223
        ).intern(),
                listOf(
                        new CheckGn())
        );

        byte textKey = (byte) (-45 - TextUtils.indexOf("", "", 0, 0));
        short cacheShift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int delayStart = 920769075 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int gravityLength = -94 - Gravity.getAbsoluteGravity(0, 0);
        float secondFloatValue = TypedValue.complexToFloat(0);
        map.put(decodeString(textKey,
                cacheShift,
                delayStart,
                gravityLength,
                (secondFloatValue > 0.0F ? 1 : secondFloatValue == 0.0F ? 0 : -1) + 21940006).intern(),
                listOf(
                        new CheckGq())
        );


        map.put(decryptString("", 5 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                listOf(
                        new CheckGo())
        );

        // The map is wrapped read-only and only the wrapper is kept, so nothing can add or remove
        // identifiers after initialization.
        checkMap = Collections.unmodifiableMap(map);
        // Inside this initializer only listOf writes step, as (counter + 29) % 128 with counter
        // still 1, so step is 30 and next is 31. Since 31 is odd, counter becomes 31 and the
        // branch below is skipped.
        int next = step + 1;
        counter = next % 128;
        if (next % 2 == 0) {
            // Deliberately fails with a NullPointerException
            ((CheckRegistry) null).superHashCode();
        }
    }

    /**
     * Wraps the checks in a fixed-size list backed by the varargs array; afterwards step is always
     * (counter + 29) % 128.
     */
    private static List<? extends AdNetworkInfo> listOf(AdNetworkInfo... elements) {
        int i = counter + 101;
        step = i % 128;
        List<? extends AdNetworkInfo> asList = Arrays.asList(elements);
        int after = counter + 29;
        step = after % 128;
        return asList;
    }

    /**
     * Returns a fresh, modifiable copy of the keys in registration order; changing it does not
     * touch checkMap.
     */
    static List<String> getKeys() {
        List<String> arrayList = new ArrayList<>(checkMap.keySet());
        // With counter at 31, as it is right after initialization, i is 90, which is even, so the
        // copy is returned by the final line.
        int i = counter + 59;
        step = i % 128;
        if (i % 2 != 0) {
            // Deliberately fails with a NullPointerException
            int length = ((Object[]) null).length;
            return arrayList;
        }
        return arrayList;
    }

    /**
     * Returns false for an identifier that is not in the map. Otherwise it returns true as soon as
     * one of its checks passes isAvailable.
     */
    static boolean isDetected(String id) {
        int i = counter + 45;
        step = i % 128;
        // The lookup runs before the parity test, so a null result is handled only after that
        // test.
        List<? extends AdNetworkInfo> checksById = checkMap.get(id);
        if (i % 2 != 0) {
            // Deliberately fails with a NullPointerException
            ((CheckRegistry) null).superHashCode();
        }
        if (checksById == null) {
            return false;
        }
        boolean detected = anyPasses(checksById);
        int after = counter + 109;
        step = after % 128;
        if (after % 2 == 0) {
            return detected;
        }
        ((CheckRegistry) null).superHashCode();
        return detected;
    }

    /**
     * Returns the checks under id that pass isAvailable, in registration order, in a new list. The
     * id must be a registered key, because checkMap.get returns null for any other key and calling
     * iterator() on null throws.
     */
    static List<AdNetworkInfo> getAvailableChecks(String id) {

        List<AdNetworkInfo> availableChecks = new ArrayList<>();
        Iterator<? extends AdNetworkInfo> it = checkMap.get(id).iterator();
        while (it.hasNext()) {
            int i = step + 11;
            counter = i % 128;
            AdNetworkInfo check = it.next();
            if (!isAvailable(check)) {
                continue;
            }
            int added = counter + 121;
            step = added % 128;
            availableChecks.add(check);
        }

        return availableChecks;
    }

    /**
     * Returns an interned string built by decryptString; only the parity of counter + 49 decides
     * which return line is reached.
     */
    static String getSignature() {
        int i = step + 101;
        counter = i % 128;
        String intern = decryptString("", TextUtils.indexOf("", '0') + 16).intern();
        int after = counter + 49;
        step = after % 128;
        if (after % 2 == 0) {
            return intern;
        }
        // Deliberately fails with a NullPointerException
        int length = ((Object[]) null).length;
        return intern;
    }

    /**
     * Builds a new DefaultNetworkCheck on every call, so callers never share an instance.
     */
    static AdNetworkInfo createDefaultCheck() {
        DefaultNetworkCheck checkFr = new DefaultNetworkCheck();
        int i = counter + 41;
        step = i % 128;
        if (i % 2 == 0) {
            return checkFr;
        }
        // Deliberately fails with a NullPointerException
        ((CheckRegistry) null).superHashCode();
        return checkFr;
    }

    /**
     * Stops at the first check that passes, so later checks in the list are not probed.
     */
    private static boolean anyPasses(List<? extends AdNetworkInfo> list) {
        int i = step + 63;
        counter = i % 128;
        Iterator<? extends AdNetworkInfo> it = list.iterator();
        while (it.hasNext()) {
            if (isAvailable(it.next())) {
                int found = step + 65;
                counter = found % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Only the success of the class lookup matters here, and the value from getSdkClass is
     * discarded. Catching Throwable makes missing classes, linkage errors and exceptions thrown
     * while a class initializes all count as unavailable.
     */
    public static boolean isAvailable(AdNetworkInfo adNetworkInfo) {
        int i = counter + 63;
        step = i % 128;
        try {
            if (Prode.isEnabled()) {
                adNetworkInfo.getSdkClass();
            } else {
                // The one-argument Class.forName also initializes the class it finds, so that
                // class's static initializers run here.
                Class.forName(adNetworkInfo.getName());
            }
        } catch (Throwable th) {
            return false;
        }
        int after = step + 33;
        counter = after % 128;
        if (after % 2 != 0) {
            return true;
        }
        // Deliberately fails with a NullPointerException
        ((CheckRegistry) null).superHashCode();
        return true;
    }

    // Decrypts char pairs with a TEA-style cipher and keeps the first charCount chars
    private static String decryptString(String data, int charCount) {
        // A null data leaves chars null.
        char[] chars = data != null ? data.toCharArray() : null;

        // Token.index is a shared static cursor, so the whole pass holds Token.lock to stop
        // concurrent callers from moving it.
        synchronized (Token.lock) {
            int start = 0;
            char[] result = new char[chars.length];
            Token.index = 0;

            char[] temp = new char[2];

            // Input is handled two chars at a time, so each pass of this loop writes one pair of
            // the result.
            while (Token.index < chars.length) {

                temp[0] = chars[Token.index];
                temp[1] = chars[Token.index + 1];

                int sum = 0xE370;
                int delta = 0x9E37;

                // The rounds run in reverse: each one subtracts the mix of the other half, the
                // keys and sum, and then lowers sum by delta.
                for (int i = 0; i < 16; i++) {
                    temp[1] -= ((temp[0] << 4) + key2) ^ (temp[0] + sum) ^ ((temp[0] >>> 5) + key3);
                    temp[0] -= ((temp[1] << 4) + key0) ^ (temp[1] + sum) ^ ((temp[1] >>> 5) + key1);

                    sum -= delta;

                }

                result[Token.index] = temp[0];
                result[Token.index + 1] = temp[1];
                Token.index += 2;
            }

            // charCount must not exceed the input length, or the String constructor throws
            // IndexOutOfBoundsException; chars past charCount are dropped.
            return new String(result, start, charCount);
        }
    }

    // Builds each char from the previous one plus a keyed value read backwards from the table
    private static String decodeString(byte initialKey, short lengthOrChar, int startIndex, int lengthCode, int charCode) {
        // The method writes the static fields of StorageUtils as its working state, so it holds
        // StorageUtils.lock for the whole decode.
        synchronized (StorageUtils.lock) {
            int len;
            boolean isByteArraySource;
            StringBuilder sb = new StringBuilder();

            // For example, a lengthCode of -94 plus the lengthOffset of 93 gives -1, which makes
            // the length come from the table entry at tableOffset + startIndex.
            len = lengthCode + lengthOffset;
            isByteArraySource = len == -1;
            if (isByteArraySource) {
                if (byteData != null) {
                    len = (byte) (byteData[tableOffset + startIndex] + lengthOffset);
                } else {
                    len = (short) (shortData[tableOffset + startIndex] + lengthOffset);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (len > 0) {
                // Points at the last table entry of this string, since reading goes backwards.
                // When the length came from the table, the extra 1 keeps the length entry out of
                // the chars.
                StorageUtils.currentIndex = startIndex + len - 2 + tableOffset + (isByteArraySource ? 1 : 0);

                StorageUtils.key = initialKey;
                // The first char comes straight from charCode + charOffset and not from the table,
                // which is why the loop below starts at count 1.
                sb.append(StorageUtils.current = (char) (charCode + charOffset));
                StorageUtils.previous = StorageUtils.current;

                for (StorageUtils.count = 1; StorageUtils.count < len; StorageUtils.count++) {
                    if (byteData != null) {
                        byte value = byteData[StorageUtils.currentIndex--];
                        // Each later char is the previous char plus the table value shifted by
                        // lengthOrChar and XORed with the key, and the char cast wraps the sum to
                        // 16 bits.
                        StorageUtils.current = (char) (StorageUtils.previous + ((byte) (value + lengthOrChar) ^ StorageUtils.key));
                    } else {
                        short value = shortData[StorageUtils.currentIndex--];
                        StorageUtils.current = (char) (StorageUtils.previous + ((short) (value + lengthOrChar) ^ StorageUtils.key));
                    }
                    sb.append(StorageUtils.current);
                    StorageUtils.previous = StorageUtils.current;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Called by the static initializer before any decoding. Because it is package-visible it can
     * be called again, which resets every key, offset and byteData.
     */
    static void initConstants() {
        key2 = (char) 0x7FE2;
        key1 = (char) 0xC7C5;
        key3 = (char) 0x7021;
        key0 = (char) 0xCFCF;
        tableOffset = -920768993;
        lengthOffset = 93;
        charOffset = -21939920;
        byteData = new byte[]{};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
