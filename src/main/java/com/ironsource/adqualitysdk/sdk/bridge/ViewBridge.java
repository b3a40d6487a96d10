/*
 * Maps script argument lists onto ViewUtils helpers. They check whether a view is visible on
 * screen, search a view tree or an activity for a view of a given class, and return an activity's
 * content view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewBridge extends BaseCommand {

    public static boolean isViewAttached(List<Object> args) {
        View view = getArg(args, 0, View.class);
        return ViewUtils.isVisibleOnScreen(view);
    }

    public static <E extends View> E findView(List<Object> args) {
        // The cast to E is unchecked, so a wrong expected type fails only where the result is
        // used.
        return (E) ViewUtils.findFirstInView(getArg(args, 0, View.class), getArg(args, 1, Class.class), getArg(args, 2, Boolean.class));
    }

    public static WebView createWebView(List<Object> args) {
        Activity activity = getArg(args, 0, Activity.class);
        int inset = View.NO_ID;
        String url = null;
        List<String> tokens = new ArrayList<>();

        // The optional arguments are positional, so a URL in slot 2 needs an inset in slot 1; any
        // that are omitted keep View.NO_ID, null and an empty token list.
        if (args.size() > 1) {
            inset = getArg(args, 1, Integer.class);
            if (args.size() > 2) {
                url = getArg(args, 2, String.class);
                if (args.size() > 3) {
                    tokens = getArg(args, 3, List.class);
                }
            }
        }
        // No view is constructed here; the result is whatever WebView ViewUtils finds for the
        // activity with these criteria.
        return ViewUtils.findFirstView(activity, WebView.class, inset, tokens, url);
    }

    public static View getActivityView(List<Object> args) {
        return ViewUtils.getContentView(getArg(args, 0, Activity.class));
    }

}
