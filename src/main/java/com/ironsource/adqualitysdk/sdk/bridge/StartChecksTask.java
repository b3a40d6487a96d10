/*
 * Runs the SDK's start-up checks. It first stores the config ConfigManager holds now as the start
 * config. It then starts the checks for the keys CheckRegistry returns, handing over the
 * completion callback, and finally subscribes to config loads. Each later load stores the fresh
 * config as the start config, logs a debug message and then calls applyConfigChange, in that
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class StartChecksTask extends TaskBase {
    final SdkInitializer outer;
    private Context context;
    private Runnable onDone;

    StartChecksTask(SdkInitializer outer,Context ctx, Runnable onDone) {
        this.outer = outer;
        context = ctx;
        this.onDone = onDone;
    }

    @Override
    public final void execute() {
        // The config held now is stored before the checks begin; loads that finish later are
        // picked up by the listener registered below.
        SdkInitializer.setStartConfig(this.outer,ConfigManager.getInstance().getConfig());

         SdkInitializer.startChecksFor(this.outer, context,
                CheckRegistry.getKeys(), this.onDone);

        ConfigManager.getInstance().addListener(new ConfigListener() {

            private static int sequence = 1;

            private static char[] encodedChars = {};
            private static long mask = 7685870097488634965L;

            private StartChecksTask owner;

            {
                // Keeps the enclosing task so the callback can reach its SdkInitializer through
                // owner.outer.
                this.owner = StartChecksTask.this;
            }

            @Override
            public final void onConfigLoaded() {
                int step = sequence + 35;
                int stepMod = step % 128;
                int parity = step % 2;
                // The fresh config is stored before applyConfigChange runs further down.
                SdkInitializer.setStartConfig(this.owner.outer,ConfigManager.getInstance().getConfig());
                int tagLength = KeyEvent.keyCodeFromString("") + 16;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The length, start offset and xor char for each decodeString call are computed
                // from platform queries, and each result is interned.
                String tag = decodeString(tagLength, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
                int messageLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 32;
                int messageOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                AdQualityLogger.logDebugMessage(tag, decodeString(messageLength, messageOffset,
                        (char) (16048 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).intern());
                // Runs last, after the new start config is stored and the message logged.
                SdkInitializer.applyConfigChange(this.owner.outer);
                int endStep = sequence + 51;
                int endMod = endStep % 128;
                if ((endStep % 2 != 0 ? 16 : 57) != 16) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }

            // Builds l chars. Char i is encodedChars[i + l2], xored with i times mask (kept to a
            // char) and with b. The counter is the shared SharedState.sharedCounter, reset and
            // advanced only while holding SharedState.lock, so other users of that counter must
            // take the same lock.
            private static String decodeString(int l, int l2, char b) {
                synchronized (SharedState.lock) {
                    char[] tmp = new char[l];
                    SharedState.sharedCounter = 0;
                    while (SharedState.sharedCounter < l) {
                        tmp[SharedState.sharedCounter] = (char) (encodedChars[SharedState.sharedCounter + l2] ^ (((long) SharedState.sharedCounter) * mask) ^ b);
                        SharedState.sharedCounter++;
                    }
                    return new String(tmp);
                }
            }
        });
    }
}
