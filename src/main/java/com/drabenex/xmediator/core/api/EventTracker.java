/*
 * Records app, purchase and ad-opportunity events. Each one is first logged in the simplified
 * style through the shared AdTracker logger and then passed to the EventSink given at
 * construction.
 */
package com.drabenex.xmediator.core.api;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.weldedor.android.xmediator.core.internal.AdTracker;
import com.weldedor.android.xmediator.core.internal.EventSink;
import com.weldedor.android.xmediator.core.internal.LogStyle;

import org.jetbrains.annotations.NotNull;

public final class EventTracker {
    /**
     * This is the single destination for every tracked event, and it stays fixed for the tracker's
     * lifetime.
     */
    public final EventSink sink;
    public EventTracker(@NotNull EventSink sink) {
        super();
        this.sink = sink;
    }
    public final void track(@NotNull AppEvent appEvent) {
        // Logging comes before delivery, so the event is logged even if the sink's track call
        // throws.
        AdTracker.tracker.track(LogStyle.Simplified, appEvent);
        this.sink.track(appEvent);
    }
    public final void track(@NotNull PurchaseEvent purchaseEvent) {
        AdTracker.tracker.track(LogStyle.Simplified, purchaseEvent);
        this.sink.track(purchaseEvent);
    }
    public final void track(@NotNull AdOpportunityEvent adOpportunityEvent) {
        AdTracker.tracker.track(LogStyle.Simplified, adOpportunityEvent);
        this.sink.track(adOpportunityEvent);
    }
}
