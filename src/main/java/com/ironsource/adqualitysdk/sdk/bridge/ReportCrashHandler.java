/*
 * Acts as the process-wide handler for uncaught exceptions, installed by ReportTracker: it logs
 * the throwable with three decoded strings, has the tracker record the crash through
 * SessionManager, then passes the same thread and throwable to the handler that was the default
 * before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ReportCrashHandler implements Thread.UncaughtExceptionHandler {
    private static int stateA = 1;
    private static int stateB = 0;
    private static long seed = 7842732299667779323L;
    private ReportTracker tracker;

    ReportCrashHandler(ReportTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        stateA = (stateB + 95) % 128;
        int ignored = (stateB + 95) % 2;
        String formatA = decryptString("",
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1);
        long currentTime = android.os.Process.getElapsedCpuTime();
        String formatB = decryptString("",
                currentTime < 0L ? -1 : currentTime == 0L ? 0 : 1);
        String formatC = decryptString("",
                0 + (TextUtils.getOffsetBefore("", 0) + 1));
        BridgeErrorLogger.logErrorWithTrace(formatA.intern(), formatB.intern(), formatC.intern(), throwable);

        // The crash is recorded before the earlier handler runs, because that handler may end the
        // process and never return.
        this.tracker.handleCrash();
        ReportTracker.previousHandlerOf(this.tracker).uncaughtException(thread, throwable);

        stateB = (stateA + 51) % 128;

        if ((stateA + 51) % 2 != 0) {
            int len = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string using the seed.
    private static String decryptString(String input, int shift) {
        // CharPermutation's loop index and cursor are static fields shared by every caller, so the
        // whole decode runs under CharPermutation.lock.
        synchronized (CharPermutation.lock) {
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            char[] permuted = CharPermutation.permute(seed, chars, shift);
            // The first four permuted chars serve as a key: each later char is XORed with the key
            // char at index mod 4 and with its distance past the key times the seed, and only the
            // chars after the key are returned.
            for (CharPermutation.index = 4; CharPermutation.index < permuted.length; CharPermutation.index++) {
                CharPermutation.cursor = CharPermutation.index - 4;
                permuted[CharPermutation.index] = (char) (permuted[CharPermutation.index] ^ permuted[CharPermutation.index % 4] ^ (CharPermutation.cursor * seed));
            }
            return new String(permuted, 4, permuted.length - 4);
        }
    }
}
