/*
 * Wraps a MediaPlayer.OnInfoListener so that an InfoHandler is told of each info event before the
 * wrapped listener. onInfo calls the handler, ignores its boolean, and logs any Throwable through
 * BridgeErrorLogger. It then returns the wrapped listener's result, or false when none is held.
 * decode XORs chars using SharedState3's static fields under SharedState3.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.util.TypedValue;
import android.widget.ExpandableListView;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener>
        implements MediaPlayer.OnInfoListener {
    private static int flowCounter = 1;
    private static long classId = -6690112750633437746L;
    private InfoHandler handler;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener wrapped, InfoHandler infoHandler) {
        super(wrapped);
        this.handler = infoHandler;
    }

    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // flowCounter is never assigned in this class, so next is 1 + 1 = 2, which is even and
        // selects the else branch.
        int next = flowCounter + 1;
        int state = next % 128;
        try {
            if (next % 2 != 0) {
                this.handler.handleInfo(this, mp, what, extra);
                // Always throws a NullPointerException.
                ((InfoListenerWrapper) null).hashCode();
            } else {
                this.handler.handleInfo(this, mp, what, extra);
            }
        } catch (Throwable t) {
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // count here is 28201 plus the sign (-1, 0 or 1) of the computed fraction.
            String tag = decode("",
                    (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 28201).intern();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            String message = decode("",
                    46278 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
            BridgeErrorLogger.logError(tag, message, t, false);
        }
        if (getValue() != null) {
            // With flowCounter at 1, nextValue is 28, which is even, so the wrapped result is
            // returned directly.
            int nextValue = flowCounter + 27;
            int nextState = nextValue % 128;
            if (nextValue % 2 == 0) {
                return getValue().onInfo(mp, what, extra);
            }
            boolean handled = getValue().onInfo(mp, what, extra);
            // Always throws a NullPointerException.
            int length = ((Object[]) null).length;
            return handled;
        }
        // Without a wrapped listener, the event is reported as not handled.
        return false;
    }

    /**
     * Output char i is input char i XOR (i * count) XOR the low bits of classId, so the output
     * length equals the input length. The index and total fields are shared, so the lock is held
     * for the whole loop.
     */
    private static String decode(String encoded, int count) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (SharedState3.lock) {
            SharedState3.index = count;
            char[] src = new char[chars.length];
            SharedState3.total = 0;
            while (SharedState3.total < chars.length) {
                src[SharedState3.total] = (char) (((int) (((long) (chars[SharedState3.total] ^ (SharedState3.total * SharedState3.index))) ^ classId)) ^ 0);
                SharedState3.total++;
            }
            return new String(src);
        }
    }

    public interface InfoHandler {
        boolean handleInfo(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
