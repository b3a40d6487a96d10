package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class ZClosure3 extends Task2 {
    private List list;
    private JSONObject object;

    ZClosure3(List subscribers, JSONObject payload) {
        this.list = subscribers;
        this.object = payload;
    }

    @Override
    public final void run() {
        for (EventSubscriber subscriber : (List<EventSubscriber>) list) {
            subscriber.onEventReceived(object);
        }
    }
}
