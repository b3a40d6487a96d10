/*
 * ClickHandler decorator that wraps each click, with its listener and view, in a task calling the
 * delegate and submits that task to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ViewEventForwarder implements ClickListenerWrapper.ClickHandler {
    final ClickListenerWrapper.ClickHandler delegate;

    ViewEventForwarder(ClickListenerWrapper.ClickHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handleClick(final ClickListenerWrapper listener, final View view) {
        TaskExecutor.execute(new TaskBase() {
            @Override
            public final void run() {
                ViewEventForwarder.this.delegate.handleClick(listener, view);
            }
        });
    }
}
