/*
 * Exposes commands that a script calls to turn its functions into Android view, media player and
 * WebView listeners, to attach them or look them up, and to bind objects for call observation.
 * Each command reads positional arguments from a List<Object> through getArg and getList. The
 * create* methods keep a BridgeInvoker, ScriptScope and BridgeContext so that a later platform
 * event runs invoker.invoke with an argument list from mergeArguments. The attach* and setMedia*
 * methods register such handlers with ViewListeners, either directly or inside a forwarder, chosen
 * by an optional flag. Most methods also update the shared static counters opCounter and opSlot.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.bridge.ClickListenerWrapper.ClickHandler;
import com.ironsource.adqualitysdk.sdk.bridge.CompletionListenerWrapper.CompletionHandler;
import com.ironsource.adqualitysdk.sdk.bridge.InfoListenerWrapper.InfoHandler;
import com.ironsource.adqualitysdk.sdk.bridge.PreparedListenerWrapper.PreparedHandler;
import com.ironsource.adqualitysdk.sdk.bridge.SeekCompleteListenerWrapper.SeekHandler;
import com.ironsource.adqualitysdk.sdk.bridge.TouchListenerWrapper.TouchHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Command set built on BaseCommand; every public command takes the script's positional argument
 * list and returns either a bridge object or null as the script-visible result.
 */
public final class WebViewEventCommands extends BaseCommand {
    /**
     * Key mixed into every character after the four-character prefix in decryptString; it is also
     * passed to CharPermutation.permute.
     */
    private static long decryptKey = -4192164482221976676L;
    /**
     * Shared counter that most methods advance by a fixed step modulo 128, so it stays in 0..127;
     * its parity picks between branches in several methods.
     */
    static int opCounter = 1;
    /**
     * Amount subtracted from each character in unscrambleString after the caller's offset is
     * added, so the net shift per character is offset minus 50.
     */
    private static int defaultLimit = 50;
    /**
     * Companion counter to opCounter, also kept in 0..127 by the modulo 128 steps and written
     * alternately with it.
     */
    static int opSlot;

