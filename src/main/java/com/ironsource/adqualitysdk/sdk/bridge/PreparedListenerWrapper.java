/*
 * Wraps a MediaPlayer.OnPreparedListener so that a PreparedHandler is told when playback is
 * prepared, before the wrapped listener. onPrepared calls the handler, logs any Throwable through
 * BridgeErrorLogger with a decoded tag and message, and forwards to the wrapped listener if one is
 * present. It then advances the static flowCounter from flowState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static int flowState;
    private static int flowCounter = 1;
    private static char[] encodedTable = {};
    private static long cipherKey = -7538464975678646697L;
    private PreparedHandler handler;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedHandler preparedHandler) {
        super(onPreparedListener);
        this.handler = preparedHandler;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            this.handler.handlePrepared(this, mediaPlayer);
            // This is skipped when the handler throws, which leaves flowState unchanged.
            flowState = (flowCounter + 25) % 128;
        } catch (Throwable t) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // Color.argb(0, 0, 0, 0) returns 0, so the mask is 24015, and the offset is the sign
            // of the packed position.
            String tag = decode(27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                    (char) (24015 - Color.argb(0, 0, 0, 0))).intern();
            String message = decode(31 - Color.blue(0), 27 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1),
                    (char) (59964 - TextUtils.indexOf("", '0'))).intern();
            BridgeErrorLogger.logError(tag, message, t, false);
        }
        if (getValue() != null) {
            getValue().onPrepared(mediaPlayer);
        }
        // Example: flowCounter 1 sets flowState to 26 on success, and then flowCounter becomes 99.
        flowCounter = (flowState + 73) % 128;
    }

    /**
     * Reads length entries of encodedTable starting at offset, XORs entry i with i * cipherKey and
     * mask, and keeps the low 16 bits. offset + length must stay within the table.
     * SharedState.sharedCounter is the shared loop index, so the lock covers the loop.
     */
    private static String decode(int length, int offset, char mask) {
        String decoded;
        synchronized (SharedState.lock) {
            char[] result = new char[length];
            SharedState.sharedCounter = 0;
            while (SharedState.sharedCounter < length) {
                result[SharedState.sharedCounter] = (char) ((int) ((((long) encodedTable[SharedState.sharedCounter + offset]) ^ (((long) SharedState.sharedCounter) * cipherKey)) ^ ((long) mask)));
                SharedState.sharedCounter++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    public interface PreparedHandler {
        void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }
}
