/*
 * Lifecycle observer that turns pause and resume events into AppVisibilityState values and sends them
 * into the producer scope's channel: Background on pause and Foreground on resume.
 */
package com.drabenex.xmediator.core.domain.banner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.weldedor.android.xmediator.core.internal.AppVisibilityState;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class AppVisibilityLifecycleObserver implements LifecycleObserver {
    public final ProducerScope scope;
    public AppVisibilityLifecycleObserver(ProducerScope producerScope) {
        super();
        this.scope = producerScope;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // trySendBlocking blocks the lifecycle thread while the channel is full. If the channel is
        // closed it returns a failed result instead of throwing, and that result is ignored here.
        ChannelsKt.trySendBlocking(this.scope, AppVisibilityState.Background);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        ChannelsKt.trySendBlocking(this.scope, AppVisibilityState.Foreground);
    }
}
