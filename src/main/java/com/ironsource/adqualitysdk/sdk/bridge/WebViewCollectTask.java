/*
 * Rebuilds a tracker's list of web views for an activity and a view. It clears the shared list,
 * then fills it from the view tree using the tracker's web view class and its report, index and
 * package settings. The view itself is added if it passes the index and package filters. A copy of
 * the list is then tracked, on the pool when nested views are tracked, otherwise directly on the
 * current thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class WebViewCollectTask extends TaskBase {
    final WebViewSessionTracker tracker;
    private Activity activity;
    private View view;

    WebViewCollectTask(WebViewSessionTracker tracker, Activity activity, View view) {
        this.tracker = tracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        // Clearing first leaves only this pass's views in the list.
        WebViewSessionTracker.viewsOf(tracker).clear();
        WebViewSessionTracker.collectWebViewsFor(activity, view, WebViewSessionTracker.webViewClassOf(tracker),
                WebViewSessionTracker.TrackerConfig.getReportEnabled(WebViewSessionTracker.configOf(tracker)),
                WebViewSessionTracker.TrackerConfig.getIndexFilter(WebViewSessionTracker.configOf(tracker)),
                WebViewSessionTracker.TrackerConfig.getPackageFilter(WebViewSessionTracker.configOf(tracker)),
                WebViewSessionTracker.viewsOf(tracker));
        if (ViewUtils.matchesFilter(view, WebViewSessionTracker.webViewClassOf(tracker), null,
                WebViewSessionTracker.TrackerConfig.getIndexFilter(WebViewSessionTracker.configOf(tracker)),
                WebViewSessionTracker.TrackerConfig.getPackageFilter(WebViewSessionTracker.configOf(tracker)))) {
            WebViewSessionTracker.viewsOf(tracker).add(view);
        }
        // The copy is what gets tracked, so a later pass clearing the shared list does not change
        // the views handed on.
        List<View> viewList = new ArrayList<>(WebViewSessionTracker.viewsOf(tracker));
        if (WebViewSessionTracker.TrackerConfig.getTrackNestedViews(WebViewSessionTracker.configOf(tracker))) {
            TaskExecutor.runOnPool(new WebViewTrackTask(this, viewList));
        } else {
            WebViewSessionTracker.trackViewsOf(tracker, viewList);
        }
    }
}