    /**
     * Package-level entry to mergeArguments: the values come first, then the list. For example,
     * values [a, b] and list [c] give [a, b, c].
     */
    static List mergeArgs(List list, Object[] values) {
        int op = opCounter + 9;
        opSlot = op % 128;
        int bit = op % 2 != 0 ? 0 : 1;
        List<Object> merged = mergeArguments(list, values);
        if (bit != 1) {
            try {
                int op2 = 34 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return merged;
    }

    /**
     * Builds a ListenerCallback from the BridgeInvoker at index 0 and an optional argument list at
     * index 1. Without an invoker, no callback is built.
     */
    public final Callback createHandler(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {
        final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);

        // Starts from a fresh list so the callback owns its own extra arguments, and stays empty
        // when the script passes only the invoker.
        final List<Object> args = new ArrayList<Object>();
        // The second element is read only when it exists, so a one-element call such as [invoker]
        // yields a callback with no extra arguments.
        if ((list.size() > 1 ? 1 : 0) == 1) {
            int op = opSlot + 59;
            opCounter = op % 128;
            int parity = op % 2;
            args.addAll(getArg(list, 1, List.class));
        }

        // The callback gets the invoker, scope and context it needs to call back into the script
        // when it fires later.
        if (invoker != null) {
            ListenerCallback handler = new ListenerCallback(args, invoker, env, bridgeContext);
            int op = opSlot + 27;
            opCounter = op % 128;
            int parity = op % 2;
            return handler;
        }

        int op = opSlot + 37;
        opCounter = op % 128;
        if ((op % 2 == 0 ? 62 : 98) != 62) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Puts initialArguments first and appends additionalArguments, so handler-supplied values come
     * before the script's own extras. A null extra list gives just the initial values.
     */
    private static List<Object> mergeArguments(List<Object> additionalArguments, Object... initialArguments) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList first; calling addAll on
        // it directly would throw UnsupportedOperationException.
        List<Object> args = new ArrayList<Object>(Arrays.asList(initialArguments));
        if ((additionalArguments != null ? 1 : 0) == 1) {
            int op = opSlot + 19;
            opCounter = op % 128;
            int parity = op % 2;
            args.addAll(additionalArguments);
            int op2 = opCounter + 71;
            opSlot = op2 % 128;
            int parity2 = op2 % 2;
        }

        return args;
    }

    /**
     * Reports whether an optional Boolean flag at index is present and true. When the list is too
     * short, for example size 2 with index 2, the result is false without reading the element.
     */
    private static boolean hasBooleanArgument(List<Object> list, final int index) {
        int op = opCounter + 115;
        opSlot = op % 128;
        if ((op % 2 != 0 ? 1 : 0) != 1) {
            if ((list.size() > index ? 94 : 10) == 10) {
                return false;
            }
        } else {
            int size = list.size();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (size <= index) {
                return false;
            }
        }

        int op2 = opSlot + 1;
        opCounter = op2 % 128;
        int parity = op2 % 2;
        // The element is read as a Boolean, so a present flag must hold a Boolean value for the
        // result to be taken from it.
        if (getArg(list, index, Boolean.class)) {
            int op3 = opCounter + 43;
            opSlot = op3 % 128;
            int parity2 = op3 % 2;
            return true;
        }

        return false;
    }

    /**
     * Adds the Callback at index 0 to the FrameTicker singleton's listeners and gives the script
     * null as a result.
     */
    public static Object registerHandler(List<Object> list) {
        int op = opSlot + 59;
        opCounter = op % 128;
        int parity = op % 2;
        Callback callback = getArg(list, 0, Callback.class);
        FrameTicker.getInstance().addListener(callback);
        int op2 = opCounter + 5;
        opSlot = op2 % 128;
        int parity2 = op2 % 2;
        return null;
    }

    /**
     * Removes the Callback at index 0 from the FrameTicker singleton, undoing registerHandler for
     * that callback object.
     */
    public static Object unregisterHandler(List<Object> list) {
        int op = opSlot + 61;
        opCounter = op % 128;
        if (op % 2 == 0) {
        }
        Callback callback = getArg(list, 0, Callback.class);
        FrameTicker.getInstance().removeListener(callback);
        int op1 = opSlot + 65;
        opCounter = op1 % 128;
        if ((op1 % 2 == 0 ? 97 : 14) != 14) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Wraps a script function as a ClickHandler. Index 0 is the invoker and index 1 is the extra
     * argument list. Any exception while reading them is logged under the context's tag, and null
     * is returned.
     */
    public final Object createClickListener(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {

        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final List args = getList(list, 1);
            ClickHandler handler = new ClickHandler() {
                @Override
                public final void handleClick(ClickListenerWrapper wrapper, View view) {
                    // Passing this hands the script the handler object itself. With extra args
                    // [x], the invoke list is [handler, wrapper, view, x].
                    invoker.invoke(env, bridgeContext, mergeArguments(args, this, wrapper, view));
                }
            };
            int op = opCounter + 121;
            opSlot = op % 128;
            int parity = op % 2;

            return handler;
        } catch (Exception e) {
            // The message text comes from decryptString and is interned before logging.
            ErrorLogger.log(bridgeContext.getTag(), decryptString("", TextUtils.getOffsetBefore("", 0)).intern(), e);
            return null;
        }

    }

    /**
     * Attaches the ClickHandler at index 1 to the View at index 0. If the flag at index 2 is true,
     * the handler is added as is. Otherwise, and also when the flag is absent, it is wrapped in a
     * ViewEventForwarder first. Both counter branches do the same work.
     */
    public final Object attachClickListener(List<Object> list) {
        ClickHandler handler;
        View view;
        int op = opCounter + 31;
        opSlot = op % 128;
        if ((op % 2 != 0 ? 91 : 57) == 57) {
            view = getArg(list, 0, View.class);
            handler = getArg(list, 1, ClickHandler.class);
            if (hasBooleanArgument(list, 2)) {
                ViewListeners.addClickListener(view, handler);
                return null;
            }

            ViewListeners.addClickListener(view, new ViewEventForwarder(handler));
            int op1 = opCounter + 11;
            opSlot = op1 % 128;
            int parity = op1 % 2;
            return null;
        }
        view = getArg(list, 0, View.class);
        handler = getArg(list, 1, ClickHandler.class);
        if (hasBooleanArgument(list, 2)) {
            ViewListeners.addClickListener(view, handler);
            return null;
        }

        ViewListeners.addClickListener(view, new ViewEventForwarder(handler));
        int op1 = opCounter + 11;
        opSlot = op1 % 128;
        int parity = op1 % 2;
        return null;
    }

    /**
     * Returns whatever click listener ViewListeners reports for the View at index 0, so the script
     * can inspect the current listener.
     */
    public static View.OnClickListener getClickListener(List<Object> list) {
        int op = opCounter + 43;
        opSlot = op % 128;
        int parity = op % 2;
        final View.OnClickListener listener = ViewListeners.getClickListener(getArg(list, 0, View.class));
        int op2 = opCounter + 25;
        opSlot = op2 % 128;
        int parity2 = op2 % 2;
        return listener;
    }

    /**
     * Wraps a script function as a TouchHandler whose boolean result comes from the script. It
     * reads the same argument layout as createClickListener and returns null after logging if
     * building fails.
     */
    public final Object createTouchListener(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {

        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final List args = getList(list, 1);
            TouchHandler handler = new TouchHandler() {
                @Override
                public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent motionEvent) {
                    // The script's return value is converted with asBoolean and returned from
                    // handleTouch. The invoke list is [handler, wrapper, view, motionEvent,
                    // extras...].
                    return invoker.invoke(env, bridgeContext, mergeArguments(args, this, wrapper, view, motionEvent)).asBoolean();
                }
            };
            int op = opCounter + 53;
            opSlot = op % 128;
            int parity = op % 2;

            return handler;
        } catch (Exception e) {
            String tag = bridgeContext.getTag();
            int rotation = 4 - Color.alpha(0);
            int length = TextUtils.getOffsetAfter("", 0) + 34;
            long elapsedCpuTime = Process.getElapsedCpuTime();
            ErrorLogger.log(tag, unscrambleString(rotation, length, "", 150 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), true).intern(), e);
            return null;
        }

    }

    /**
     * Adds the TouchHandler at index 1 to the View at index 0. It is added directly when the flag
     * at index 2 is true; otherwise it is wrapped in a TouchEventForwarder.
     */
    public final Object attachTouchListener(List<Object> list) {
        int op = opCounter + 21;
        opSlot = op % 128;
        int parity = op % 2;
        View view = getArg(list, 0, View.class);
        TouchHandler handler = getArg(list, 1, TouchHandler.class);
        if ((hasBooleanArgument(list, 2) ? 'G' : '\f') != '\f') {
            int op2 = opCounter + 53;
            opSlot = op2 % 128;
            int parity2 = op2 % 2;
            ViewListeners.addTouchListener(view, handler);
        } else {
            ViewListeners.addTouchListener(view, new TouchEventForwarder(handler));
        }
        return null;
    }

    /**
     * Returns the touch listener that ViewListeners reports for the given View.
     */
    public static View.OnTouchListener getTouchListener(List<Object> list) {
        int op = opCounter + 121;
        opSlot = op % 128;
        View.OnTouchListener listener;
        if ((op % 2 != 0 ? 1 : 0) == 1) {
            listener = ViewListeners.getTouchListener(getArg(list, 1, View.class));
        } else {
            listener = ViewListeners.getTouchListener(getArg(list, 0, View.class));
        }
        int op1 = opSlot + 49;
        opCounter = op1 % 128;
        if ((op1 % 2 == 0 ? 5 : 93) != 93) {
            try {
                ((WebViewEventCommands) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    /**
     * Despite its name, this builds a PreparedHandler. It invokes the script with [handler,
     * wrapper, mp, extras...] when handlePrepared fires, and returns null after logging if the
     * arguments cannot be read.
     */
    public final Object createMediaEventListener(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {
        int op = 1;
        PreparedHandler handler;
        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final List args = getList(list, 1);
            handler = new PreparedHandler() {
                @Override
                public final void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer mp) {
                    invoker.invoke(env, bridgeContext, mergeArguments(args, this, wrapper, mp));
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(bridgeContext.getTag(), unscrambleString(18 - (ViewConfiguration.getScrollBarSize() >> 8), 43 - Process.getGidForName(""), "", 149 - (ViewConfiguration.getWindowTouchSlop() >> 8), true).intern(), e);
            return null;
        }
        int op1 = opSlot + 103;
        opCounter = op1 % 128;
        if ((op1 % 2 == 0 ? 0 : op) != 0) {
            return handler;
        }
        try {
            ((WebViewEventCommands) null).superHashCode();
            return handler;
        } catch (Throwable e) {
            throw e;
        }

    }

    /**
     * Builds an InfoHandler that passes both integer codes to the script and returns its asBoolean
     * result. For example, what 3 and extra 0 with extras [x] give [handler, wrapper, mp, 3, 0,
     * x].
     */
    public final Object createMediaErrorListener(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {
        InfoHandler handler;
        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final List args = getList(list, 1);
            handler = new InfoHandler() {
                @Override
                public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer mp, int what, int extra) {
                    return invoker.invoke(env, bridgeContext, mergeArguments(args, this, wrapper, mp, what, extra)).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorLogger.log(bridgeContext.getTag(), unscrambleString(35 + View.resolveSize(0, 0), 40 + (ViewConfiguration.getScrollBarSize() >> 8), "", 148 - ExpandableListView.getPackedPositionType(0L), false).intern(), e);
            return null;
        }
        int op = opCounter + 83;
        opSlot = op % 128;
        if ((op % 2 != 0 ? '?' : ';') != ';') {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handler;

    }

    /**
     * Builds a CompletionHandler that invokes the script with [handler, wrapper, player,
     * extras...] and returns null after logging on a bad argument list.
     */
    public final Object createMediaCompletionListener(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {
        CompletionHandler handler;
        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final List args = getList(list, 1);
            handler = new CompletionHandler() {
                @Override
                public final void handle(CompletionListenerWrapper wrapper, MediaPlayer player) {
                    invoker.invoke(env, bridgeContext, mergeArguments(args, this, wrapper, player));
                }
            };
        } catch (Exception e) {
            String tag = bridgeContext.getTag();
            float complexValue = TypedValue.complexToFloat(0);
            ErrorLogger.log(tag, decryptString("", (int) ((complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1)))).intern(), e);
            return null;
        }
        int op = opCounter + 79;
        opSlot = op % 128;
        if ((op % 2 != 0 ? '^' : '*') != '*') {
            try {
                int op2 = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handler;

    }

    /**
     * Despite its name, this builds a SeekHandler. It invokes the script with [handler, wrapper,
     * mediaPlayer, extras...] when handleSeekComplete fires.
     */
    public final Object createMediaPreparedListener(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {

        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final List args = getList(list, 1);
            SeekHandler handler = new SeekHandler() {
                @Override
                public final void handleSeekComplete(SeekCompleteListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                    invoker.invoke(env, bridgeContext, mergeArguments(args, this, wrapper, mediaPlayer));
                }
            };
            int op = opCounter + 109;
            opSlot = op % 128;
            int parity = op % 2;

            return handler;
        } catch (Exception e) {
            String s = bridgeContext.getTag();
            long elapsedCpuTime = Process.getElapsedCpuTime();
            String message = unscrambleString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8, 48 - View.resolveSizeAndState(0, 0, 0), "", 149 + (Process.myTid() >> 22), false);
            ErrorLogger.log(s, message.intern(), e);
            return null;
        }

    }

    /**
     * Builds a ScriptWebViewClient from the invoker at index 0, the extra arguments at index 1 and
     * the flag at index 2. It also passes this command object along with scope and context.
     */
    public final Object createWebViewClient(final BridgeContext bridgeContext, List<Object> list, final ScriptScope env) {
        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final List<Object> args = getList(list, 1);
            // A missing third element means false, so the client is created with important unset.
            final boolean important = hasBooleanArgument(list, 2);

            ScriptWebViewClient client = new ScriptWebViewClient(this, args, important, invoker, env, bridgeContext);
            int op = opSlot + 95;
            opCounter = op % 128;
            int parity = op % 2;

            return client;
        } catch (Exception e) {
            String s = bridgeContext.getTag();
            float l = PointF.length(0.0f, 0.0f);
            String message = unscrambleString(34 - (l > 0.0f ? 1 : (l == 0.0f ? 0 : -1)), Color.red(0) + 37, "", 149 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), false);
            ErrorLogger.log(s, message.intern(), e);
            return null;
        }

    }

    /**
     * Builds an AttachStateListener from two invokers, at indexes 0 and 1, the extra list at index
     * 2 and the flag at index 3. Its argument layout is shifted by one compared with
     * createWebViewClient.
     */
    public final Object createWebChromeClient(final BridgeContext bridgeContext, final List<Object> list, final ScriptScope env) {

        try {
            final BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            final BridgeInvoker viewCreator = getArg(list, 1, BridgeInvoker.class);
            final List<Object> args = getList(list, 2);
            final boolean important = hasBooleanArgument(list, 3);

            AttachStateListener client = new AttachStateListener(this, invoker, viewCreator, args, important, env, bridgeContext);
            int op = opCounter + 1;
            opSlot = op % 128;
            int parity = op % 2;

            return client;
        } catch (Exception e) {
            ErrorLogger.log(bridgeContext.getTag(), decryptString("", Process.myTid() >> 22).intern(), e);
            return null;
        }
    }

    /**
     * Adds the SeekHandler at index 1 to the MediaPlayer at index 0. When the flag at index 2 is
     * false or absent, the handler is first wrapped in a PlayerCompletionForwarder.
     */
    public final Object setMediaPreparedListener(final List<Object> list) {
        MediaPlayer player = getArg(list, 0, MediaPlayer.class);
        SeekHandler handler = getArg(list, 1, SeekHandler.class);
        if ((!hasBooleanArgument(list, 2) ? 1 : 0) == 1) {
            ViewListeners.addPlayerListener(player, new PlayerCompletionForwarder(handler));
        } else {
            int op = opSlot + 93;
            opCounter = op % 128;
            int parity = op % 2;
            ViewListeners.addPlayerListener(player, handler);
        }
        int op = opSlot + 73;
        opCounter = op % 128;
        int parity = op % 2;
        return null;
    }

    /**
     * Sets the PreparedHandler at index 1 on the MediaPlayer at index 0 through setPlayerListener,
     * not addPlayerListener. A true flag at index 2 sets it directly; otherwise it goes through a
     * PlayerPreparedForwarder.
     */
    public final Object setMediaEventListener(final List<Object> list) {
        int op = opCounter + 75;
        opSlot = op % 128;
        int parity = op % 2;
        MediaPlayer player = getArg(list, 0, MediaPlayer.class);
        PreparedHandler handler = getArg(list, 1, PreparedHandler.class);
        if ((hasBooleanArgument(list, 2) ? 0 : 1) != 1) {
            int op3 = opCounter + 15;
            opSlot = op3 % 128;
            int parity2 = op3 % 2;
            ViewListeners.setPlayerListener(player, handler);
        } else {
            ViewListeners.setPlayerListener(player, new PlayerPreparedForwarder(handler));
        }
        int op3 = opSlot + 15;
        opCounter = op3 % 128;
        if ((op3 % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((WebViewEventCommands) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Adds the InfoHandler at index 1 to the MediaPlayer at index 0. It is added directly when the
     * flag is true and through a PlayerErrorForwarder otherwise.
     */
    public final Object setMediaErrorListener(final List<Object> list) {
        MediaPlayer player;
        InfoHandler handler;
        int op = opCounter + 103;
        opSlot = op % 128;
        if (op % 2 != 0) {
            player = getArg(list, 0, MediaPlayer.class);
            handler = getArg(list, 1, InfoHandler.class);
            if ((hasBooleanArgument(list, 4) ? 'Z' : 'Q') == 'Z') {
                ViewListeners.addPlayerListener(player, handler);
                int op2 = opSlot + 91;
                opCounter = op2 % 128;
                int parity = op2 % 2;
                return null;
            }

            ViewListeners.addPlayerListener(player, new PlayerErrorForwarder(handler));
            return null;
        }
        player = getArg(list, 0, MediaPlayer.class);
        handler = getArg(list, 1, InfoHandler.class);
        if ((!hasBooleanArgument(list, 2) ? 1 : 0) != 1) {
            ViewListeners.addPlayerListener(player, handler);
            int op3 = opSlot + 91;
            opCounter = op3 % 128;
            int parity = op3 % 2;
            return null;
        }

        ViewListeners.addPlayerListener(player, new PlayerErrorForwarder(handler));
        return null;
    }

    /**
     * Sets the CompletionHandler at index 1 on the MediaPlayer at index 0. A false or absent flag
     * at index 2 wraps it in a PlayerInfoForwarder, and a true flag sets it directly.
     */
    public final Object setMediaCompletionListener(List<Object> list) {
        MediaPlayer player = getArg(list, 0, MediaPlayer.class);
        CompletionHandler handler = getArg(list, 1, CompletionHandler.class);
        if ((hasBooleanArgument(list, 2) ? ']' : '9') == '9') {
            ViewListeners.setPlayerListener(player, new PlayerInfoForwarder(handler));
            int op = opCounter + 103;
            opSlot = op % 128;
            int parity = op % 2;
        } else {
            int op4 = opSlot + 67;
            opCounter = op4 % 128;
            int marker = op4 % 2 == 0 ? 18 : 'c';
            ViewListeners.setPlayerListener(player, handler);
            if (marker == 18) {
                try {
                    ((WebViewEventCommands) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return null;
    }

    /**
     * Returns the value of the StringHolder at index 0, or null when that slot holds no holder, so
     * the script gets null rather than an exception.
     */
    public static Object getStringValue(List<Object> list) {
        int op = opCounter + 101;
        opSlot = op % 128;
        int parity = op % 2;
        StringHolder holder;
        if ((parity != 0 ? 0 : 1) != 0) {
            holder = getArg(list, 0, StringHolder.class);
            if (holder == null) {
                int op3 = opCounter + 91;
                opSlot = op3 % 128;
                int parity2 = op3 % 2;
                return null;
            }

        } else {
            holder = getArg(list, 0, StringHolder.class);
            if ((holder != null ? 0 : 1) != 0) {
                int op3 = opCounter + 91;
                opSlot = op3 % 128;
                int parity2 = op3 % 2;
                return null;
            }
        }

        int op4 = opSlot + 75;
        opCounter = op4 % 128;
        int parity3 = op4 % 2;
        return holder.getValue();
    }

    /**
     * Builds a ReceiverBridge from the invoker at index 0, the extras at index 1 and the flag at
     * index 2. It returns null after logging under the context's tag if any of them cannot be
     * read.
     */
    public final Object createReceiverBridge(final BridgeContext bridgeContext, List<Object> list, final ScriptScope env) {
        ReceiverBridge receiver;
        try {
            BridgeInvoker invoker = getArg(list, 0, BridgeInvoker.class);
            List<Object> args = getList(list, 1);
            boolean important = hasBooleanArgument(list, 2);
            receiver = new ReceiverBridge(this, important, invoker, env, bridgeContext, args);
        } catch (Exception e) {
            String tag = bridgeContext.getTag();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float complexValue = TypedValue.complexToFloat(0);
            ErrorLogger.log(tag, unscrambleString(33 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), 32 - (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1), "", 148 - View.MeasureSpec.getSize(0), true).intern(), e);
            return null;
        }
        int op = opSlot + 37;
        opCounter = op % 128;
        int parity = op % 2;
        return receiver;
    }

    /**
     * Binds the target object through ReflectionBinder with a CallLoggingObserver. The observer
     * carries this command object, a display class name, the excludeInheritance flag and the
     * context. The flag stays false unless a third element supplies it.
     */
    public final Object bindObject(final BridgeContext bridgeContext, List<Object> list) {
        Class targetClass;
        Object target;
        int op;
        String className;
        int op3 = opSlot + 75;
        opCounter = op3 % 128;
        int parity = op3 % 2;
        boolean excludeInheritance = false;
        if (parity != 0) {
            targetClass = getArg(list, 0, Class.class);
            target = getArg(list, 1, Object.class);
            if ((list.size() > 2 ? 1 : 0) == 0) {
                op = opCounter + 61;
            } else {
                excludeInheritance = getArg(list, 2, Boolean.class);
                op = opCounter + 95;
            }
            opSlot = op % 128;
            int parity2 = op % 2;
        } else {
            Class targetClass2 = getArg(list, 1, Class.class);
            target = getArg(list, 0, Object.class);
            if ((list.size() > 5 ? 1 : 0) == 1) {
                excludeInheritance = getArg(list, 2, Boolean.class).booleanValue();
                op = opCounter + 95;
                opSlot = op % 128;
                targetClass = targetClass2;
            } else {
                op = opCounter + 61;
                opSlot = op % 128;
                targetClass = targetClass2;
            }
        }

        // A fourth element overrides the name used by the observer. Without one, the class's
        // simple name is used; for example, java.util.ArrayList becomes "ArrayList".
        if (list.size() > 3) {
            className = getArg(list, 3, String.class);
            int op5 = opSlot + 109;
            opCounter = op5 % 128;
            int parity3 = op5 % 2;
        } else {
            className = targetClass.getSimpleName();
        }

        return ReflectionBinder.bind(
                targetClass, target, new CallLoggingObserver(this, className, excludeInheritance, bridgeContext));
    }

    /**
     * Delegates to ReflectionBinder.isValid for the argument and returns its verdict unchanged.
     */
    public static boolean isTrue(final List<Object> list) {
        int op = opCounter + 7;
        opSlot = op % 128;
        Object arg = getArg(list, (op % 2 != 0 ? 84 : 46) != 84 ? 0 : 1, Object.class);
        boolean isValid = ReflectionBinder.isValid(arg);
        int op2 = opCounter + 45;
        opSlot = op2 % 128;
        int parity = op2 % 2;
        return isValid;
    }

    /**
     * Wraps a WebView in a WebViewMonitor through forView. It passes a decoded, interned string
     * and a boolean that differs between the two counter branches.
     */
    public static WebViewMonitor createWebViewWrapper(List<Object> list) {
        WebView view;
        int op = opCounter + 7;
        opSlot = op % 128;
        boolean first;
        int seed;
        if ((op % 2 != 0 ? 'b' : 'L') != 'b') {
            first = false;
            view = getArg(list, 0, WebView.class);
            seed = KeyEvent.getMaxKeyCode() >> 16;
        } else {
            first = true;
            view = getArg(list, 1, WebView.class);
            seed = KeyEvent.getMaxKeyCode() >> 60;
        }

        return WebViewMonitor.forView(view, decryptString("", seed).intern(), first);
    }

    /**
     * Calls attachViewClient on the WebViewMonitor at index 0; the script receives null.
     */
    public static Object destroyWebView(final List<Object> list) {
        int op = opSlot + 53;
        opCounter = op % 128;
        int parity = op % 2;
        final WebViewMonitor wrapper = getArg(list, 0, WebViewMonitor.class);
        wrapper.attachViewClient();
        int op2 = opCounter + 125;
        opSlot = op2 % 128;
        if ((op2 % 2 == 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Calls attachChromeClient on the given WebViewMonitor and returns null.
     */
    public static Object reloadWebView(List<Object> list) {
        WebViewMonitor webViewMonitor;
        int op = opCounter + 107;
        opSlot = op % 128;
        if ((op % 2 != 0 ? 1 : 0) == 1) {
            webViewMonitor = getArg(list, 1, WebViewMonitor.class);
        } else {
            webViewMonitor = getArg(list, 0, WebViewMonitor.class);
        }
        webViewMonitor.attachChromeClient();
        return null;
    }

    /**
     * Returns the WebViewClient that UrlOverrideHandler reports for the WebView at index 0.
     */
    public static WebViewClient getWebViewClient(List<Object> list) {
        int op = opCounter + 73;
        opSlot = op % 128;
        if (op % 2 != 0) {
        }
        final WebView webView = getArg(list, 0, WebView.class);
        WebViewClient viewClient = UrlOverrideHandler.getWebViewClient(webView);
        int op2 = opSlot + 37;
        opCounter = op2 % 128;
        if ((op2 % 2 == 0 ? 'Z' : '<') != 'Z') {
            return viewClient;
        }
        try {
            ((WebViewEventCommands) null).superHashCode();
            return viewClient;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the WebChromeClient that UrlOverrideHandler reports for the WebView at index 0.
     */
    public static WebChromeClient getWebChromeClient(List<Object> list) {
        int op = opSlot + 35;
        opCounter = op % 128;
        int parity = op % 2;
        WebChromeClient chromeClient = UrlOverrideHandler.getWebChromeClient(getArg(list, 0, WebView.class));
        int op2 = opCounter + 89;
        opSlot = op2 % 128;
        int parity2 = op2 % 2;
        return chromeClient;
    }

    // Decodes an obfuscated string constant with the shared key.
    private static String decryptString(final String cipherText, final int seed) {

        // A null input reaches permute as a null array, so the conversion itself does not throw.
        final char[] data = (cipherText != null ? cipherText.toCharArray() : null);

        // The loop state lives in static fields of CharPermutation, so the lock keeps concurrent
        // callers from overwriting each other's index and cursor partway through.
        synchronized (CharPermutation.lock) {

            final char[] buffer = CharPermutation.permute(decryptKey, data, seed);

            // The first four characters act as a rolling key. Each later character is XORed with
            // the key character at index % 4 and with cursor times decryptKey, narrowed to a char
            // by the compound assignment.
            CharPermutation.index = 4;
            while (CharPermutation.index < buffer.length) {
                CharPermutation.cursor = CharPermutation.index - 4;
                buffer[CharPermutation.index] ^= buffer[CharPermutation.index % 4] ^ CharPermutation.cursor * decryptKey;
                CharPermutation.index++;
            }

            // The four-character prefix is dropped from the result, so a 10-character buffer
            // yields a 6-character string.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String unscrambleString(final int shift, final int bufferSize, final String cipherText, final int offset, final boolean reverseOrder) {

        // The cipher text must hold at least bufferSize characters, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        char[] unscrambledText = (cipherText != null ? cipherText.toCharArray() : null);
        char[] finalText;

        // Index, current and rotation are shared static fields of SharedValues, so all of this
        // work runs under its lock.
        synchronized (SharedValues.lock) {

            finalText = new char[bufferSize];

            for (SharedValues.index = 0; SharedValues.index < bufferSize; SharedValues.index++) {
                SharedValues.current = unscrambledText[SharedValues.index];
                // Each character shifts by offset minus defaultLimit; for example, an offset of
                // 150 adds 100 to every character, wrapping within char range.
                finalText[SharedValues.index] = (char) (SharedValues.current + offset);
                finalText[SharedValues.index] -= defaultLimit;
            }

            // Rotates left by shift positions, so shift must not exceed bufferSize. For example,
            // bufferSize 5 and shift 2 turn [a, b, c, d, e] into [c, d, e, a, b].
            if (shift > 0) {
                SharedValues.rotation = shift;
                char[] tempHolder = new char[bufferSize];
                System.arraycopy(finalText, 0, tempHolder, 0, bufferSize);
                System.arraycopy(tempHolder, 0, finalText, bufferSize - SharedValues.rotation, SharedValues.rotation);
                System.arraycopy(tempHolder, SharedValues.rotation, finalText, 0, bufferSize - SharedValues.rotation);
            }
            // Reversal runs after rotation, so the example above becomes [b, a, e, d, c].
            if (reverseOrder) {
                char[] tempHolder = new char[bufferSize];
                for (SharedValues.index = 0; SharedValues.index < bufferSize; SharedValues.index++) {
                    tempHolder[SharedValues.index] = finalText[bufferSize - SharedValues.index - 1];
                }
                finalText = tempHolder;
            }

            return new String(finalText);
        }
    }

    /**
     * Calls the superclass's hashCode directly, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
