/*
 * Provides regex helpers over plain strings: pattern lists in a JSONArray are tried in order and
 * their matches gathered, or the first match is returned, and version strings are compared segment
 * by segment. Every pattern and separator literal is produced at runtime by decode, which reads an
 * encoded input in reverse through a shared lookup table under a lock. The matching methods all go
 * through findMatches, whose explicit flag chooses between collecting every match and stopping at
 * the first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class TextMatcher {
    /**
     * Choose the input path in decode: bytes are read first while decodeFromBytes is set, then
     * chars while decodeFromChars is set, and the int codes only when both are off.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every looked-up table entry in decode.
     */
    private static int decodeShift = 66;
    private static char[] decodeTable = {};

    /**
     * Compares two version strings.
     */
    public static int compareVersions(String strA, String strB) {
        // Both strings are first stripped of the characters matched by one decoded pattern and
        // then split on a decoded separator, so the arrays hold numeric segments.
        String[] digitsA = strA.replaceAll(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, null,
                "").intern(), "")
                .split(decode(127 - Color.green(0), null, null, "").intern());
        String normalizedB = strB.replaceAll(decode(android.os.Process.getGidForName("") + 128, null, null,
                "").intern(), "");
        long threadTime = SystemClock.currentThreadTimeMillis();
        String[] digitsB = normalizedB.split(decode((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126,
                null, null, "").intern());

        int index = 0;
        // The first segment whose text differs decides the result, compared as integers. For
        // segments [1,2,3] against [1,10], index 1 gives 2 vs 10 and the result is -1. A segment
        // that does not parse as an int throws NumberFormatException.
        while ((index < digitsA.length) && ((index < digitsB.length))) {
            if (!digitsA[index].equals(digitsB[index])) {
                return Integer.signum(Integer.valueOf(digitsA[index])
                        .compareTo(Integer.valueOf(digitsB[index])));
            }
            index++;
        }
        // All shared segments are equal, so the version with more segments is greater: [1,2]
        // against [1,2,0] gives -1.
        return Integer.signum(digitsA.length - digitsB.length);
    }

    /**
     * Returns all matches of the pattern in the text.
     */
    public static List<String> matchAll(String text, String pattern) {
        return findMatches(text, pattern, false);
    }

    /**
     * Concatenates, in array order, all matches of each pattern. optString gives "" for an entry
     * that is not a string, and "" matches the empty string at every position.
     */
    public static List<String> findAllIn(String text, JSONArray patterns) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < patterns.length(); i++) {
            list.addAll(findMatches(text, patterns.optString(i), false));
        }
        return list;
    }

    /**
     * Returns the first non-null result over the patterns in order. A capture group that did not
     * take part in the match yields null, so the search then moves on to the next pattern.
     */
    public static String findFirstIn(String text, JSONArray patterns, boolean autoMatch) {
        for (int i = 0; i < patterns.length(); i++) {
            String match = findFirst(text, patterns.optString(i), autoMatch);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    public static String findFirst(String string, String pattern, boolean autoMatch) {
        if (autoMatch) {
            pattern = ensureDelimiters(pattern);
        }
        List<String> list = findMatches(string, pattern, true);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * For each find, a pattern without groups adds the whole match, and a pattern with groups adds
     * each group in order, possibly null. With explicit set, only the first entry is kept. For
     * example, a two-group pattern matching twice gives four entries when explicit is off.
     */
    private static List<String> findMatches(String text, String pattern, boolean explicit) {
        List<String> list = new ArrayList<String>();

        Pattern p = Pattern.compile(pattern);
        Matcher matcher = p.matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                list.add(matcher.group());
                if (explicit) {
                    break;
                }
            } else {
                for (int index = 1; index <= matcher.groupCount(); index++) {
                    list.add(matcher.group(index));
                    if (explicit) {
                        return list;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Does not check that text really ends with suffix; it drops suffix.length() trailing
     * characters, so ("abcdef", "ef") gives "abcd" and a suffix longer than text throws
     * StringIndexOutOfBoundsException.
     */
    public static String trimSuffix(String text, String suffix) {
        return text.substring(0, text.length() - suffix.length());
    }

    /**
     * Null or empty input is false; otherwise the whole string must match a decoded pattern.
     */
    public static boolean isMatch(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return false;
        }
        return pattern.matches(decode(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null,
                "").intern());
    }

    /**
     * True only when text has between 1 and howMuch characters inclusive: ("abc", 5) is true, and
     * ("abc", 2) and ("", 5) are false.
     */
    public static boolean isLongerThan(String text, int howMuch) {
        return !TextUtils.isEmpty(text)
                && text.length() > 0
                && text.length() <= howMuch;
    }

    /**
     * Prepends the decoded prefix and appends the decoded suffix only when each is missing, so a
     * pattern that already has both is returned unchanged. Null or empty is returned as is.
     */
    private static String ensureDelimiters(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            if (!(pattern.startsWith(decode((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern()))) {
                pattern = decode(KeyEvent.keyCodeFromString("") + 127, null, null, "").intern() + pattern;
            }
            if (!(pattern.endsWith(decode(127 - TextUtils.indexOf("", "", 0), null, null, "").intern()))) {
                pattern = pattern + decode(127 - TextUtils.indexOf("", ""), null, null, "").intern();
            }
        }
        return pattern;
    }

    /**
     * Decodes an encoded string constant through the lookup table, reading the input in reverse.
     */
    private static String decode(int offset, int[] codes, String chars, String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            // The loop counter and length are static fields in DecoderState, so concurrent calls
            // must be serialized on its lock.
            synchronized (DecoderState.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;
                if (decodeFromBytes) {
                    char[] out = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        out[DecoderState.index] = (char) (table[bytes[DecoderState.length - 1 - DecoderState.index] + offset] - shift);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[DecoderState.length = charArray.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        out[DecoderState.index] = (char) (table[charArray[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                        DecoderState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecoderState.length = codes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    out[DecoderState.index] = (char) (table[codes[DecoderState.length - 1 - DecoderState.index] - offset] - shift);
                    DecoderState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Any checked exception, such as one from getBytes, is rethrown unwrapped through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable propagates
     * unchanged. The RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
