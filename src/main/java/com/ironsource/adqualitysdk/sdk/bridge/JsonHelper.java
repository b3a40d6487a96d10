/*
 * Helpers over org.json values: deep copies, key-by-key merges, conversions of arrays and objects
 * into lists and maps, recursive truncation of long strings, and a four-entry metrics object. The
 * truncation methods call each other down through nested objects and arrays and edit them in
 * place. The metrics keys, log tags and truncation suffix are built at run time by decodeString,
 * which works on shared static state under CipherState.lock. The static flowCounter and flowMirror
 * fields are updated on most calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    // Counters that drive the guarded trap branches below.
    private static int flowCounter = 1;
    /**
     * Updated together with flowCounter; each update keeps the value below 128.
     */
    private static int flowMirror;
    // Offset subtracted from every decoded character.
    private static int charOffset = 22;

    /**
     * Maps one array slot to a value; mapToList leaves the slot out when this returns null.
     */
    public interface ItemExtractor<T> {
        T extract(JSONArray array, int index);
    }

    /**
     * Maps one key to a value for toMap; a null result is still stored under its key.
     */
    public interface ValueExtractor<T> {
        T extract(JSONObject json, String key);
    }

    /**
     * Keeps the internal marker key; the overload called with true removes it from the copy.
     */
    public static JSONObject copyObject(JSONObject json) {
        int step = flowCounter + 19;
        flowMirror = step % 128;
        JSONObject copy = copyObject(json, false);
        int returnStep = flowCounter + 1;
        flowMirror = returnStep % 128;
        if (returnStep % 2 != 0) {
            int trap = 5 / 0;
        }
        return copy;
    }

    public static JSONObject copyObject(JSONObject json, boolean stripMarker) {
        int step = flowCounter + 79;
        flowMirror = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (json == null) {
            return new JSONObject();
        }
        JSONObject dup;
        try {
            // Serializing and reparsing builds new objects, so later changes to nested objects of
            // the copy leave the source untouched.
            dup = new JSONObject(json.toString());
        } catch (JSONException e) {
            // Text that cannot be reparsed yields an empty object instead of an exception, the
            // same result as null input.
            return new JSONObject();
        }
        if (stripMarker) {
            int stripStep = flowMirror + 125;
            flowCounter = stripStep % 128;
            // Only the copy loses the marker; the source keeps it.
            dup.remove(JsonKeys.INTERNAL_KEY);
        }
        int returnStep = flowCounter + 31;
        flowMirror = returnStep % 128;
        if (returnStep % 2 != 0) {
            ((JsonHelper) null).superHashCode();
        }
        return dup;
    }

    /**
     * Same as merge with stripMarker false, since both branches make the same call.
     */
    public static void merge(JSONObject target, JSONObject from) {
        int step = flowMirror + 55;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            merge(target, from, false);
        } else {
            merge(target, from, false);
        }
    }

    /**
     * Copies every key of from into target and replaces any value target already has under the
     * same key; a null target or a null source makes the call do nothing.
     */
    public static void merge(JSONObject target, JSONObject from, boolean stripMarker) {
        if (!(target == null || from == null)) {
            Iterator<String> it = from.keys();
            int step = flowCounter + 49;
            flowMirror = step % 128;
            while (it.hasNext()) {
                int keyStep = flowCounter + 99;
                flowMirror = keyStep % 128;
                String key = it.next();
                try {
                    target.put(key, from.opt(key));
                } catch (JSONException e) {
                    // Keys that cannot be stored are skipped.
                    continue;
                }
                if (keyStep % 2 != 0) {
                    int trap = 51 / 0;
                }
            }
            if (stripMarker) {
                int stripStep = flowCounter + 75;
                flowMirror = stripStep % 128;
                // The marker is removed after all keys are copied, so it leaves target even when
                // target had it before the merge.
                target.remove(JsonKeys.INTERNAL_KEY);
                if (stripStep % 2 != 0) {
                    ((JsonHelper) null).superHashCode();
                }
            }
        }
    }

    /**
     * A null array gives null, not an empty list; otherwise the items are taken as toList returns
     * them.
     */
    public static List<String> toStringList(JSONArray jsonArr) {
        int step = flowCounter + 31;
        flowMirror = step % 128;
        if (jsonArr == null) {
            int nullStep = flowCounter + 71;
            flowMirror = nullStep % 128;
            if (nullStep % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
        return toList(jsonArr);
    }

    /**
     * Each item comes from opt by index, and the cast to T is unchecked, so the caller's element
     * type is not checked here.
     */
    public static <T> List<T> toList(final JSONArray jsonArr) {
        List<T> extractAll = mapToList(jsonArr, new ItemExtractor<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public final T extract(JSONArray json, int index) {
                return (T) json.opt(index);
            }
        });
        int step = flowCounter + 27;
        flowMirror = step % 128;
        return extractAll;
    }

    /**
     * A null array gives null. Slots the extractor maps to null are dropped, so the list can be
     * shorter than the array and its indexes need not match: if the extractor gives a, null, b for
     * three slots, the list is [a, b].
     */
    public static <T> List<T> mapToList(JSONArray jsonArr, ItemExtractor<T> extractor) {
        int step = flowMirror + 39;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            ((JsonHelper) null).superHashCode();
        }
        if (jsonArr == null) {
            int nullStep = flowMirror + 35;
            flowCounter = nullStep % 128;
            if (nullStep % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
        List<T> result = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); i++) {
            T item = extractor.extract(jsonArr, i);
            if (item != null) {
                result.add(item);
            }
            int itemStep = flowCounter + 13;
            flowMirror = itemStep % 128;
        }
        return result;
    }

    /**
     * json must not be null. A missing key or a value that is not an array returns defValue, while
     * an empty array still becomes an empty list.
     */
    public static List<String> getStringList(JSONObject json, String key, List<String> defValue) {
        int step = flowCounter + 5;
        flowMirror = step % 128;
        JSONArray jsonArr = json.optJSONArray(key);
        if (step % 2 != 0) {
            ((JsonHelper) null).superHashCode();
        }
        if (jsonArr == null) {
            int defaultStep = flowMirror + 109;
            flowCounter = defaultStep % 128;
            return defValue;
        }
        List<String> asList = toStringList(jsonArr);
        int listStep = flowCounter + 13;
        flowMirror = listStep % 128;
        return asList;
    }

    /**
     * Used for nested objects, so skipKeys apply only at the top level.
     */
    private static void truncateStrings(JSONObject json, int maxlen) {
        int step = flowMirror + 99;
        flowCounter = step % 128;
        truncateStrings(json, maxlen, null);
        int doneStep = flowCounter + 21;
        flowMirror = doneStep % 128;
    }

    /**
     * Walks the top-level keys and truncates each value not named in skipKeys; nested objects and
     * arrays are handled in place by recursion. A JSONException stops the walk and is logged, so
     * keys after the failing one keep their full length. Example: with maxlen 3 and no skip keys,
     * {"a":"hello","b":{"c":"world"}} gets "hel" and "wor", each followed by the decoded suffix.
     */
    public static void truncateStrings(JSONObject json, int maxlen, List<String> skipKeys) {
        int step = flowMirror + 99;
        flowCounter = step % 128;
        try {
            JSONArray names = json.names();
            if (names != null) {
                int namesStep = flowMirror + 125;
                flowCounter = namesStep % 128;
                for (int index = 0; index < names.length(); index++) {
                    int keyStep = flowCounter + 17;
                    flowMirror = keyStep % 128;
                    String key = names.optString(index);
                    // A skipped key protects its whole value, including any strings nested under
                    // it.
                    if (skipKeys == null || !skipKeys.contains(key)) {
                        truncateField(json, key, maxlen);
                    }
                }
            }
        } catch (JSONException e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            String tag = decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3,
                    KeyEvent.normalizeMetaState(0) + 9, "",
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 115, true).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int rotation = 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int length = Color.red(0) + 21;
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLogger.logErrorWithCause(tag, decodeString(rotation, length,
                    "",
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 120, false).intern(), e);
        }
    }

    private static void truncateField(JSONObject json, String key, int maxlen) throws JSONException {
        int step = flowMirror + 39;
        flowCounter = step % 128;
        // truncateValue returns null for nested objects and arrays, which it has already edited in
        // place, and for numbers, booleans and other values, so only strings are written back.
        String value = truncateValue(json.opt(key), maxlen);
        if (step % 2 == 0) {
            ((JsonHelper) null).superHashCode();
        }
        if (value == null) {
            int nullStep = flowMirror + 39;
            flowCounter = nullStep % 128;
            return;
        }
        int putStep = flowCounter + 23;
        flowMirror = putStep % 128;
        if (putStep % 2 != 0) {
            int trap = 66 / 0;
        }
        json.put(key, value);
        int doneStep = flowMirror + 39;
        flowCounter = doneStep % 128;
    }

    /**
     * Truncates each element in index order; the array keeps its length.
     */
    private static void truncateArray(JSONArray array, int maxlen) throws JSONException {
        int step = flowMirror + 107;
        flowCounter = step % 128;
        int loopStep = flowCounter + 95;
        flowMirror = loopStep % 128;
        for (int i = 0; i < array.length(); i++) {
            truncateArrayItem(array, i, maxlen);
        }
    }

    private static void truncateArrayItem(JSONArray array, int idx, int maxlen) throws JSONException {
        int step = flowCounter + 93;
        flowMirror = step % 128;
        String value = truncateValue(array.opt(idx), maxlen);
        if (step % 2 != 0) {
            int trap = 88 / 0;
        }
        if (value == null) {
            return;
        }
        int putStep = flowCounter + 7;
        flowMirror = putStep % 128;
        array.put(idx, value);
        int doneStep = flowCounter + 85;
        flowMirror = doneStep % 128;
    }

    /**
     * A string longer than maxlen becomes its first maxlen chars plus a suffix from decodeString,
     * so the result is longer than maxlen by the suffix's length; shorter or equal strings come
     * back unchanged and are written back as they were. Example: maxlen 4 turns "abcdefg" into
     * "abcd" plus the suffix, while "abcd" stays as it is.
     */
    private static String truncateValue(Object value, int maxlen) throws JSONException {
        if (value instanceof JSONObject) {
            int step = flowCounter + 61;
            flowMirror = step % 128;
            truncateStrings((JSONObject) value, maxlen);
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, maxlen);
            int step = flowMirror + 9;
            flowCounter = step % 128;
        } else if (value instanceof String) {
            String str = (String) value;
            if (str.length() > maxlen) {
                return new StringBuilder().append(str.substring(0, maxlen))
                        .append(decodeString(ExpandableListView.getPackedPositionType(0L) + 12,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14,
                        "",
                        View.MeasureSpec.getMode(0) + 106, true).intern()).toString();
            }
            int step = flowCounter + 107;
            flowMirror = step % 128;
            return str;
        }
        return null;
    }

    /**
     * optString with a null default gives null for a missing key and the text form of any other
     * value, so numbers and nested objects also end up as strings.
     */
    public static Map<String, String> toStringMap(JSONObject obj) {
        Map<String, String> map = toMap(obj, new ValueExtractor<String>() {
            @Override
            public final String extract(JSONObject json, String key) {
                return json.optString(key, null);
            }
        });
        int step = flowCounter + 123;
        flowMirror = step % 128;
        return map;
    }

    /**
     * A null object gives null. The map is a HashMap, so it keeps no key order, and it holds one
     * entry per key even when the extracted value is null.
     */
    public static <T> Map<String, T> toMap(JSONObject json, ValueExtractor<T> extractor) {
        int step = flowCounter + 111;
        flowMirror = step % 128;
        if (json == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        int keysStep = flowCounter + 19;
        flowMirror = keysStep % 128;
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, extractor.extract(json, key));
        }
        return map;
    }

    /**
     * Builds four entries whose keys come from decodeString. A firstTime of -1 or below means no
     * valid time and sets all four to -1 whatever the other arguments are; otherwise they hold
     * firstValue, secondValue, firstTime and secondTime in that order. Example: buildMetrics(3, 5,
     * -1, 900) gives four -1 values. A JSONException is logged, and the entries put so far are
     * returned.
     */
    public static JSONObject buildMetrics(int firstValue, int secondValue, long firstTime, long secondTime) {
        JSONObject metrics = new JSONObject();
        try {
            if (firstTime <= -1L) {
                // No valid time: every entry is -1.
                metrics.put(decodeString(1 - KeyEvent.keyCodeFromString(""), 1 - Color.green(0), "",
                        TextUtils.indexOf("", "", 0, 0) + 142, true).intern(), -1);
                metrics.put(decodeString(Color.argb(0, 0, 0, 0) + 1, 1 - KeyEvent.keyCodeFromString(""), "",
                        143 - (ViewConfiguration.getDoubleTapTimeout() >> 16), true).intern(), -1);
                int thirdRotation = -MotionEvent.axisFromString("");
                int thirdLength = -(byte) KeyEvent.getModifierMetaStateMask();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                metrics.put(decodeString(thirdRotation, thirdLength, "",
                        139 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), true)
                        .intern(), -1);
                int fourthRotation = TextUtils.getTrimmedLength("") + 1;
                int fourthLength = TextUtils.getCapsMode("", 0, 0) + 1;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                metrics.put(decodeString(fourthRotation, fourthLength, "",
                        140 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), true).intern(),
                        -1);
            } else {
                int step = flowCounter + 51;
                flowMirror = step % 128;
                metrics.put(decodeString(1 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        1 - KeyEvent.normalizeMetaState(0), "", MotionEvent.axisFromString("") + 143, true)
                        .intern(), firstValue);
                int secondRotation = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float complexToFloat = TypedValue.complexToFloat(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                metrics.put(decodeString(secondRotation,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1, "",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 142, true).intern(),
                        secondValue);
                int thirdRotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                int thirdLength = View.combineMeasuredStates(0, 0) + 1;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                metrics.put(decodeString(thirdRotation, thirdLength, "",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 137, true)
                        .intern(), firstTime);
                int fourthRotation = -TextUtils.lastIndexOf("", '0');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                metrics.put(decodeString(fourthRotation,
                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, "",
                        TextUtils.indexOf("", "") + 139, true).intern(), secondTime);
            }
        } catch (JSONException e) {
            String tag = decodeString(TextUtils.indexOf("", "", 0, 0) + 3, (android.os.Process.myPid() >> 22) + 9,
                    "", 114 - MotionEvent.axisFromString(""), true)
                    .intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLogger.logErrorWithCause(tag, decodeString(2 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29,
                    "",
                    View.MeasureSpec.getSize(0) + 120, true).intern(), e);
        }
        int returnStep = flowCounter + 1;
        flowMirror = returnStep % 128;
        if (returnStep % 2 != 0) {
            ((JsonHelper) null).superHashCode();
        }
        return metrics;
    }

    /**
     * Turns the first length chars of source into a new string in three steps: each char is raised
     * by shift and lowered by charOffset; a positive rotation then moves the first rotation chars
     * to the end; and reverse flips the whole result. Example: with length 4 and rotation 1,
     * shifted chars a b c d become b c d a, and reversing gives a d c b. source must hold at least
     * length chars, and rotation must not exceed length.
     */
    private static String decodeString(int rotation, int length, String source, int shift, boolean reverse) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // The index, current char and rotation are static fields of CipherState, so the lock keeps
        // concurrent calls from overwriting each other's progress.
        synchronized (CipherState.lock) {
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = chars[CipherState.index];
                decoded[CipherState.index] = (char) (CipherState.current + shift);
                decoded[CipherState.index] -= charOffset;
                CipherState.index++;
            }
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // The first rotation chars of the copy go to the tail, and the next line moves the
                // rest to the front.
                System.arraycopy(copy, 0, decoded, length - CipherState.rotation, CipherState.rotation);
                System.arraycopy(copy, CipherState.rotation, decoded, 0, length - CipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = decoded[length - CipherState.index - 1];
                    CipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
