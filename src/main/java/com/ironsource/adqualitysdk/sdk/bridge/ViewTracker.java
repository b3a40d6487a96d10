/*
 * Tracks the views returned by ViewListeners.collectViews and reports changes to ViewListener
 * instances. Adding a listener registers the layout callback with FrameTicker, so on each frame
 * the tracker rescans. Newly collected views are announced as added, and known views missing from
 * the scan are announced as removed. A listener added later gets the current views replayed
 * through a scheduled task, and the callback leaves the ticker when the last listener is removed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {
    private List<ViewListener> listeners = new ArrayList<>();
    private List<View> currentViews = new ArrayList<>();
    private List<View> previousViews = new ArrayList<>();
    private Callback layoutCallback;

    private static ViewTracker instance;

    private ViewTracker() {
        final ViewTracker tracker = this;
        this.layoutCallback = new Callback() {
            @Override
            public final void onDone() {
                List<View> collectedViews = ViewListeners.collectViews();

                // previousViews starts as a copy of the known views, and each scanned view is
                // struck from it. For example, if A and B are known and the scan finds B and C, A
                // is left over and is reported removed, while C is reported added.
                tracker.previousViews.clear();
                tracker.previousViews.addAll(tracker.currentViews);

                for (int i = 0; i < collectedViews.size(); i++) {
                    View view = collectedViews.get(i);
                    tracker.previousViews.remove(view);
                    // The contains check reports a view once, even though it is collected on every
                    // frame.
                    if (!tracker.currentViews.contains(view)) {
                        tracker.currentViews.add(view);
                        tracker.notifyViewAdded(view);
                    }
                }

                // Views left over were not collected this time and are gone
                for (int i = 0; i < tracker.previousViews.size(); i++) {
                    View view = tracker.previousViews.get(i);
                    tracker.currentViews.remove(view);
                    tracker.notifyViewRemoved(view);
                }
                tracker.previousViews.clear();
            }
        };
    }

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    public final void addListener(final ViewListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }

        // Registering the same callback again leaves the ticker's HashSet of listeners unchanged.
        FrameTicker.getInstance().addListener(this.layoutCallback);

        final ViewTracker tracker = this;
        TaskExecutor.schedule(new TaskBase() {
            @Override
            public final void runTask() {
                // Replays the views already known, so a late listener starts with the same set as
                // earlier ones.
                for (View view : tracker.currentViews) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public final void removeListener(final ViewListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            if (listeners.size() == 0) {
                FrameTicker.getInstance().removeListener(this.layoutCallback);
            }
        }
    }

    /**
     * Synchronized on the tracker, so adding or removing a listener waits until a notification
     * pass finishes.
     */
    private synchronized void notifyViewAdded(View view) {
        for (ViewListener listener: listeners) {
            listener.onViewAdded(view);
        }
    }

    private synchronized void notifyViewRemoved(View view) {
        for (ViewListener listener: listeners) {
            listener.onViewRemoved(view);
        }
    }
}
