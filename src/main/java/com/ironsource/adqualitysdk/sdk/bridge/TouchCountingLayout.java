/*
 * A RelativeLayout that counts each touch-down passing through it into a SessionManager. Counting
 * happens before normal intercept handling and does not change whether the layout intercepts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchCountingLayout extends RelativeLayout {
    private SessionManager session;

    TouchCountingLayout(SessionManager session, Context context) {
        super(context);
        this.session = session;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        SessionManager.countTouch(session, event);
        return super.onInterceptTouchEvent(event);
    }
}
