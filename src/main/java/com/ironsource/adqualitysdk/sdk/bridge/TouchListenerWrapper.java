/*
 * Wraps a View.OnTouchListener so that a TouchHandler sees each touch before the wrapped listener.
 * onTouch calls the handler, ignores its boolean, and logs any Throwable through
 * BridgeErrorLogger. It then returns the wrapped listener's result, or false when none is held.
 * decode relies on CharPermutation.permute and that class's shared counters under
 * CharPermutation.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener>
        implements View.OnTouchListener {
    private static long cipherKey = -701986858735533448L;
    private static int flowState;
    private static int flowCounter = 1;
    private TouchHandler handler;

    public TouchListenerWrapper(View.OnTouchListener onTouchListener, TouchHandler touchHandler) {
        super(onTouchListener);
        this.handler = touchHandler;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            this.handler.handleTouch(this, view, motionEvent);
        } catch (Throwable t) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // With a positive uptime the sign is 1, so bit is 0. Color.argb(0, 0, 0, 0) below also
            // gives 0.
            String tag = decode("",
                    (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1) - 1).intern();
            String message = decode("",
                    Color.argb(0, 0, 0, 0)).intern();
            BridgeErrorLogger.logError(tag, message, t, false);
        }
        if (getValue() == null) {
            flowState = (flowCounter + 47) % 128;
            // Returning false tells the framework the touch was not consumed.
            return false;
        }
        // Example: flowState 0 gives next 79, which is odd, so flowCounter becomes 79 and the
        // wrapped result is returned directly.
        int next = flowState + 79;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            boolean onTouch = getValue().onTouch(view, motionEvent);
            // Always throws a NullPointerException.
            ((TouchListenerWrapper) null).hashCode();
            return onTouch;
        }
        return getValue().onTouch(view, motionEvent);
    }

    /**
     * permute moves the chars chosen by cipherKey's bits into the first four slots. Each later
     * char at index i is XORed with permuted[i % 4] and (i - 4) * cipherKey, keeping 16 bits. The
     * first four chars are then dropped from the result, so the input must be at least four chars
     * long.
     */
    private static String decode(String encoded, int bit) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharPermutation.lock) {
            char[] permuted = CharPermutation.permute(cipherKey, charArray, bit);
            CharPermutation.index = 4;
            while (CharPermutation.index < permuted.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                permuted[CharPermutation.index] = (char) ((int) ((((long) permuted[CharPermutation.index]) ^ ((long) permuted[CharPermutation.index % 4])) ^ (((long) CharPermutation.cursor) * cipherKey)));
                CharPermutation.index++;
            }
            return new String(permuted, 4, permuted.length - 4);
        }
    }

    public interface TouchHandler {
        boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }
}
