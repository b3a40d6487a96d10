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
        WebViewSessionTracker.access$30200(tracker).clear();
        WebViewSessionTracker.access$30600(activity, view, WebViewSessionTracker.access$30400(tracker),
                WebViewSessionTracker.TrackerConfig.access$31500(WebViewSessionTracker.access$30800(tracker)),
                WebViewSessionTracker.TrackerConfig.getIndexFilter(WebViewSessionTracker.access$30800(tracker)),
                WebViewSessionTracker.TrackerConfig.access$31600(WebViewSessionTracker.access$30800(tracker)),
                WebViewSessionTracker.access$30200(tracker));
        if (ViewUtils.matchesFilter(view, WebViewSessionTracker.access$30400(tracker), null,
                WebViewSessionTracker.TrackerConfig.getIndexFilter(WebViewSessionTracker.access$30800(tracker)),
                WebViewSessionTracker.TrackerConfig.access$31600(WebViewSessionTracker.access$30800(tracker)))) {
            WebViewSessionTracker.access$30200(tracker).add(view);
        }
        List<View> viewList = new ArrayList<>(WebViewSessionTracker.access$30200(tracker));
        if (WebViewSessionTracker.TrackerConfig.access$30900(WebViewSessionTracker.access$30800(tracker))) {
            TaskExecutor.runOnPool(new WebViewTrackTask(this, viewList));
        } else {
            WebViewSessionTracker.access$30300(tracker, viewList);
        }
    }
}
