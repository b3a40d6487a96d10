/*
 * Runnable that hands a fetched string to its callback; FetchTask posts it through
 * ThreadUtils.post, so the callback runs wherever that posts to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeliverResultTask extends com.ironsource.adqualitysdk.sdk.bridge.TaskBase {

    private com.ironsource.adqualitysdk.sdk.bridge.StringCallback callback;

    private String result;

    DeliverResultTask(com.ironsource.adqualitysdk.sdk.bridge.StringCallback callback, String key, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override public final void run() {
        this.callback.onResult(result);
    }
}
