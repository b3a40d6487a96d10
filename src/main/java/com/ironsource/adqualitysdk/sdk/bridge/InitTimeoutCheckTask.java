/*
 * Runs when the initialization wait ends and tells the SdkInitializer's listener the outcome:
 * success when its session registry exists and is idle, otherwise a CONNECTOR_LOAD_TIMEOUT failure
 * with a message built by decodeString. The static sequence and seed counters move forward on each
 * run and pick which of two ways the idle check is read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitTimeoutCheckTask extends TaskBase {
    /**
     * Shared by every instance; each update keeps them below 128.
     */
    private static int sequence = 0;
    private static int seed = 1;
    private InitTimeoutTask owner;

    InitTimeoutCheckTask(InitTimeoutTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        int step = sequence + 85;
        seed = step % 128;
        int parity = step % 2;
        notReady: {
            // The ternary is a null check: it yields 72, which differs from 57, only for a
            // non-null registry, and a null registry falls through to the failure report.
            if ((SdkInitializer.sessionRegistryOf(this.owner.outer) != null ? 72 : 57) != 57) {
                int checkStep = sequence + 19;
                seed = checkStep % 128;
                // An odd checkStep picks this branch; with sequence at 0, checkStep is 19, which
                // is odd.
                if ((checkStep % 2 == 0 ? 0 : 6) != 0) {
                    // A registry that is still busy counts as not ready and leads to the timeout
                    // failure below.
                    if (!SdkInitializer.sessionRegistryOf(this.owner.outer).isIdle()) {
                        break notReady;
                    }
                } else {
                    boolean idle = SdkInitializer.sessionRegistryOf(this.owner.outer).isIdle();
                    int idleFlag;
                    try {
                        int trap = 93 / 0;
                        idleFlag = idle ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (idleFlag == 0) {
                        break notReady;
                    }
                }
                // Reached only after the registry was found and reported idle, and the return
                // right after it keeps one run from reporting both success and failure.
                this.owner.outer.getListener().adQualitySdkInitSuccess();
                int doneStep = seed + 125;
                sequence = doneStep % 128;
                int doneParity = doneStep % 2;
                return;
            }
        }
        this.owner.outer.getListener()
                .adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
                decodeString("", View.getDefaultSize(0, 0) + 53).intern());
        int failStep = sequence + 85;
        seed = failStep % 128;
        if ((failStep % 2 == 0 ? 14 : 76) != 76) {
            try {
                int trap = 96 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static char key3 = '\u5f01';
    private static char key2 = '\ua68f';
    private static char key0 = '\u1dc4';
    private static char key1 = '\u5fcb';

    /**
     * Decodes a char string two chars at a time: each pair goes through 16 rounds, and each round
     * subtracts from one char a mix of the other char's shifted values, two of the four key chars
     * and a running sum that starts at 0xE370 and drops by 0x9E37 per round. The input length must
     * be even, and only the first length chars of the output are returned.
     */
    private static String decodeString(String aString, int length)
    {
        char[] inputOld1 = aString != null ? aString.toCharArray() : null;
        char[] inputOld = inputOld1;
        char[] out;
        // The index is shared static state, so the lock keeps concurrent decodes from moving each
        // other's position.
        synchronized (SharedIndex.lock)
        {
            out = new char[inputOld.length];

            SharedIndex.index = 0;

            char temp[] = new char[2];
            while (SharedIndex.index < inputOld.length)
            {
                temp[0] = inputOld[SharedIndex.index];
                temp[1] = inputOld[SharedIndex.index + 1];

                int sum = 0xE370;
                int delta = 0x9E37;
                int i = 0;
                while (i < 16)
                {
                    temp[1] -= ((temp[0] << 4) + key2) ^ (temp[0] + sum) ^
                            ((temp[0] >>> 5) + key3);
                    temp[0] -= ((temp[1] << 4) + key0) ^ (temp[1] + sum) ^
                            ((temp[1] >>> 5) + key1);
                    sum -= delta;
                    i++;
                }

                out[SharedIndex.index] = temp[0];
                out[SharedIndex.index + 1] = temp[1];

                SharedIndex.index += 2;
            }
            return new String(out, 0, length);
        }
    }

}
