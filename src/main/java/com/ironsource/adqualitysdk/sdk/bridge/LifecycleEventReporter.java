/*
 * Reports an app's activity lifecycle callbacks to the bridge as named events. Each callback
 * passes the activity through BridgeContext.isActivityPicked with the configured filter;
 * onActivityVisible and onActivityHidden skip that check. The event name comes from decodeString
 * or decryptString. reportEvent and reportEventWithBundle wrap the arguments in a list and reach
 * reportEventList. That method posts a chain event through sendEvent and then hands a ScriptTask
 * to TaskExecutor. Two static counters are bumped throughout, and the parity of each bump chooses
 * between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LifecycleEventReporter extends ActivityCallbackAdapter {
    /**
     * Process-wide counters shared by every instance. Each update adds a constant and stores the
     * sum modulo 128, and the parity of the sum picks a branch. They are read and written without
     * locking, so callbacks on different threads can interleave their updates.
     */
    static int opCounterA = 1;
    static int opCounterB = 0;
    /**
     * decodeString works on a clone of this table, so its calls to WordUtil.reverse leave the
     * static array as it is. Whenever there is input, rounds read indexes 0 to 15, and the final
     * step reads 16 and 17.
     */
    private static int[] keyTable = new int[0];
    /**
     * These are the four 16-bit keys of decryptString's rounds: cipherKey1 and cipherKey3 mix into
     * the second character of a pair, and cipherKey4 and cipherKey2 mix into the first.
     */
    private static char cipherKey1 = 63539;
    private static char cipherKey2 = 59847;
    private static char cipherKey3 = 58971;
    private static char cipherKey4 = 56885;

    /**
     * This is the context that receives every chain event. The list is the filter handed to
     * BridgeContext.isActivityPicked for each filtered callback.
     */
    private BridgeContext bridgeContext;
    private List activityFilter;

    LifecycleEventReporter(BridgeContext bridgeContext, List list) {
        this.bridgeContext = bridgeContext;
        this.activityFilter = list;
    }

    /**
     * Static entry point that posts with isOnReal false. Unlike reportEventList, it does not queue
     * a ScriptTask.
     */
    static void sendLifecycleEvent(LifecycleEventReporter o, String s, List list) {
        int i = opCounterB + 49;
        opCounterA = i % 128;
        int i1 = i % 2;
        o.sendEvent(s, false, list);
        int i2 = opCounterB + 93;
        opCounterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Reports every activity, picked or not. With the starting counters (opCounterB 0), op becomes
     * 95 and opCounterA is set to 95.
     */
    @Override
    public final void onActivityVisible(Activity activity) {
        int op = opCounterB + 95;
        opCounterA = op % 128;
        int op1 = op % 2;
        String s = decodeString(new int[]{}, 20 - android.os.Process.getGidForName("")).intern();
        reportEvent(s, activity);
        int op2 = opCounterB + 31;
        opCounterA = op2 % 128;
        int op3 = op2 % 2;
    }

    /**
     * Not filtered. The parity of opCounterB + 63 selects which length expression goes to
     * decryptString. The resulting name is then reported for the activity.
     */
    @Override
    public final void onActivityHidden(Activity activity) {
        int op = opCounterB + 63;
        opCounterA = op % 128;
        String s;
        if ((op % 2 == 0 ? 1 : 0) != 0) {
            s = decryptString("", 86 % (ViewConfiguration.getMaximumDrawingCacheSize() % 86)).intern();
        } else {
            s = decryptString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25).intern();
        }
        reportEvent(s, activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only picked activities are reported. The saved-state bundle travels with the activity,
        // so the event's list is [activity, bundle]. Starting from opCounterA 1, op is 64,
        // opCounterB becomes 64, and the even sum takes the second decodeString branch.
        if ((BridgeContext.isActivityPicked(activity, activityFilter) ? 65 : 49) == 65) {
            int op = opCounterA + 63;
            opCounterB = op % 128;
            String event;
            if (op % 2 != 0) {
                event = decodeString(new int[]{}, 23 % (ViewConfiguration.getDoubleTapTimeout() / 72)).intern();
            } else {
                event = decodeString(new int[]{}, 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
            }
            reportEventWithBundle(event, activity, bundle);
        }
        int op = opCounterA + 63;
        opCounterB = op % 128;
        if ((op % 2 != 0 ? 7 : 70) != 70) {
            try {
                int zero = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both parity branches apply the same filter test. If the activity is not picked, the method
     * returns before any event name is decoded or anything is posted.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        int op = opCounterB + 31;
        opCounterA = op % 128;
        int branch = op % 2 == 0 ? 63 : 8;
        int one = 1;
        if (branch != 8) {
            boolean allowed = BridgeContext.isActivityPicked(activity, activityFilter);
            int flag;
            try {
                int zero = 59 / 0;
                flag = !allowed ? 0 : one;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 0) {
                int op2 = opCounterB + 81;
                opCounterA = op2 % 128;
                int op3 = op2 % 2;
                return;
            }
        } else {
            if ((!BridgeContext.isActivityPicked(activity, activityFilter) ? 0 : one) == 0) {
                int op2 = opCounterB + 81;
                opCounterA = op2 % 128;
                int op3 = op2 % 2;
                return;
            }
        }
        String event = decodeString(new int[]{}, 16 - TextUtils.indexOf("", '0')).intern();
        reportEvent(event, activity);
        int op4 = opCounterA + 119;
        opCounterB = op4 % 128;
        int op5 = op4 % 2;
        int op6 = opCounterB + 81;
        opCounterA = op6 % 128;
        int op7 = op6 % 2;
    }

    /**
     * Reports only picked activities. The inner parity of opCounterB + 109 chooses between the two
     * length expressions for decodeString.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        int op = opCounterA + 83;
        opCounterB = op % 128;
        int op1 = op % 2;
        String s;
        if ((BridgeContext.isActivityPicked(activity, activityFilter) ? 20 : 90) == 20) {
            int op2 = opCounterB + 109;
            opCounterA = op2 % 128;
            if ((op2 % 2 == 0 ? 77 : 88) != 88) {
                s = decodeString(new int[]{}, 121 >>> TextUtils.getTrimmedLength("")).intern();
            } else {
                s = decodeString(new int[]{}, 17 - TextUtils.getTrimmedLength("")).intern();
            }
            reportEvent(s, activity);
        }
    }

    /**
     * Only picked activities are reported. This callback takes its name from decryptString,
     * whereas onActivityStarted and onActivityResumed take theirs from decodeString.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        int op = opCounterA + 29;
        opCounterB = op % 128;
        if ((op % 2 != 0 ? 14 : 32) != 32) {
            boolean allowed = BridgeContext.isActivityPicked(activity, activityFilter);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!allowed) {
                return;
            }
        } else {
            if ((BridgeContext.isActivityPicked(activity, activityFilter) ? 93 : 58) == 58) {
                return;
            }
        }
        String s = decryptString("", 16 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        reportEvent(s, activity);
        int op1 = opCounterA + 115;
        opCounterB = op1 % 128;
        int op2 = op1 % 2;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int op = opCounterA + 47;
        opCounterB = op % 128;
        int op1 = op % 2;
        String s;
        if ((BridgeContext.isActivityPicked(activity, activityFilter) ? 1 : 0) == 1) {
            int op2 = opCounterA + 45;
            opCounterB = op2 % 128;
            int op3 = op2 % 2;
            s = decodeString(new int[]{}, 17 + TextUtils.indexOf("", "", 0, 0)).intern();
            reportEvent(s, activity);
        }
        int op4 = opCounterA + 17;
        opCounterB = op4 % 128;
        if ((op4 % 2 != 0 ? 36 : 28) != 28) {
            try {
                int zero = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Like onActivityCreated, this forwards the bundle so the event carries [activity, bundle]. It
     * decrypts its name with decryptString.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int op = opCounterB + 109;
        opCounterA = op % 128;
        int op1 = op % 2;
        String s;
        if ((BridgeContext.isActivityPicked(activity, activityFilter) ? 27 : 25) == 27) {
            s = decryptString("", 27 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
            reportEventWithBundle(s, activity, bundle);
            int op2 = opCounterA + 59;
            opCounterB = op2 % 128;
            int op3 = op2 % 2;
        }
    }

    /**
     * Returns early for activities the filter does not pick. Otherwise it reports the decoded name
     * with a one-element list holding the activity.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        int op = opCounterA + 15;
        opCounterB = op % 128;
        if ((op % 2 != 0 ? 73 : 41) != 41) {
            boolean allowed = BridgeContext.isActivityPicked(activity, activityFilter);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!allowed) {
                int op1 = opCounterB + 17;
                opCounterA = op1 % 128;
                int op2 = op1 % 2;
                return;
            }
        } else {
            if ((BridgeContext.isActivityPicked(activity, activityFilter) ? 0 : 1) != 0) {
                int op1 = opCounterB + 17;
                opCounterA = op1 % 128;
                int op2 = op1 % 2;
                return;
            }
        }
        String event = decodeString(new int[]{}, 19 - View.resolveSizeAndState(0, 0, 0)).intern();
        reportEvent(event, activity);
        int op1 = opCounterA + 23;
        opCounterB = op1 % 128;
        int op2 = op1 % 2;
        int op3 = opCounterB + 17;
        opCounterA = op3 % 128;
        int op4 = op3 % 2;
    }

    /**
     * Wraps the activity in an immutable one-element list, so everything downstream sees the same
     * list shape as a bundled event minus the bundle.
     */
    private void reportEvent(String s, Activity activity) {
        int i = opCounterA + 93;
        opCounterB = i % 128;
        int i1 = i % 2;
        reportEventList(s, Collections.singletonList(activity));
        int i2 = opCounterB + 49;
        opCounterA = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array. The bundle is passed as received,
     * and Android hands null here when there is no saved state.
     */
    private void reportEventWithBundle(String s, Activity activity, Bundle bundle) {
        int i = opCounterA + 117;
        opCounterB = i % 128;
        List list;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            Object[] os = new Object[4];
            os[1] = activity;
            os[1] = bundle;
            list = Arrays.asList(os);
        } else {
            list = Arrays.asList(new Object[]{activity, bundle});
        }
        reportEventList(s, list);
        int i2 = opCounterB + 103;
        opCounterA = i2 % 128;
        if ((i2 % 2 == 0 ? 83 : 75) != 83) {
            return;
        }
        try {
            int zero = 42 / 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The chain event is posted with isOnReal true before the ScriptTask is handed over. The same
     * list object goes to both.
     */
    private void reportEventList(String s, List<Object> list) {
        sendEvent(s, true, list);
        TaskExecutor.execute(new ScriptTask(this, s, list));
        int op = opCounterB + 95;
        opCounterA = op % 128;
        int op1 = op % 2;
    }

    /**
     * Builds the posted name as a decrypted prefix followed by eventName. It then passes isOnReal,
     * a fixed false and the parameter list to BridgeContext.postChainEvent.
     */
    final void sendEvent(String eventName, boolean isOnReal, List<Object> params) {
        // For thread ids below 2^22, the shift yields 0, so 18 characters of the prefix are kept.
        int prefixLen = 18 - (android.os.Process.myTid() >> 22);
        StringBuilder sb = new StringBuilder();
        String prefix = decryptString("", prefixLen);
        String key = prefix.intern();
        sb.append(key).append(eventName);

        BridgeContext.postChainEvent(this.bridgeContext, sb.toString(), isOnReal, false, params);

        int op = opCounterB + 45;
        opCounterA = op % 128;
        int op1 = op % 2;
    }

    // Decodes an encoded string literal and keeps its first byteLength characters.
    private static String decodeString(int[] code, int byteLength) {
        // The WordUtil fields are static scratch shared by all callers. The whole decode holds
        // WordUtil.lock so that concurrent decodes cannot overwrite each other's block state.
        synchronized (WordUtil.lock) {
            // Each int carries two 16-bit characters, so the output holds twice as many characters
            // as code has ints.
            int nChunks = code.length << 1;
            char[] decoded = new char[nChunks];

            int keyIndex = 0;
            char[] buf = new char[4];
            int[] t = (int[]) keyTable.clone();
            WordUtil.keyWords = 0;

            // Each pass consumes two ints as one 64-bit block. WordUtil.keyWords is both the loop
            // index and shared state, so it advances by 2.
            while (WordUtil.keyWords < code.length) {
                buf[0] = (char)(code[WordUtil.keyWords] >> 16);
                buf[1] = (char)(code[WordUtil.keyWords]);
                buf[2] = (char)(code[WordUtil.keyWords + 1] >> 16);
                buf[3] = (char)(code[WordUtil.keyWords + 1]);

                // Characters are unsigned, so shifting the high half and adding the low half
                // rebuilds each 32-bit word exactly.
                WordUtil.rounds = (buf[0] << 16) + buf[1];
                WordUtil.blockSize = (buf[2] << 16) + buf[3];

                WordUtil.reverse(t);

                // Sixteen rounds run here: the left word is XORed with round key t[i], the right
                // word is XORed with WordUtil.transformWord of the left, and the two words swap.
                for (int i = 0; i < 16; i++) {
                    WordUtil.rounds ^= t[i];
                    WordUtil.blockSize ^= WordUtil.transformWord(WordUtil.rounds);
                    int temp = WordUtil.rounds;
                    WordUtil.rounds = WordUtil.blockSize;
                    WordUtil.blockSize = temp;
                }

                {
                    // This swap cancels the swap at the end of the sixteenth round.
                    int temp = WordUtil.rounds;
                    WordUtil.rounds = WordUtil.blockSize;
                    WordUtil.blockSize = temp;
                }

                // Final whitening step: the right word is mixed with t[16] and the left with
                // t[17].
                WordUtil.blockSize ^= t[16];
                WordUtil.rounds ^= t[17];

                buf[0] = (char)(WordUtil.rounds >>> 16);
                buf[1] = (char)(WordUtil.rounds);
                buf[2] = (char)(WordUtil.blockSize >>> 16);
                buf[3] = (char)(WordUtil.blockSize);

                WordUtil.reverse(t);

                // Each block fills four consecutive characters, starting at twice the running
                // index (0, 4, 8, ...).
                decoded[keyIndex << 1] = buf[0];
                decoded[(keyIndex << 1) + 1] = buf[1];
                decoded[(keyIndex << 1) + 2] = buf[2];
                decoded[(keyIndex << 1) + 3] = buf[3];

                keyIndex += 2;
                WordUtil.keyWords = keyIndex;
            }

            // Keeps the first byteLength characters. new String throws
            // StringIndexOutOfBoundsException when byteLength exceeds the decoded length.
            return new String(decoded, 0, byteLength);
        }
    }

    // Decrypts the given characters pairwise and keeps the first byteLength characters.
    private static String decryptString(String encryptedStr, int byteLength) {
        char[] encryptedChars = encryptedStr != null ? encryptedStr.toCharArray() : (char[]) (Object) encryptedStr;
        // SharedIndex.index is static and serves as the loop cursor, so the loop runs under
        // SharedIndex.lock.
        synchronized (SharedIndex.lock) {
            int pairCount = encryptedChars.length;
            char[] decrypted = new char[pairCount];
            int pairIndex = 0;
            char[] subPair = new char[2];
            SharedIndex.index = 0;
            // Characters are processed in pairs, so the input needs an even length for the [index
            // + 1] read.
            while (SharedIndex.index < pairCount) {
                subPair[0] = encryptedChars[SharedIndex.index];
                subPair[1] = encryptedChars[SharedIndex.index + 1];
                int delta = 0xE370;
                int i = 0;
                // Sixteen rounds, each undoing a mixing step on the pair. Compound assignment to a
                // char keeps only the low 16 bits, so all arithmetic wraps modulo 65536.
                while (i < 16) {
                    subPair[1] -= (subPair[0] + delta) ^ ((subPair[0] << 4) + cipherKey1) ^ ((subPair[0] >>> 5) + cipherKey3);
                    subPair[0] -= (subPair[1] + delta) ^ ((subPair[1] << 4) + cipherKey4) ^ ((subPair[1] >>> 5) + cipherKey2);
                    // Each round uses a different delta: 0xE370 (58224) in the first round, then
                    // 58224 − 40503 = 17721 in the second, and so on.
                    delta -= 40503;
                    i++;
                }
                decrypted[SharedIndex.index] = subPair[0];
                decrypted[SharedIndex.index + 1] = subPair[1];
                SharedIndex.index += 2;
            }
            // Only the first byteLength decrypted characters are returned.
            return new String(decrypted, 0, byteLength);
        }
    }
}
