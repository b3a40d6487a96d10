/*
 * Wraps a View.OnClickListener so that a ClickHandler sees each click before the wrapped listener.
 * onClick first runs the ViewSwazzledHooks pre-click hook. onClickSafe then calls the handler,
 * logs any Throwable it raises through BridgeErrorLogger, and only afterwards forwards the click
 * to the wrapped listener if ValueHolder holds one. flowCounter and flowState are static, so all
 * instances advance the same pair of counters modulo 128, and decode works on StringCipher's
 * shared index under StringCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {
    private static int flowCounter = 1;
    private static int flowState;
    private static char keyA = '\u3a3d';
    private static char keyB = '\ue36e';
    private static char keyC = '\ud875';
    private static char keyD = '\u0407';
    static long classId = 4165566339L;
    private ClickHandler handler;

    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickHandler clickHandler) {
        super(onClickListener);
        this.handler = clickHandler;
    }

    /**
     * A handler failure is caught, so the wrapped listener still receives the click.
     */
    private final void onClickSafe(View view) {
        try {
            this.handler.handleClick(this, view);
            // Example: flowCounter 1 gives flowState 66.
            flowState = (flowCounter + 65) % 128;
            int parity = flowState % 2;
        } catch (Throwable t) {
            BridgeErrorLogger.logError(decode("",
                    24 + View.MeasureSpec.getSize(0)).intern(), decode("",
                    27 - TextUtils.indexOf("", '0')).intern(), t, false);
        }
        boolean hasValue = false;
        if (getValue() != null) {
            hasValue = true;
        }
        if (hasValue) {
            // Example: flowState 66 gives next 131, so flowCounter becomes 3 and the odd branch
            // forwards the click once.
            int next = flowState + 65;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                getValue().onClick(view);
                // Always throws a NullPointerException.
                int length = ((Object[]) null).length;
                return;
            }
            getValue().onClick(view);
        }
    }

    /**
     * Decodes the chars two at a time through 16 rounds that mix keyA to keyD with a running sum,
     * then keeps the first length chars. encoded must have an even length of at least length.
     * StringCipher.index is the shared cursor, so the lock is held for the whole loop.
     */
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (StringCipher.lock) {
            char[] result = new char[chars.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            while (StringCipher.index < chars.length) {
                block[0] = chars[StringCipher.index];
                block[1] = chars[StringCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyA) ^ ((block[0] >>> 5) + keyC);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + keyD) ^ ((block[1] >>> 5) + keyB);
                    sum -= 40503;
                }
                result[StringCipher.index] = block[0];
                result[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            return new String(result, 0, length);
        }
    }

    public long getClassId() {
        return classId;
    }

    public void onClick(View view) {
        // getClassId reads this same static field, and the class is final, so the two values
        // match.
        if (getClassId() == classId) {
            ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        }
        onClickSafe(view);
    }

    /**
     * The handler receives the wrapper itself, which gives it access to the wrapped listener
     * through ValueHolder.
     */
    public interface ClickHandler {
        void handleClick(ClickListenerWrapper clickListenerWrapper, View view);
    }
}
