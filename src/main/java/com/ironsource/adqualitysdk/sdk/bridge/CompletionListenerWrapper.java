/*
 * Intercepts a MediaPlayer completion event. onCompletion first passes the wrapper and the player
 * to a CompletionHandler, then forwards the event to the listener held by ValueHolder, if there is
 * one. A throwable from the handler is caught and reported to BridgeErrorLogger with two strings
 * built by decode, so a failing handler does not stop the wrapped listener from running. decode
 * works on static scratch fields in SharedValues and holds SharedValues.lock while it uses them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class CompletionListenerWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    /**
     * Subtracted from every shifted character in decode; with shift 239, a char 65 becomes 65 +
     * 239 - 136 = 168.
     */
    private static int offset = 136;
    /**
     * Rolling counters kept modulo 128 and advanced on each onCompletion; for example, mark 0
     * gives before 15, so seed becomes 15.
     */
    private static int seed = 1;
    private static int mark;
    /**
     * Runs ahead of the wrapped listener on each completion; a null handler throws inside the try
     * and is logged like any other failure.
     */
    private CompletionHandler handler;

    public interface CompletionHandler {
        void handle(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer);
    }

    /**
     * A null listener is accepted, and onCompletion then runs only the handler.
     */
    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener t, CompletionHandler handler2) {
        super(t);
        this.handler = handler2;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int before = mark + 15;
        seed = before % 128;
        int beforeParity = before % 2;
        int zero = 0;
        try {
            this.handler.handle(this, mediaPlayer);
        } catch (Throwable th) {
            // Color.blue(0) and Color.green(0) are both 0, so the first message uses rotation 6
            // and length 29; its shift is 240 minus the sign of the zoom-controls timeout.
            int rotation = Color.blue(0) + 6;
            int length = Color.green(0) + 29;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            BridgeErrorLogger.log(decode(rotation, length,
                    "",
                    240 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), false).intern(),
                    decode(android.os.Process.getGidForName("") + 11, ExpandableListView.getPackedPositionGroup(0L) + 33,
                    "",
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 233, true).intern(), th, false);
        }
        // Forwards only when a wrapped listener was supplied.
        if ((getValue() != null ? 16 : 13) != 13) {
            int after = seed + 59;
            mark = after % 128;
            if ((after % 2 != 0 ? 1 : zero) != 1) {
                getValue().onCompletion(mediaPlayer);
            } else {
                getValue().onCompletion(mediaPlayer);
                try {
                    ((CompletionListenerWrapper) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    // Shifts each character, subtracts the fixed offset, then optionally rotates and reverses.
    private static String decode(int rotation, int length, String str, int shift, boolean reverse) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        // The loop index and current character live in static SharedValues fields used by other
        // decoders too, so the lock keeps two threads from advancing the same index.
        synchronized (SharedValues.lock) {
            char[] cArr2 = new char[length];
            SharedValues.valueB = 0;
            while (SharedValues.valueB < length) {
                SharedValues.valueA = cArr[SharedValues.valueB];
                cArr2[SharedValues.valueB] = (char) (SharedValues.valueA + shift);
                cArr2[SharedValues.valueB] -= offset;
                SharedValues.valueB++;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                SharedValues.valueC = rotation;
                char[] cArr4 = new char[length];
                System.arraycopy(cArr2, 0, cArr4, 0, length);
                System.arraycopy(cArr4, 0, cArr2, length - SharedValues.valueC, SharedValues.valueC);
                System.arraycopy(cArr4, SharedValues.valueC, cArr2, 0, length - SharedValues.valueC);
            }
            if (reverse) {
                char[] cArr6 = new char[length];
                SharedValues.valueB = 0;
                while (SharedValues.valueB < length) {
                    cArr6[SharedValues.valueB] = cArr2[length - SharedValues.valueB - 1];
                    SharedValues.valueB++;
                }
                cArr2 = cArr6;
            }
            result = new String(cArr2);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
