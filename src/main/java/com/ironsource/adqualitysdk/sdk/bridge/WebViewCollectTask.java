package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class WebViewCollectTask extends TaskBase {
    final WebViewTracker2 tracker;
    private Activity activity;
    private View view;

    WebViewCollectTask(WebViewTracker2 tracker, Activity activity, View view) {
        this.tracker = tracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        WebViewTracker2.access$30200(tracker).clear();
        WebViewTracker2.access$30600(activity, view, WebViewTracker2.access$30400(tracker),
                WebViewTracker2.TrackerConfig.access$31500(WebViewTracker2.access$30800(tracker)),
                WebViewTracker2.TrackerConfig.access$31400(WebViewTracker2.access$30800(tracker)),
                WebViewTracker2.TrackerConfig.access$31600(WebViewTracker2.access$30800(tracker)),
                WebViewTracker2.access$30200(tracker));
        if (ViewUtils.matchesFilter(view, WebViewTracker2.access$30400(tracker), null,
                WebViewTracker2.TrackerConfig.access$31400(WebViewTracker2.access$30800(tracker)),
                WebViewTracker2.TrackerConfig.access$31600(WebViewTracker2.access$30800(tracker)))) {
            WebViewTracker2.access$30200(tracker).add(view);
        }
        List<View> viewList = new ArrayList<>(WebViewTracker2.access$30200(tracker));
        if (WebViewTracker2.TrackerConfig.access$30900(WebViewTracker2.access$30800(tracker))) {
            TaskExecutor.runOnPool(new WebViewTrackTask(this, viewList));
        } else {
            WebViewTracker2.access$30300(tracker, viewList);
        }
    }
}
