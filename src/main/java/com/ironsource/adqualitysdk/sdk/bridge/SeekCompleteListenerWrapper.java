/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so that a SeekHandler is told of each finished seek
 * before the wrapped listener. onSeekComplete calls the handler, logs any Throwable through
 * BridgeErrorLogger, forwards to the wrapped listener if one is present, and advances the static
 * flowCounter and flowState pair modulo 128. decode maps code arrays through the static table
 * under SharedCounters.lock, and sneakyThrow rethrows its failures unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class SeekCompleteListenerWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static int flowState = 0;
    /**
     * useBytes and useChars choose decode's input path. Neither is reassigned in this class, so
     * the bytes path runs.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int charBase = 126;
    private static int flowCounter = 1;
    private static char[] table = {};
    private SeekHandler handler;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener, SeekHandler seekHandler) {
        super(onSeekCompleteListener);
        this.handler = seekHandler;
    }

    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            this.handler.handleSeekComplete(this, mediaPlayer);
        } catch (Throwable t) {
            BridgeErrorLogger.logError(decode(127 + ExpandableListView.getPackedPositionGroup(0L), (int[]) null, (String) null, "").intern(), decode(127 - TextUtils.getCapsMode("", 0, 0), (int[]) null, (String) null, "").intern(), t, false);
        }
        if (getValue() != null) {
            // Example: flowState 0 gives flowCounter 47.
            flowCounter = (flowState + 47) % 128;
            getValue().onSeekComplete(mediaPlayer);
        }
        // Continuing the example, next is 158, so flowState becomes 30 and the even result skips
        // the branch.
        int next = flowCounter + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            // Always throws a NullPointerException.
            ((SeekCompleteListenerWrapper) null).hashCode();
        }
    }

    /**
     * Each path walks its input from the end, so output char i comes from input element count - 1
     * - i. A byte code c maps to table[c + offset] - charBase, and char or int codes map to
     * table[c - offset] - charBase. Example: bytes [3, 5] give table[5 + offset] - 126, then
     * table[3 + offset] - 126. Bytes are signed, so codes range from -128 to 127 before offset is
     * added.
     */
    private static String decode(int offset, int[] codes, String chars, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String decoded;
            // counterA and counterB are static and shared, so the lock is held until each loop
            // ends.
            synchronized (SharedCounters.lock) {
                char[] source = table;
                int base = charBase;
                if (useBytes) {
                    char[] result = new char[(SharedCounters.counterB = byteCodes.length)];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        result[SharedCounters.counterA] = (char) (source[byteCodes[SharedCounters.counterB - 1 - SharedCounters.counterA] + offset] - base);
                        SharedCounters.counterA++;
                    }
                    return new String(result);
                }
                if (useChars) {
                    char[] result = new char[(SharedCounters.counterB = charCodes.length)];
                    SharedCounters.counterA = 0;
                    while (SharedCounters.counterA < SharedCounters.counterB) {
                        result[SharedCounters.counterA] = (char) (source[charCodes[SharedCounters.counterB - 1 - SharedCounters.counterA] - offset] - base);
                        SharedCounters.counterA++;
                    }
                    return new String(result);
                }
                char[] result = new char[(SharedCounters.counterB = codes.length)];
                SharedCounters.counterA = 0;
                while (SharedCounters.counterA < SharedCounters.counterB) {
                    result[SharedCounters.counterA] = (char) (source[codes[SharedCounters.counterB - 1 - SharedCounters.counterA] - offset] - base);
                    SharedCounters.counterA++;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the original
     * Throwable, checked or not, propagates without a throws clause. The return type lets callers
     * write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface SeekHandler {
        void handleSeekComplete(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }
}
