package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

// Base for trackers that link a tracked object of type T to the web views it holds.
public abstract class ViewabilityTracker<T> extends AbstractEventTracker<WebView, T> {

    // The tracking configuration.
    public class TrackingOptions {
        private boolean perViewSession; // One session per tracked object instead of a shared one
        private boolean appendViewHash; // Pass the first web view's hash to the session after binding
        private boolean useViews; // Whether to look up web views for the tracked object
        boolean reattachOnLayout; // Listen for layout changes of the tracked object's view
        private List<String> keyList; // Passed to the session configuration
        private String name; // Passed to the session configuration
        private boolean nameRequired; // Only takes effect together with a non-empty name
        private boolean async; // Bind web views and report from a posted task
        private boolean trackLoad;
        private boolean trackClicks;
        private boolean trackViews;
        protected List<String> extraKeys = new ArrayList<>();

        public final TrackingOptions setNameRequired(boolean enable) {
            this.nameRequired = enable;
            return this;
        }

        public final TrackingOptions setName(String name) {
            this.name = name;
            return this;
        }

        public final TrackingOptions setUseViews(boolean useViews) {
            this.useViews = useViews;
            return this;
        }

        /**
         * Adds a layout listener to the tracked object's view.
         */
        public final TrackingOptions setReattachOnLayout(boolean reattach) {
            this.reattachOnLayout = reattach;
            return this;
        }

        public final TrackingOptions setKeyList(List<String> keys) {
            this.keyList = keys;
            return this;
        }

        public final TrackingOptions setTrackLoad(boolean enableLoad) {
            this.trackLoad = enableLoad;
            return this;
        }

        public final TrackingOptions setTrackClicks(boolean enableClicks) {
            this.trackClicks = enableClicks;
            return this;
        }

        public final TrackingOptions setTrackViews(boolean enableViews) {
            this.trackViews = enableViews;
            return this;
        }

        /**
         * Keeps one session per tracked object.
         */
        public final TrackingOptions setPerViewSession(boolean enable) {
            this.perViewSession = enable;
            return this;
        }

        public final TrackingOptions setAppendViewHash(boolean enable) {
            this.appendViewHash = enable;
            return this;
        }

        public final TrackingOptions setAsync(boolean enable) {
            this.async = enable;
            return this;
        }

        public final TrackingOptions setExtraKeys(List<String> keys) {
            if (keys != null)
                extraKeys = keys;
            return this;
        }
    }

    private Map<T, WebViewDataCollector> sessionsByView = new WeakHashMap<T, WebViewDataCollector>();
    private WebViewDataCollector defaultSession;
    private Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<View, View.OnLayoutChangeListener>();
    TrackingOptions config = new TrackingOptions();
    private WebViewProvider viewFinder;

    @Override
    public final void reportStart(JSONObject eventData, WebView data, T view) {
        super.reportLayout(eventData, data, view);
    }

    public ViewabilityTracker(WebViewProvider finder) {
        viewFinder = finder;
    }

    final void setViewFinder(WebViewProvider finder) {
        viewFinder = finder;
    }

    final void setConfig(TrackingOptions settings) {
        this.config = settings;
    }

    // Creates or reuses the session for this view and reports it with its web views.
    void track(T view, String name) {
        track(new JSONObject(), view, name);
    }

    final void track(final JSONObject eventData, final T view, String name) {
        boolean hasEventName = config.nameRequired && !TextUtils.isEmpty(config.name);

        WebViewDataCollector session = config.perViewSession ? sessionsByView.get(view) : defaultSession;

        if (session == null) {
            session = createSession();
            if (config.perViewSession)
                sessionsByView.put(view, session);
            else
                defaultSession = session;

            session.setEventHandler(getEventTracker());
        }
        session.getDelegate();
        session.configure(config.name, config.keyList, hasEventName, config.trackLoad, config.trackClicks, config.trackViews);
        session.setUserAgentString(name);

        if (!config.useViews) {
            super.reportStart(eventData, null, view);
            return;
        }

        ArrayList<WebView> attachedViews = new ArrayList<WebView>();
        collectViews(view, attachedViews);

        List<WebView> foundViews = new ArrayList<WebView>();
        if (viewFinder != null)
            foundViews = viewFinder.findWebViews(view);

        final List<WebView> allViews = JsonUtils.mergeUnique(attachedViews, foundViews);

        if (allViews.isEmpty() || config.reattachOnLayout) {
            View root = findView(view);
            if (root != null) {
                View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        List<WebView> updates = new ArrayList<WebView>();
                        collectViews(view, updates);
                        if (!updates.isEmpty()) {
                            bindViews(view, updates);
                        }
                    }
                };
                // A later call for the same view replaces its listener instead of adding another.
                root.removeOnLayoutChangeListener(layoutListeners.put(root, listener));
                root.addOnLayoutChangeListener(listener);
            }

            if (allViews.isEmpty()) {
                super.reportStart(eventData, null, view);
                return;
            }
        }

        if (!config.async) {
            bindViews(view, allViews);
            super.reportStart(eventData, allViews.get(0), view);
            return;
        }
        // Bind the web views and report from a task posted to the executor's handler
        TaskExecutor.getHandler().post(new Runnable() {
            @Override
            public void run() {
                bindViews(view, allViews);
                ViewabilityTracker.super.reportStart(eventData, allViews.get(0), view);
            }
        });
    }

    // Reports a view event for the web view held by this view's session.
    void end(T view) {
        reportView(new JSONObject(), (config.perViewSession ? sessionsByView.get(view) : defaultSession).getWebView(), view);
    }

    private void bindViews(T view, List<WebView> impressions) {
        (config.perViewSession ? sessionsByView.get(view) : defaultSession).trackWebViews(impressions);
        if (config.appendViewHash) {
            (config.perViewSession ? sessionsByView.get(view) : defaultSession).setUserAgentString(Integer.toHexString(impressions.get(0).hashCode()));
        }
    }

    @Override
    protected final String getSessionId(T view) {
        return (config.perViewSession ? sessionsByView.get(view) : defaultSession).getUserAgentString(view);
    }

    abstract void collectViews(T view, List<WebView> webViews);
    abstract WebViewDataCollector createSession();
    abstract View findView(T view);
    abstract EventHandler<WebView, T> getEventTracker();
}
