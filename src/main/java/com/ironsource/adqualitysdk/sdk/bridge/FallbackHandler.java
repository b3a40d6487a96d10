/*
 * Evaluates a two-operand expression that returns the left operand's result when it is complete
 * and otherwise falls back to evaluating the right operand. The right operand is not evaluated
 * when the left one completes. getName supplies the operator's name through decrypt, which
 * rebuilds a string from a small key table and the seed fields while holding SharedFlags.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class FallbackHandler extends BinaryExpression {

    private static int handlerIndex;
    private static int counter = 1;
    private static short[] keyTable;
    private static int seedA = -56710700;
    private static int seedB = 12;
    /**
     * These seeds are used by decrypt: seedA offsets the first char, seedB the length and table
     * bytes, and seedC the table position.
     */
    private static int seedC = -1832323430;
    /**
     * decrypt reads this table whenever it is non-null, and uses keyTable only if it is null.
     */
    private static byte[] byteKey = {
            -10, -76
    };
    public FallbackHandler(Expression left, Expression right, SourcePosition env) {
        super(left, right, env);
    }

    @Override
    public final Result handle(ScriptScope env, BridgeContext ctx) {
        Result left;
        int nextIndex = counter + 71;
        handlerIndex = nextIndex % 128;
        if (nextIndex % 2 != 0) {
            left = getLeft().evaluate(env, ctx);
            boolean complete = left.isComplete();
            ((FallbackHandler) null).superHashCode();
            if (complete) {
                handlerIndex = (counter + 79) % 128;
                return left;
            }
        } else {
            // Left runs first, with the same scope and context the right side will see.
            left = getLeft().evaluate(env, ctx);
            // A complete left result short-circuits, so the right expression is not evaluated.
            if (left.isComplete()) {
                handlerIndex = (counter + 79) % 128;
                return left;
            }
        }
        // Otherwise the right operand's result is returned as is, whatever its state.
        Result right = getRight().evaluate(env, ctx);
        handlerIndex = (counter + 121) % 128;
        if ((counter + 121) % 2 != 0) {
            int length = ((Object[]) null).length;
            return right;
        } else {
            return right;
        }

    }

    @Override
    public final String getName() {
        int nextIndex = handlerIndex + 77;
        counter = nextIndex % 128;

        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        // Each argument is a fixed offset plus an Android call on fixed inputs. Together they
        // select the length, table start and first char of the name.
        String res = decrypt(
                (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 94),
                (short) (TextUtils.getOffsetAfter("", 0) - 18),
                1832323431 + (packedPosition < 0 ? -1 : (packedPosition == 0 ? 0 : 1)),
                -13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                56710824 + (minVolume > 0.0 ? 1 : (minVolume == 0.0 ? 0 : -1))
        ).intern();
        int afterIndex = handlerIndex + 117;
        counter = afterIndex % 128;
        if (afterIndex % 2 == 0) {
            ((FallbackHandler) null).superHashCode();
        }
        return res;

    }

    // Decodes an obfuscated string from the key table.
    private static String decrypt(byte s, short t, int bp, int ds, int na) {
        synchronized (SharedFlags.lock) {
            StringBuilder sb = new StringBuilder();
            // Length of the output. The value -1 is a marker meaning the length is read from the
            // key table at bp + seedC instead.
            int j = ds + seedB;
            boolean f = (j == -1);
            if (f) {
                if (byteKey != null) {
                    j = (byte) ((byteKey[bp + seedC]) + seedB);
                } else {
                    j = (short) ((keyTable[bp + seedC]) + seedB);
                }
            }
            // A length of zero or less yields an empty string.
            if (j > 0) {
                // Start position in the key table. Reading runs backwards from here, one entry per
                // char after the first, and the start shifts by one when the length came from the
                // table.
                SharedFlags.intValueAlt = (bp + j - 2 + seedC + (f ? 1 : 0));
                SharedFlags.byteValue = s;
                // The first char is na + seedA, taken directly without a table entry.
                SharedFlags.charValueA = (char) (na + seedA);
                sb.append(SharedFlags.charValueA);
                SharedFlags.charValueB = SharedFlags.charValueA;
                SharedFlags.intValue = 1;
                while (SharedFlags.intValue < j) {
                    if (byteKey != null) {
                        // Each later char is the previous char plus (s XOR (table entry + t)), so
                        // every char depends on all the chars before it.
                        SharedFlags.charValueA = (char) ((SharedFlags.charValueB + (SharedFlags.byteValue ^ (byte) ((byteKey[SharedFlags.intValueAlt--]) + t))));
                    } else {
                        SharedFlags.charValueA = (char) ((SharedFlags.charValueB + (SharedFlags.byteValue ^ (short) ((keyTable[SharedFlags.intValueAlt--]) + t))));
                    }
                    sb.append(SharedFlags.charValueA);
                    SharedFlags.charValueB = SharedFlags.charValueA;
                    SharedFlags.intValue = (SharedFlags.intValue + 1);
                }
            }
            return sb.toString();
        }
    }

    // Called on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
