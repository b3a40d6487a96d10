package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.reflect.Field;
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
}
