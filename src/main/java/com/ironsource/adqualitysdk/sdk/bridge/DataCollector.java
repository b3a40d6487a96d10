package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * A tracker of the web views of one ad (a session of a viewability tracker): it reports to the handler it is given,
 * under the session id it is given; the collector for each kind of view adds to an event's data and takes out what is
 * not to be reported.
 */
public abstract class DataCollector<K, T> extends AbstractEventTracker<K, T> {

    public void collectData(JSONObject json, K data, T view) {
    }

    public void cleanData(JSONObject json, K data, T view) {
    }

    public abstract String getUserAgentString(T view);

    @Override
    protected String getSessionId(T view) {
        return getUserAgentString(view);
    }

    final void setEventHandler(EventHandler<K, T> handler) {
        setDelegate(handler);
    }
}
