/*
 * Wraps script callbacks into BridgeTask objects and hands them to TaskExecutor to run, post,
 * schedule, cancel, finish or abort. Every entry point calls createTask first, which either reuses
 * a task found in slot 0 or builds a new one around the BridgeInvoker there. scheduleTask and
 * abortTask also read a delay through parseDelay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;

import java.util.List;

public final class TaskBridge extends BaseCommand {
    private static char[] encodedChars = {};
    private static long decodeKey = 3283859901375537308L;

    public final BridgeTask createTask(final BridgeContext bridgeCtx, List<Object> args, final ScriptScope env) {
        try {
            // Returning the same task object lets cancel, finish or abort reach a task that was
            // scheduled earlier.
            if (hasArg(args, 0, BridgeTask.class)) {
                return getArg(args, 0, BridgeTask.class);
            }

            final BridgeInvoker invoker = getArg(args, 0, BridgeInvoker.class);
            // Slot 1 is skipped only when a third entry exists: [invoker, 500, x] forwards [x],
            // while [invoker, 500] forwards [500].
            final List<Object> callArgs = args.size() > 2 ? sliceArgs(args, 2) : sliceArgs(args, 1);

            return new BridgeTask() {
                @Override
                public void execute() {
                    // The task puts itself first for the invoker and removes itself afterwards,
                    // which restores the captured list that later executions reuse.
                    callArgs.add(0, this);
                    invoker.invoke(env, bridgeCtx, callArgs);
                    callArgs.remove(0);
                }
            };
        }
        catch (Exception e) {
            // On any exception the error is logged under the context's tag, and the executor then
            // receives null.
            ErrorLogger.log(bridgeCtx.getTag(),
                    decode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 30, Color.green(0),
                            (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern(), e);
        }
        return null;
    }

    /**
     * An Integer in slot 1 wins; otherwise slot 2 is read if it exists, else 0. For example,
     * [invoker, 500, x] gives 500 and [invoker, "a", 250] gives 250.
     */
    private static long parseDelay(List<Object> args) {
        long delayMs = 0L;
        if (args.size() > 1 && hasArg(args, 1, Integer.class)) {
            delayMs = getArg(args, 1, Integer.class);
        }
        else if (args.size() > 2) {
            delayMs = getArg(args, 2, Integer.class);
        }
        return delayMs;
    }

    public final Object runTask(BridgeContext bridgeCtx, List<Object> args, ScriptScope env) {
        TaskExecutor.run(createTask(bridgeCtx, args, env));
        return null;
    }

    public final Object postTask(BridgeContext bridgeCtx, List<Object> args, ScriptScope env) {
        TaskExecutor.post(createTask(bridgeCtx, args, env));
        return null;
    }

    public final Object scheduleTask(BridgeContext bridgeCtx, List<Object> args, ScriptScope env) {
        TaskExecutor.schedule(createTask(bridgeCtx, args, env), parseDelay(args));
        return null;
    }

    public final Object cancelTask(BridgeContext bridgeCtx, List<Object> args, ScriptScope env) {
        TaskExecutor.cancel(createTask(bridgeCtx, args, env));
        return null;
    }

    public final Object finishTask(BridgeContext bridgeCtx, List<Object> args, ScriptScope env) {
        TaskExecutor.finish(createTask(bridgeCtx, args, env));
        return null;
    }

    public final Object abortTask(BridgeContext bridgeCtx, List<Object> args, ScriptScope env) {
        TaskExecutor.abort(createTask(bridgeCtx, args, env), parseDelay(args));
        return null;
    }

    // Rebuilds an obfuscated string from the encoded char table.
    private static String decode(int length, int offset, char mask) {
        String s;
        // DecoderState.index is shared static state, so the loop holds DecoderState.lock. Each
        // char is the entry at index plus offset, XORed with index times decodeKey and with mask,
        // then truncated to 16 bits.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                chars[DecoderState.index] = (char) (int) (encodedChars[DecoderState.index + offset] ^ DecoderState.index * decodeKey ^ mask);
                DecoderState.index++;
            }
            s = new String(chars);
        }
        return s;
    }
}
