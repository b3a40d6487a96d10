/*
 * Wraps one JSON payload that is parsed in the constructor. Five string fields are read eagerly,
 * and an optional nested object is pushed into the listener scope. The loader scope, provider
 * config, item map and version match are built on first request and then kept in fields. JSON keys
 * are produced at runtime by decodeText or decodeBlocks, and each of these holds a shared static
 * lock while it works. Any failure in the constructor is logged, and fields not yet assigned stay
 * null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfig {
    /**
     * Receives the nested entries in the constructor and is handed to the loader scope built in
     * getLoader.
     */
    private ScriptScope listener;
    /**
     * Parsed payload that every lazily built value reads from.
     */
    private JSONObject json;
    String title;
    private String type;
    private String code;
    private String kind;
    private String tag;
    private ScriptScope loader;
    private ProviderConfig providerConfig;
    private Map<String, ConfigEntry> items;
    /**
     * Holds the match chosen by findClosestValue. Only a non-null result short-circuits later
     * calls.
     */
    private String cachedMatch;

    public RemoteConfig(String payload, ScriptScope listener) {
        try {
            // Parsing comes first, so if it throws, the catch block logs and every field stays
            // null.
            json = new JSONObject(payload);
            this.listener = listener;
            // The five strings are read in order with optString, so an absent key does not throw,
            // but a failure part way leaves the later fields null.
            title = json.optString(decodeText("", 39163 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
            type = json.optString(decodeText("", 31859 - ExpandableListView.getPackedPositionType(0L)).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            code = json.optString(decodeText("", 27528 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern());
            kind = json.optString(decodeBlocks(new int[]{}, 5 - MotionEvent.axisFromString("")).intern());
            tag = json.optString(decodeText("", 58727 - Color.argb(0, 0, 0, 0)).intern());
            // The nested object is forwarded only when its key is present.
            if (json.has(decodeBlocks(new int[]{}, 12 - android.graphics.Color.blue(0)).intern())) {
                forwardEntries(json.optJSONObject(decodeBlocks(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12).intern()));
            }
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            // title is whatever was read before the failure, possibly null.
            ErrorLogger.log(title, decodeBlocks(new int[]{}, 31 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), th);
        }
    }

    /**
     * Copies each top-level key of entries into listener with put, in iterator order, passing each
     * value as opt returns it.
     */
    private void forwardEntries(JSONObject entries) {
        Iterator<String> keys = entries.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            listener.put(next, entries.opt(next));
        }
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final String getCode() {
        return code;
    }

    public final String getKind() {
        return kind;
    }

    public final String getTag() {
        return tag;
    }

    public final ScriptScope getLoader() {
        // Built on the first call and reused afterwards. The map comes from one nested object
        // through a ConfigLoaderCallback bound to this config. A JSON array converted by
        // StringArrayConverter is then added with putAll.
        if (loader == null) {
            loader = new ScriptScope(JsonHelper.toMap(json.optJSONObject(decodeBlocks(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 6).intern()), new ConfigLoaderCallback(this)), listener, true);
            loader.putAll(JsonHelper.mapToList(json.optJSONArray(decodeBlocks(new int[]{}, 7 - View.getDefaultSize(0, 0)).intern()), new StringArrayConverter()));

        }
        return loader;
    }

    public final ProviderConfig getProviderConfig() {
        // Created once from a nested object, then returned from the field.
        if (providerConfig != null) {
            return providerConfig;
        }
        providerConfig = new ProviderConfig(json.optJSONObject(decodeBlocks(new int[]{}, 9 - Color.green(0)).intern()));
        return providerConfig;
    }

    public final Map<String, ConfigEntry> getItems() {
        if (items == null) {
            // Each key of the nested object maps to a ConfigEntry built from this config's title,
            // the key, and the object stored under that key.
            items = JsonHelper.toMap(json.optJSONObject(decodeBlocks(new int[]{}, 9 - android.graphics.Color.blue(0)).intern()), new JsonHelper.ValueExtractor() {
                @Override
                public Object extract(JSONObject owner, String key) {
                    return new ConfigEntry(title, key, owner.optJSONObject(key));
                }
            });
        }
        return items;
    }

    /**
     * Sorts the keys of a nested string map with StringKeyComparator, then keeps the value of the
     * last key that does not compare above version. For example, with keys sorted 1.0, 2.0, 3.0
     * and version 2.5, if only 3.0 compares above it, the value under 2.0 is returned. A non-null
     * result is reused for every later argument.
     */
    public final String findClosestValue(String version) {
        if (cachedMatch != null) {
            return cachedMatch;
        }
        Map<String, String> versions = JsonHelper.toStringMap(json.optJSONObject(decodeText("", MotionEvent.axisFromString("") + 30804).intern()));
        if (versions != null) {
            List<String> sortedVersions = new ArrayList<>(versions.keySet());
            Collections.sort(sortedVersions, new StringKeyComparator());
            Iterator<String> iterator = sortedVersions.iterator();
            String matchedVersion = null;
            while (iterator.hasNext()) {
                String currentVersion = iterator.next();
                // Keys that compare above the requested version are skipped. Later qualifying keys
                // overwrite earlier matches, so the sort order decides which one wins.
                if (TextMatcher.compareVersions(version, currentVersion) < 0) {
                    continue;
                }
                matchedVersion = versions.get(currentVersion);
            }
            // A null match is stored too, but it fails the cache check, so the search runs again
            // on the next call.
            cachedMatch = matchedVersion;
        }
        return cachedMatch;
    }

    /**
     * Mixed into every char in decodeText; only its low 16 bits survive the char cast.
     */
    private static long textKey = 3428067708755023535L;

    // Decodes an obfuscated string constant with a position-dependent XOR key.
    private static String decodeText(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        // The loop counter and per-call factor live in SharedState3 static fields, so the whole
        // loop holds its lock to keep concurrent calls apart.
        synchronized (SharedState3.lock) {
            SharedState3.index = i;
            char[] out = new char[cArr.length];
            SharedState3.total = 0;
            while (SharedState3.total < cArr.length) {
                // Each char is XORed with its position times the factor i and with textKey. For
                // example, position 2 with factor 5 mixes in 10.
                out[SharedState3.total] = (char) (cArr[SharedState3.total] ^ (SharedState3.total * SharedState3.index) ^ textKey);
                SharedState3.total++;
            }
            return new String(out);
        }
    }

    // Decodes an obfuscated string constant stored as 32-bit blocks.
    private static String decodeBlocks(int[] iArr, int i) {
        // Works on WordUtil static fields under its lock. Input ints are taken in pairs, so iArr
        // needs an even length. Each pair yields four chars, and the result keeps the first i of
        // them.
        synchronized (WordUtil.lock) {
            char[] cArr = new char[2*iArr.length];
            char[] buf = new char[4];
            // A copy of blockKeys is reversed before the rounds and reversed back after each pair,
            // so every pair starts from the same order.
            int[] A = blockKeys.clone();
            WordUtil.keyWords = 0;
            while (WordUtil.keyWords < iArr.length) {
                buf[0] = (char)(iArr[WordUtil.keyWords] >> 16);
                buf[1] = (char)iArr[WordUtil.keyWords];
                buf[2] = (char)(iArr[WordUtil.keyWords + 1] >> 16);
                buf[3] = (char)iArr[WordUtil.keyWords + 1];
                WordUtil.rounds = (buf[0] << 16) + buf[1];
                WordUtil.blockSize   = (buf[2] << 16) + buf[3];
                WordUtil.reverse(A);
                // Each of the sixteen rounds XORs the left word with the next key and XORs
                // transformWord of it into the right word. The three XORs after that swap the
                // halves.
                for (int i1 = 0; i1 < 16; i1++) {
                    WordUtil.rounds = WordUtil.rounds ^ A[i1];
                    WordUtil.blockSize   = WordUtil.blockSize   ^ WordUtil.transformWord(WordUtil.rounds);
                    WordUtil.blockSize   = WordUtil.blockSize   ^ WordUtil.rounds;
                    WordUtil.rounds = WordUtil.blockSize   ^ WordUtil.rounds;
                    WordUtil.blockSize   = WordUtil.blockSize   ^ WordUtil.rounds;
                }
                
                // The three XORs undo the last swap, then A[16] and A[17] are XORed into the right
                // and left words.
                WordUtil.rounds = WordUtil.rounds ^ WordUtil.blockSize  ;
                WordUtil.blockSize   = WordUtil.rounds ^ WordUtil.blockSize  ;
                WordUtil.rounds = WordUtil.rounds ^ WordUtil.blockSize  ;
                WordUtil.blockSize   = WordUtil.blockSize   ^ A[16];
                WordUtil.rounds = WordUtil.rounds ^ A[17];
                int oar = WordUtil.blockSize  ;
                
                buf[0] = (char)(WordUtil.rounds >>> 16);
                buf[1] = (char)(WordUtil.rounds);
                buf[2] = (char)(WordUtil.blockSize   >>> 16);
                buf[3] = (char)(WordUtil.blockSize  );
                WordUtil.reverse(A);
                // The left word's high and low halves, then the right word's, fill four
                // consecutive chars at twice the pair's starting index, e.g. chars 4 to 7 for the
                // pair at index 2.
                cArr[WordUtil.keyWords << 1] = buf[0];
                cArr[(WordUtil.keyWords << 1) + 1] = buf[1];
                cArr[(WordUtil.keyWords << 1) + 2] = buf[2];
                cArr[(WordUtil.keyWords << 1) + 3] = buf[3];
                WordUtil.keyWords++;
                WordUtil.keyWords++;
            }
            // Chars beyond i are dropped.
            return new String(cArr, 0, i);
        }
    }
    private static int[] blockKeys = {};
}
