/*
 * Saves Request objects as JSON text in a Storage, under keys made by putting a fixed prefix
 * before each request's own key. The query and send methods post their work to Storage.handler().
 * sendRequest checks how many entries are stored against a limit before saving. queryIndex and
 * queryList hand off to IndexTask and ReadStoredRequestsTask, and submit loads one entry by key.
 * queryIndex's count and sendRequest's runnable reach callers through TaskExecutor. The static
 * counters are mutable state shared by nearly every method, and their parity picks the
 * stored-request limit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestDispatcher {
    /**
     * Advanced modulo 128 on most calls; storedRequestLimit reads counterB, so the order of
     * earlier calls changes which limit it returns.
     */
    static int counterA;
    static int counterB = 1;
    /**
     * Key chars mixed into every decodeString round, keyA and keyB for one half of the pair, keyC
     * and keyD for the other.
     */
    private static char keyA = '\u36c0';
    private static char keyB = '\u7c58';
    private static char keyC = '\u788d';
    private static char keyD = '\uca7d';
    /**
     * Put in front of every storage key by withPrefix.
     */
    private final String prefix;
    /**
     * Inserted unchanged in the middle of the string built by buildUrl.
     */
    private final String suffix;
    final Storage store;

    /**
     * Static accessor giving other package classes the prefixed key of a request; the counter
     * updates around the call leave the key unchanged.
     */
    static String keyFor(RequestDispatcher dispatcher, Request request) {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        String key = dispatcher.buildKey(request);
        int i2 = counterB + 11;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return key;
    }

    /**
     * Static accessor for buildUrl, for use outside this class.
     */
    static String urlOf(RequestDispatcher dispatcher) {
        int i = counterA + 9;
        counterB = i % 128;
        int i1 = i % 2;
        String url = dispatcher.buildUrl();
        int i2 = counterB + 57;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return url;
    }

    /**
     * Parity of counterB + 101 picks the ceiling sendRequest checks. Example: if counterB holds 1,
     * i is 102, which is even, so the limit is 10000 and counterA becomes 102.
     */
    static int storedRequestLimit(RequestDispatcher dispatcher) {
        int i = counterB + 101;
        counterA = i % 128;
        int limit = i % 2 != 0 ? 12359 : 10000;
        int i2 = counterA + 57;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return limit;
    }

    /**
     * Exposes store to package classes; IndexTask counts entries through it.
     */
    static Storage storageOf(RequestDispatcher dispatcher) {
        int i = counterA + 39;
        counterB = i % 128;
        int i1 = i % 2;
        Storage storage = dispatcher.store;
        int i2 = counterB + 33;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((RequestDispatcher) null).superHashCode();
        }
        return storage;
    }

    /**
     * Exposes withPrefix; IndexTask uses it to build the name it counts under.
     */
    static String prefixedKey(RequestDispatcher dispatcher, String str) {
        int i = counterA + 119;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        String withPrefix = dispatcher.withPrefix(str);
        if (i1 != 1) {
            int length = ((Object[]) null).length;
        }
        int i2 = counterA + 71;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return withPrefix;
    }

    /**
     * The first argument becomes suffix (used in the URL), and the second becomes prefix (used in
     * keys).
     */
    public RequestDispatcher(String str, String str2, Storage storage) {
        this.prefix = str2;
        this.suffix = str;
        this.store = storage;
    }

    /**
     * Wraps the JSON object in a Request directly; nothing is checked here.
     */
    public static Request fromJson(JSONObject jSONObject) {
        Request request = new Request(jSONObject);
        int i = counterA + 77;
        counterB = i % 128;
        int i2 = i % 2;
        return request;
    }

    /**
     * Posts a ReadStoredRequestsTask carrying the number and callback; the list reaches
     * ListCallback from that task.
     */
    public final void queryList(int i, ListCallback listCallback) {
        Storage.handler().post(new ReadStoredRequestsTask(this, i, listCallback));
        int i1 = counterB + 23;
        counterA = i1 % 128;
        int i2 = i1 % 2;
    }


    /**
     * Receives the requests read by a queryList call.
     */
    public interface ListCallback {
        void onListReady(List<Request> list);
    }


    /**
     * IndexTask counts the stored entries under a prefixed name and returns the count through
     * IndexTaskResult on TaskExecutor.
     */
    public final void queryIndex(IndexCallback indexCallback) {
        Storage.handler().post(new IndexTask(this, indexCallback));
        int i = counterA + 97;
        counterB = i % 128;
        int i1 = i % 2;
    }


    /**
     * Receives the count produced by queryIndex.
     */
    public interface IndexCallback {
        void onResult(int i);
    }


    /**
     * Saves the request only while the stored count is within the limit, then posts runnable, if
     * it is non-null, to TaskExecutor.
     */
    public final void sendRequest(final Request request, final Runnable runnable) {
        final RequestDispatcher dispatcher = this;
        Storage.handler().post(new TaskBase() {
            // These shadow the outer counterA and counterB, so the updates made inside this task
            // never touch the dispatcher's own counters.
            private static int counterA = 1;
            private static int counterB;
            // XOR key applied to every char by decodeChars.
            private static long keyA = -3951199649481948481L;

            @Override
            public final void execute() {
                // Counts under a prefixed name, as IndexTask does. The result is compared with
                // storedRequestLimit, whose value shifts with counter parity.
                int count = dispatcher.store.count(dispatcher.withPrefix(decodeChars("", 29200 - TextUtils.indexOf("", '0')).intern()));
                int limit = RequestDispatcher.storedRequestLimit(dispatcher);
                // A count equal to the limit still saves. Example: a count of 10000 against a
                // limit of 10000 saves, while 10001 skips the save but still posts runnable.
                if (count <= limit) {
                    String key = dispatcher.buildKey(request);
                    // Since withPrefix writes a null as the text null, this is true only when the
                    // prefix and the request key are both zero-length.
                    if (TextUtils.isEmpty(key)) {
                        int i5 = counterA + 29;
                        counterB = i5 % 128;
                        int i6 = i5 % 2;
                        String url = dispatcher.buildUrl();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        AdQualityLogger.logErrorTagged(url, decodeChars("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 56248).intern(), decodeChars("", 15193 - TextUtils.indexOf("", "")).intern(), true);
                        // Returning here skips the runnable step below, so runnable is not posted
                        // when no key can be built.
                        return;
                    }
                    String str;
                    try {
                        str = request.toJson().toString();
                    } catch (JSONException unused) {
                        // A serialization failure also returns before runnable is posted, and
                        // nothing is saved.
                        return;
                    }
                    AdQualityLogger.writeDebugLog(dispatcher.buildUrl(), decodeChars("", ExpandableListView.getPackedPositionChild(0L) + 56250).intern(), decodeChars("", 4673 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), str, true);
                    dispatcher.store.save(key, str);
                }
                // Reached after a save and also when the limit was exceeded.
                if (runnable != null) {
                    TaskExecutor.post(runnable);
                    int i5 = counterB + 73;
                    counterA = i5 % 128;
                    int i6 = i5 % 2;
                }
            }

            // Each output char is the input char XOR (position times key) XOR keyA, cut to 16
            // bits. At position 0 the product is 0, so only keyA applies. Output length equals
            // input length.
            private static String decodeChars(String str, int key) {
                char[] chars = str != null ? str.toCharArray() : null;
                // SharedState3 keeps the loop index and key in static fields, so the lock stops
                // concurrent calls from overwriting each other's loop state.
                synchronized (SharedState3.lock) {
                    SharedState3.index = key;
                    int length = chars.length;
                    char[] chars2 = new char[length];
                    SharedState3.total = 0;
                    while (SharedState3.total < length) {
                        chars2[SharedState3.total] = (char) (((long) ((SharedState3.total * SharedState3.index) ^ ((int) (chars[SharedState3.total]))))
                                ^ keyA);
                        SharedState3.total++;
                    }
                    return new String(chars2);
                }
            }

        });
        int i = counterB + 21;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 29 / 0;
        }
    }


    /**
     * Loads the entry stored under the request's prefixed key; the loaded value is not passed back
     * to the caller.
     */
    public final void submit(final Request request) {
        final RequestDispatcher dispatcher = this;
        Storage.handler().post(new TaskBase() {
            @Override
            public final void execute() {
                dispatcher.store.load(dispatcher.buildKey(request));
            }
        });
        int i = counterB + 25;
        counterA = i % 128;
        int i2 = i % 2;
    }

    /**
     * Storage key for a request: the prefix followed by request.getKey().
     */
    private String buildKey(Request request) {
        int i = counterB + 7;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 11 : 89;
        String withPrefix = withPrefix(request.getKey());
        if (i1 != 89) {
            int length = ((Object[]) null).length;
        }
        return withPrefix;
    }


    /**
     * Plain concatenation with no separator; StringBuilder writes a null as the text null.
     * Example: prefix ab and str 7 give ab7.
     */
    private String withPrefix(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append(str);
        int i = counterB + 65;
        counterA = i % 128;
        int i1 = i % 2;
        return sb.toString();
    }


    /**
     * Layout: a decoded leading piece, then suffix, then a decoded trailing piece.
     */
    final String buildUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", Drawable.resolveOpacity(0, 0) + 14).intern());
        sb.append(this.suffix);
        sb.append(decodeString("", 1 - KeyEvent.getDeadChar(0, 0)).intern());
        String sb2 = sb.toString();
        int i = counterB + 125;
        counterA = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sb2;
    }

    // Decrypts the string two chars at a time.
    private static String decodeString(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        // StringCipher keeps the loop index in a shared static field, so the whole decode runs
        // under its lock.
        synchronized (StringCipher.lock) {
            int length = chars.length;
            char[] chars2 = new char[length];
            StringCipher.index = 0;
            char[] cArr = new char[2];
            // Each pass reads index + 1, so the input needs an even length.
            while (StringCipher.index < chars.length) {
                cArr[0] = chars[StringCipher.index];
                cArr[1] = chars[StringCipher.index + 1];
                // As an int, the round constant runs 58224, 17721, -22782 and so on, dropping
                // 40503 each round. The char compound assignments narrow every result back to 16
                // bits, so the math wraps modulo 65536.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // Each round first updates the second char from the first, then the first from
                    // the updated second; swapping these steps changes the output.
                    cArr[1] -= (cArr[0] + i2) ^ ((cArr[0] << 4) + keyA) ^ ((cArr[0] >>> 5) + keyB);
                    cArr[0] -= (cArr[1] + i2) ^ ((cArr[1] << 4) + keyC) ^ ((cArr[1] >>> 5) + keyD);
                    i2 -= 40503;
                }
                chars2[StringCipher.index] = cArr[0];
                chars2[StringCipher.index + 1] = cArr[1];
                StringCipher.index += 2;
            }
            // Only the first i decoded chars are kept; the rest of the buffer is dropped.
            return new String(chars2, 0, i);
        }
    }

    /**
     * Returns Object's hashCode, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
