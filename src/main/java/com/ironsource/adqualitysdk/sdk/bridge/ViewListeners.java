package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Access to the views of the app that Android keeps to itself.
 */
public final class ViewListeners {

    // The root views of all the app's windows (activities, dialogs, pop-ups), as the window manager holds them.
    public static List<View> collectViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // A view's or player's listener as set by the app is read from the field that holds it (HelperUtils.readNamed;
    // the view keeps its listeners in its listener info), null where there is none.
    private static Object listenerInfo(View view) {
        try {
            Method method = View.class.getDeclaredMethod("getListenerInfo");
            method.setAccessible(true);
            return method.invoke(view);
        } catch (Exception e) {
            return null;
        }
    }

    public static View.OnClickListener getClickListener(View view) {
        Object info = listenerInfo(view);
        return info == null ? null : (View.OnClickListener) HelperUtils.readNamed(info.getClass(), info, "mOnClickListener");
    }

    public static View.OnTouchListener getTouchListener(View view) {
        Object info = listenerInfo(view);
        return info == null ? null : (View.OnTouchListener) HelperUtils.readNamed(info.getClass(), info, "mOnTouchListener");
    }

    // The handler sees the event, and the listener the app had set still gets it.
    public static void addClickListener(View view, ClickListenerWrapper.ClickHandler handler) {
        view.setOnClickListener(new ClickListenerWrapper(getClickListener(view), handler));
    }

    public static void addTouchListener(View view, TouchListenerWrapper.TouchHandler handler) {
        view.setOnTouchListener(new TouchListenerWrapper(getTouchListener(view), handler));
    }

    public static void addPlayerListener(MediaPlayer player, SeekCompleteListenerWrapper.SeekHandler handler) {
        player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper((MediaPlayer.OnSeekCompleteListener)
                HelperUtils.readNamed(MediaPlayer.class, player, "mOnSeekCompleteListener"), handler));
    }

    public static void addPlayerListener(MediaPlayer player, InfoListenerWrapper.InfoHandler handler) {
        player.setOnInfoListener(new InfoListenerWrapper((MediaPlayer.OnInfoListener)
                HelperUtils.readNamed(MediaPlayer.class, player, "mOnInfoListener"), handler));
    }

    public static void setPlayerListener(MediaPlayer player, PreparedListenerWrapper.PreparedHandler handler) {
        player.setOnPreparedListener(new PreparedListenerWrapper((MediaPlayer.OnPreparedListener)
                HelperUtils.readNamed(MediaPlayer.class, player, "mOnPreparedListener"), handler));
    }

    public static void setPlayerListener(MediaPlayer player, CompletionListenerWrapper.CompletionHandler handler) {
        player.setOnCompletionListener(new CompletionListenerWrapper((MediaPlayer.OnCompletionListener)
                HelperUtils.readNamed(MediaPlayer.class, player, "mOnCompletionListener"), handler));
    }

    // The video view's player state (its own field, as VideoView keeps it).
    public static Object getState(VideoView view) {
        return HelperUtils.readNamed(VideoView.class, view, "mCurrentState");
    }
}
