/*
 * Runs a fixed sequence of Step objects as one step. All steps share a single child ScriptScope
 * created from the caller's scope, and the sequence stops at the first result that reports halt,
 * pending or stopped. The constructor copies the step list into an array, which execute, toString,
 * equals and hashCode then read. toString renders the sequence by wrapping each step's own
 * toString in decoded fragments. decrypt serializes on SharedState.lock because its loop counter
 * lives in a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public final class CompositeHandler extends Step {

    private static int lastIndex = 1;
    /**
     * longKey and charKey feed decrypt: each output char mixes one charKey entry with its position
     * times longKey.
     */
    private static long longKey = 1512511617241292376L;
    private static char[] charKey = new char[0];
    private static int counter;
    /**
     * Steps in execution order, set once by the constructor.
     */
    private Step[] handlers;

    public CompositeHandler(List<Step> handler) {
        // The array is sized exactly to the list, so toArray fills this array in list order
        // instead of allocating a new one. Later edits to the caller's list do not reach this
        // composite, and a null list throws here from size().
        this.handlers = new Step[handler.size()];
        handler.toArray(this.handlers);
    }

    @Override
    public final Result execute(ScriptScope env, BridgeContext target) {
        // This is returned unchanged when there are no steps, so an empty composite yields an
        // empty Result.
        Result result = new Result(null);
        // One child scope is created before the loop for the whole sequence, so every step runs
        // against the same scope rather than against env directly.
        ScriptScope forked = new ScriptScope(env);
        for (Step h : this.handlers) {
            lastIndex = (counter + 97) % 128;
            if ((counter + 97) % 2 == 0) {
                result = h.execute(forked, target);
                boolean z = result.isHalt();
                ((CompositeHandler) null).superHashCode();
                if (z) {
                    return result;
                }
            } else {
                // A halting result ends the sequence at once, and later steps are not run.
                result = h.execute(forked, target);
                if (result.isHalt()) {
                    return result;
                }
            }
            counter = (lastIndex + 13) % 128;
            if ((lastIndex + 13) % 2 != 0) {
                boolean z2 = result.isPending();
                int max = 87 / 0;
                if (z2) {
                    return result;
                }
            } else if (result.isPending()) {
                return result;
            }
            lastIndex = (counter + 119) % 128;
            // Stopped is the third early exit. Otherwise the loop moves on, and the last step's
            // result becomes the return value.
            if (result.isStopped()) {
                return result;
            }

        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder output = new StringBuilder();
        int sum = 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int sum2 = -1 - ImageFormat.getBitsPerPixel(0);
        // The output is a decoded opening fragment, then for each step a decoded separator, the
        // step's toString and a decoded closing piece, then a decoded ending. Every decrypt
        // argument is computed from Android calls with fixed inputs.
        output.append(decrypt(sum, sum2, (char) (36470 - Color.alpha(0))).intern());
        for (Step h : this.handlers) {
            lastIndex = (counter + 41) % 128;

            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            output.append(decrypt(4 - View.resolveSize(0, 0), 2 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)), (char) (47633 - ExpandableListView.getPackedPositionType(0))).intern());
            output.append(h.toString());
            output.append(decrypt(1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 6 - Gravity.getAbsoluteGravity(0, 0), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        }
        int sum3 = -TextUtils.lastIndexOf("", '0', 0);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int sum4 = 6 - (packedPosition < 0 ? -1 : (packedPosition == 0 ? 0 : 1));
        String result = output.append(decrypt(sum3, sum4, (char) (59251 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern()).toString();
        lastIndex = (counter + 55) % 128;
        if ((counter + 55) % 2 == 0) {
            int length = ((Object[]) null).length;
            return result;
        } else {
            return result;
        }
    }

    @Override
    public final boolean equals(Object other) {
        counter = (lastIndex + 103) % 128;

        // Identity shortcut. The class check below rejects every other type.
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CompositeHandler that = (CompositeHandler) other;
        if (this.handlers != null) {
            // Arrays do not override equals, so this holds only when both composites share the
            // same array object.
            return this.handlers.equals(that.handlers);
        }
        if (that.handlers == null) {
            counter = (lastIndex + 31) % 128;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        lastIndex = (counter + 91) % 128;
        if ((counter + 91) % 2 == 0) {
            ((CompositeHandler) null).superHashCode();
            if (this.handlers == null) {
                return 0;
            }
        } else if (this.handlers == null) {
            return 0;
        }

        // An array's hashCode is its identity hash, matching the reference comparison in equals.
        int result = this.handlers.hashCode();
        lastIndex = (counter + 49) % 128;
        if ((counter + 49) % 2 == 0) {
            ((CompositeHandler) null).superHashCode();
        }
        return result;

    }

    // Decodes an obfuscated string from the char key table.
    private static String decrypt(int length, int index, char prefix) {
        String result;
        // The loop index is the static SharedState.sharedCounter, so the lock keeps concurrent
        // decodes from overwriting each other's position.
        synchronized (SharedState.lock) {
            char[] decoded = new char[length];
            SharedState.sharedCounter = 0;
            while (SharedState.sharedCounter < length) {
                // Char i comes from charKey[i + index] XOR (i * longKey) XOR prefix, cut to 16
                // bits. Here index is the starting offset in charKey and length is the count of
                // chars read.
                decoded[SharedState.sharedCounter] = (char) ((int) ((charKey[SharedState.sharedCounter + index] ^ (SharedState.sharedCounter * longKey)) ^ prefix));
                SharedState.sharedCounter++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
