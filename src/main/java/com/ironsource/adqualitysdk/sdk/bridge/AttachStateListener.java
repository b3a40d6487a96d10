/*
 * Passes Android view attach and detach callbacks to script functions: the constructor stores one
 * BridgeInvoker for attach and one for detach, along with extra arguments, a script scope and a
 * bridge context. Each callback hands its invoker and the view to dispatchAttach. That method
 * combines the stored arguments with this listener and the view through
 * WebViewEventCommands.mergeArgs. It then either invokes at once or wraps the call in an
 * AttachStateRunnable for TaskExecutor, depending on syncDispatch. Any Throwable from that path is
 * logged under the context's log tag with the invoker's name appended.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

final class AttachStateListener implements android.view.View.OnAttachStateChangeListener {
    private static long seed = 5432536117383258431L;

    /**
     * Static counters shared by every instance and rewritten on each callback; their parity picks
     * between branches that make the same dispatch call.
     */
    private static int counterA = 1;
    private static int counterB = 0;

    /**
     * Called on attach; onViewAttachedToWindow passes it to dispatchAttach.
     */
    private BridgeInvoker attachInvoker;

    private BridgeInvoker detachInvoker;

    /**
     * Extra arguments from the creator, combined on each event with this listener and the view.
     */
    private List args;
    /**
     * When true, the function is invoked directly inside the view callback; when false, the call
     * is submitted to TaskExecutor.
     */
    private boolean syncDispatch;
    /**
     * Package-visible so AttachStateRunnable can read the scope and context when it runs.
     */
    final ScriptScope env;
    final BridgeContext context;

    AttachStateListener(WebViewEventCommands commands, BridgeInvoker attachInvoker, BridgeInvoker detachInvoker, List list, boolean syncDispatch, ScriptScope environment, BridgeContext bridgeContext) {
        this.attachInvoker = attachInvoker;
        this.detachInvoker = detachInvoker;
        this.args = list;
        this.syncDispatch = syncDispatch;
        this.env = environment;
        this.context = bridgeContext;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Both branches forward attachInvoker and the view to dispatchAttach.
        int counterCopy = (counterA + 99) % 128;
        counterB = counterCopy;
        if (!(counterCopy % 2 == 0)) {
            dispatchAttach(this.attachInvoker, view);
            int length = ((Object[]) null).length;
        } else {
            dispatchAttach(this.attachInvoker, view);
        }
        int counterCopy2 = (counterB + 39) % 128;
        counterA = counterCopy2;
        int counterModulo = counterCopy2 % 2;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Same flow as the attach callback, but forwarding detachInvoker.
        int counterCopy = (counterA + 99) % 128;
        counterB = counterCopy;
        if ((counterCopy % 2 != 0 ? '.' : 5) != 5) {
            dispatchAttach(this.detachInvoker, view);
            ((AttachStateListener) null).superHashCode();
        } else {
            dispatchAttach(this.detachInvoker, view);
        }
        int counterCopy2 = (counterA + 29) % 128;
        counterB = counterCopy2;
        if (counterCopy2 % 2 != 0) {
            ((AttachStateListener) null).superHashCode();
        }
    }

    // Invokes directly when dispatching synchronously, otherwise posts a task.
    private void dispatchAttach(BridgeInvoker invoker, View view) {
        char c;
        int counterCopy = (counterB + 7) % 128;
        counterA = counterCopy;
        try {
            List mergeArguments;
            if ((counterCopy % 2 == 0 ? '@' : 'P') != 'P') {
                // The function receives this listener and the view in addition to the stored
                // arguments.
                mergeArguments = WebViewEventCommands.mergeArgs(this.args, new Object[]{this, view});
                if ((this.syncDispatch ? '\t' : 'e') == '\t') {
                    invoker.invoke(this.env, this.context, mergeArguments);
                    return;
                }
            } else {
                mergeArguments = WebViewEventCommands.mergeArgs(this.args, new Object[]{this, view});
                if (this.syncDispatch) {
                    // A c of 0 means synchronous; 1 falls through to the task submission below.
                    c = 0;
                } else {
                    c = 1;
                }
                if (c != 1) {
                    invoker.invoke(this.env, this.context, mergeArguments);
                    return;
                }
            }
            // Reached only when syncDispatch is false; the runnable keeps the merged list and
            // reads env and context from this listener when it runs.
            TaskExecutor.execute(new AttachStateRunnable(this, invoker, mergeArguments));
        } catch (Throwable th) {
            // The failure is logged and not rethrown, so the view callback returns normally.
            ErrorLogger.log(this.context.getLogTag(), decodeString("", -TextUtils.lastIndexOf("", '0', 0)).intern() + invoker.getName(), th);
            return;
        }
        int counterCopy2 = (counterB + 89) % 128;
        counterA = counterCopy2;
        if (counterCopy2 % 2 == 0) {
            int i = 86 / 0;
        }
    }

    // Decodes in place after the four key chars produced by the permutation.
    private static String decodeString(String str, int i) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // The lock guards CharPermutation's static index and cursor, which all callers share.
        synchronized (CharPermutation.lock) {
            char[] permute = CharPermutation.permute(seed, charArray, i);
            CharPermutation.index = 4;
            while ((CharPermutation.index < permute.length ? '\'' : 'H') != 'H') {
                CharPermutation.cursor = CharPermutation.index - 4;
                // Each char is XORed with the key char at index % 4 and with its offset past the
                // key times seed, then narrowed to char.
                permute[CharPermutation.index] = (char) (int) (permute[CharPermutation.index] ^ permute[CharPermutation.index % 4] ^ CharPermutation.cursor * seed);
                CharPermutation.index++;
            }
            return new String(permute, 4, permute.length - 4);
        }
    }

    /**
     * Exposes Object.hashCode, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
