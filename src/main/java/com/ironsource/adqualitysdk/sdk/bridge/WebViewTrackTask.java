/*
 * Task that passes a list of views to trackViews on the tracker held by its WebViewCollectTask
 * owner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class WebViewTrackTask extends TaskBase {
    private WebViewCollectTask owner;
    private List list;

    WebViewTrackTask(WebViewCollectTask owner, List views) {
        this.owner = owner;
        this.list = views;
    }

    @Override
    public final void run() {
        WebViewSessionTracker.trackViewsOf(this.owner.tracker, list);
    }
}
