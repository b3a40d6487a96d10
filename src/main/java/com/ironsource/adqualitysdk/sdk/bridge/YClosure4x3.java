package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class YClosure4x3 extends Task2 {
    private YClosure4 owner;
    private List list;

    YClosure4x3(YClosure4 owner, List views) {
        this.owner = owner;
        this.list = views;
    }

    @Override
    public final void run() {
        WebViewTracker2.access$30300(this.owner.tracker, list);
    }
}
