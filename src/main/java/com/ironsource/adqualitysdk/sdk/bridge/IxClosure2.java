package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class IxClosure2 extends RelativeLayout {
    private SessionManager session;

    IxClosure2(SessionManager session, Context context) {
        super(context);
        this.session = session;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        SessionManager.access$30600(session, event);
        return super.onInterceptTouchEvent(event);
    }
}
