/*
 * When run, the task adds the overlay layout to the group, filling it in both directions, and
 * attaches the layout-change listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AttachOverlayLayoutTask extends TaskBase {
    private ViewGroup group;
    private RelativeLayout layout;
    private View.OnLayoutChangeListener listener;

    AttachOverlayLayoutTask(final ViewGroup group, final RelativeLayout layout, final View.OnLayoutChangeListener listener) {
        this.group = group;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public final void runTask() {
        group.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing first keeps the listener registered only once, even if the task runs more than
        // once.
        group.removeOnLayoutChangeListener(listener);
        group.addOnLayoutChangeListener(listener);
    }
}
