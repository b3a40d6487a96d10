/*
 * Adds common fields to every reported event, logs it and forwards it to a replaceable handler.
 * Each of the eight report methods does the same three steps in order: addCommonFields fills in a
 * session id and a timestamp, logEvent writes a verbose line with the concrete class name and the
 * event's name, and the same arguments then go to the delegate. Until setDelegate supplies a
 * handler, a do-nothing handler receives the calls, so forwarding never needs a null check.
 * Subclasses provide getSessionId, which addCommonFields calls with the view argument. Event names
 * and log text come from two static decoders that lock shared objects while they work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEventTracker<K, T> implements EventHandler<K, T> {
    /**
     * Key words for decodeBlocks. Each decode works on a clone, so the key's stored order never
     * changes.
     */
    private static int[] cipherKey = {};
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every table entry that decodeChars reads.
     */
    private static int charOffset = 139;
    private static char[] charTable = {};
    private EventHandler<K, T> delegate;
    /**
     * Used while no delegate is set. Its empty methods drop the forwarded call.
     */
    private EventHandler<K, T> defaultDelegate = new EventHandler<K, T>() {
        @Override
        public void reportStart(JSONObject eventData, K data, T view) {
        }

        @Override
        public void reportClick(JSONObject eventData, K data, T view) {
        }

        @Override
        public void reportView(JSONObject eventData, K data, T view) {
        }

        @Override
        public void reportView(JSONObject eventData, K data, Object object, T view) {
        }

        @Override
        public void reportFinish(JSONObject eventData, K data, T view) {
        }

        @Override
        public void reportFinish(JSONObject eventData, K data, Object object, T view) {
        }

        @Override
        public void reportLayout(JSONObject eventData, K data, T view) {
        }

        @Override
        public void reportLayout(JSONObject eventData, K data, Object object, T view) {
        }
    };

    public final void setDelegate(EventHandler<K, T> delegate) {
        this.delegate = delegate;
    }

    /**
     * A delegate set to null falls back to the no-op handler again.
     */
    private EventHandler<K, T> getDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }

        return defaultDelegate;
    }

    @Override
    public void reportStart(JSONObject eventData, K data, T view) {
        // The fields are added before logging, so the logged JSON already has the session id and
        // timestamp.
        addCommonFields(eventData, view);
        logEvent(decodeBlocks(new int[]{}, 12 - ExpandableListView.getPackedPositionChild(0L)).intern(), eventData);
        getDelegate().reportStart(eventData, data, view);
    }

    @Override
    public void reportLayout(JSONObject eventData, K data, T view) {
        addCommonFields(eventData, view);
        logEvent(decodeChars(null, null, 126 - TextUtils.lastIndexOf("", '0', 0), "").intern(), eventData);
        getDelegate().reportLayout(eventData, data, view);
    }

    @Override
    public final void reportLayout(JSONObject eventData, K data, Object object, T view) {
        addCommonFields(eventData, view);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The ternary turns the packed position into its sign (-1, 0 or 1) before adding 20. The
        // result is the number of decoded characters kept.
        logEvent(decodeBlocks(new int[]{}, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20).intern(), eventData);
        getDelegate().reportLayout(eventData, data, object, view);
    }

    @Override
    public final void reportFinish(JSONObject eventData, K data, Object object, T view) {
        addCommonFields(eventData, view);
        String event = decodeBlocks(new int[]{}, 11 - (android.os.Process.myTid() >> 22));
        logEvent(event.intern(), eventData);
        getDelegate().reportFinish(eventData, data, object, view);
    }

    @Override
    public final void reportView(JSONObject eventData, K data, Object object, T view) {
        addCommonFields(eventData, view);
        logEvent(decodeBlocks(new int[]{}, 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), eventData);
        getDelegate().reportView(eventData, data, object, view);
    }

    @Override
    public final void reportFinish(JSONObject eventData, K data, T view) {
        addCommonFields(eventData, view);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The elapsed time is reduced to its sign the same way. The string length depends only on
        // whether the value is negative, zero or positive.
        logEvent(decodeBlocks(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12).intern(), eventData);
        getDelegate().reportFinish(eventData, data, view);
    }

    @Override
    public final void reportView(JSONObject eventData, K data, T view) {
        addCommonFields(eventData, view);
        logEvent(decodeBlocks(new int[]{}, 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), eventData);
        getDelegate().reportView(eventData, data, view);
    }

    @Override
    public final void reportClick(JSONObject eventData, K data, T view) {
        addCommonFields(eventData, view);
        logEvent(decodeChars(null, null, Color.argb(0, 0, 0, 0) + 127, "").intern(), eventData);
        getDelegate().reportClick(eventData, data, view);
    }

    /**
     * The tag and a separator are decoded here. The message is the runtime class name, then the
     * separator, then the event name, with the event JSON attached.
     */
    private void logEvent(String event, JSONObject eventData) {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        AdQualityLogger.logVerboseObject(decodeBlocks(new int[]{}, 15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                getClass().getName() + decodeBlocks(new int[]{}, 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern() + event, eventData);
    }

    /**
     * Only keys that are absent are written, so values the caller already put in the JSON are
     * kept. getSessionId runs only when the session key is missing. A JSONException is logged, not
     * thrown, and the object is returned with whatever fields were set before the failure.
     */
    private JSONObject addCommonFields(JSONObject eventData, T view) {
        try {
            if (!eventData.has(StringDecryptor.SESSION_ID_KEY)) {
                eventData.put(StringDecryptor.SESSION_ID_KEY, getSessionId(view));
            }
            if (!eventData.has(StringDecryptor.TIMESTAMP_KEY)) {
                eventData.put(StringDecryptor.TIMESTAMP_KEY, JsonUtils.currentTimeMillis());
            }
        } catch (JSONException e) {
            String tag = decodeBlocks(new int[]{}, 14 - TextUtils.indexOf("", "")).intern();
            float minVolume = AudioTrack.getMinVolume();
            AdQualityLogger.logErrorWithException(tag, decodeBlocks(new int[]{}, 25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), e);
        }
        return eventData;
    }

    // Decodes a string stored as pairs of 32-bit blocks with the static key.
    private static String decodeBlocks(int[] data, int length) {
        String result;
        // The decoder's position and two working words are static fields of another class. Holding
        // its lock keeps concurrent decodes from overwriting each other's state.
        synchronized (BlockDecoder.lock) {
            char[] block = new char[4];
            // Each int becomes two chars, so the buffer holds two chars per input word. The length
            // argument then trims it.
            char[] out = new char[data.length << 1];
            int[] key = (int[]) cipherKey.clone();
            BlockDecoder.blockIndex = 0;
            while (BlockDecoder.blockIndex < data.length) {
                // Each 32-bit word is split into its high and low 16-bit halves. Two words form
                // one 64-bit block.
                block[0] = (char) (data[BlockDecoder.blockIndex] >> 16);
                block[1] = (char) data[BlockDecoder.blockIndex];
                block[2] = (char) (data[BlockDecoder.blockIndex + 1] >> 16);
                block[3] = (char) data[BlockDecoder.blockIndex + 1];
                BlockDecoder.left = (block[0] << 16) + block[1];
                BlockDecoder.right = (block[2] << 16) + block[3];
                // The key is reversed before the rounds and reversed back after them. The clone is
                // therefore in its first order again for the next block.
                WordUtil.reverse(key);
                // These are 16 Feistel rounds. Each round mixes one half with a key word,
                // transforms it, XORs it into the other half, and swaps the halves.
                for (int r = 0; r < 16; r++) {
                    BlockDecoder.right = WordUtil.transformWord(BlockDecoder.left ^= key[r]) ^ BlockDecoder.right;
                    int tmp = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = tmp;
                }
                // This undoes the last round's swap and then applies the final two key words. The
                // key therefore needs at least 18 entries.
                int last = BlockDecoder.left;
                BlockDecoder.left = BlockDecoder.right;
                BlockDecoder.right = last;
                BlockDecoder.right = last ^ key[16];
                BlockDecoder.left ^= key[17];
                block[0] = (char) (BlockDecoder.left >>> 16);
                block[1] = (char) BlockDecoder.left;
                block[2] = (char) (BlockDecoder.right >>> 16);
                block[3] = (char) BlockDecoder.right;
                WordUtil.reverse(key);
                out[BlockDecoder.blockIndex << 1] = block[0];
                out[(BlockDecoder.blockIndex << 1) + 1] = block[1];
                out[(BlockDecoder.blockIndex << 1) + 2] = block[2];
                out[(BlockDecoder.blockIndex << 1) + 3] = block[3];
                // The index moves by two ints per block, so the input must hold an even number of
                // words.
                BlockDecoder.blockIndex += 2;
            }
            // Only the first length characters are returned. Length must not exceed twice the
            // input size.
            result = new String(out, 0, length);
        }
        return result;
    }

    // Decodes a string by reversed lookup in the static character table.
    private static String decodeChars(String chars, int[] codes, int offset, String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (CharDecoder.lock) {
                char[] table = charTable;
                int base = charOffset;
                // The static flags choose the source. Bytes are tried first, then the char string,
                // then the int array. Each source is read back to front, and every value indexes
                // the table.
                if (decodeFromBytes) {
                    char[] out = new char[CharDecoder.length = bytes.length];
                    CharDecoder.index = 0;
                    while (CharDecoder.index < CharDecoder.length) {
                        // For bytes the offset is added to the index. The other two sources
                        // subtract it.
                        out[CharDecoder.index] = (char) (table[bytes[CharDecoder.length - 1 - CharDecoder.index] + offset] - base);
                        CharDecoder.index++;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[CharDecoder.length = charArray.length];
                    CharDecoder.index = 0;
                    while (CharDecoder.index < CharDecoder.length) {
                        out[CharDecoder.index] = (char) (table[charArray[CharDecoder.length - 1 - CharDecoder.index] - offset] - base);
                        CharDecoder.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[CharDecoder.length = codes.length];
                CharDecoder.index = 0;
                while (CharDecoder.index < CharDecoder.length) {
                    out[CharDecoder.index] = (char) (table[codes[CharDecoder.length - 1 - CharDecoder.index] - offset] - base);
                    CharDecoder.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // The caught throwable is thrown again as it is, including checked exceptions, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the session id stored under the session key. It is called only for events that do
     * not already carry one.
     */
    protected abstract String getSessionId(T tracker);

    // Rethrows any throwable without wrapping it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
