/*
 * Tracks WebViews for ad-quality data. trackWebView gives each new view a WebViewMonitor, a
 * listener from createListener and a layout-change listener, and these feed checkWebView.
 * checkWebView acts only after configure has enabled diagnostics and the view's monitor reports
 * the page finished; it may attach the view client, then loads the configured report page into the
 * view. collectData and cleanData adapt DataCollector's untyped hooks, adding or removing web-view
 * keys around the superclass work. getDelegate undoes every registration, and subclasses supply
 * resolveClient to map a view to its client object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewDataCollector<T> extends DataCollector implements View.OnLayoutChangeListener {
    /**
     * Substrings matched against resource URLs in onLoadResource; while this is null, resource
     * loads never trigger a check.
     */
    List<String> allowedHosts;
    /**
     * Set by configure; postLoad does nothing while it is false.
     */
    boolean trackingEnabled;

    /**
     * Presence of a key here is what marks a view as tracked; trackWebView, onLayoutChange and
     * checkWebView all rely on it.
     */
    private Map<WebView, WebViewMonitor> trackersByView = new WeakHashMap<>();
    /**
     * The first monitor created; getWebView and getReport read from it, and only getDelegate
     * clears it.
     */
    private WebViewMonitor primaryTracker;
    /**
     * One listener per tracked view, kept in a flat list with no link back to its monitor.
     */
    private List<WebViewListener> listeners = new ArrayList<>();
    private String userAgentString;
    /**
     * Built in configure. It stays null until then, but notifyWebView is reached only when
     * logEnabled is true, which configure also sets.
     */
    private WebPageLoader reportConfig;
    private boolean logEnabled;
    /**
     * Passed to each WebViewMonitor when it is created, so changing it affects only views tracked
     * afterwards.
     */
    private boolean windowCheckEnabled;

    private static long xorLongKey = -3010313104273586871L;
    private static int xorIntKey;
    private static char xorCharKey;
    // Counters that guard branches which never run (callSequence stays odd, callSequenceNext even)
    static int callSequence = 1;
    static int callSequenceNext = 0;

    /**
     * Casts the untyped arguments to WebView and the subclass client type, then delegates to
     * fillData. A context of the wrong type is not detected by the unchecked cast here.
     */
    @Override
    public final void collectData(JSONObject json, Object webViewObj, Object contextObj) {
        @SuppressWarnings("unchecked")
        T context = (T) contextObj;
        WebView webView = (WebView) webViewObj;
        callSequenceNext = (callSequence + 49) % 128;
        fillData(json, webView, context);
        int tmp2 = (callSequence + 7) % 128;
        callSequenceNext = tmp2;
        if ((tmp2 % 2 != 0 ? 0 : 1) != 1) {
            ((WebViewDataCollector) null).baseHashCode();
        }
    }

    /**
     * Casts the arguments the same way as collectData and delegates to removeIgnoredKeys.
     */
    @Override
    public final void cleanData(JSONObject json, Object webViewObj, Object contextObj) {
        @SuppressWarnings("unchecked")
        T context = (T) contextObj;
        WebView webView = (WebView) webViewObj;
        callSequence = (callSequenceNext + 121) % 128;
        removeIgnoredKeys(json, webView, context);
        int tmp2 = (callSequenceNext + 45) % 128;
        callSequence = tmp2;
        boolean condition = tmp2 % 2 == 0;
        if (condition) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * str and reportEnabled build the WebPageLoader that notifyWebView uses. diagnostics becomes
     * logEnabled, without which checkWebView is a no-op. windowCheck reaches monitors only for
     * views tracked later.
     */
    final void configure(String str, List<String> linkedHosts, boolean diagnostics,
                         boolean windowCheck, boolean baseEnabled, boolean reportEnabled) {
        logEnabled = diagnostics;
        windowCheckEnabled = windowCheck;
        reportConfig = new WebPageLoader(str, reportEnabled);
        this.trackingEnabled = baseEnabled;
        this.allowedHosts = linkedHosts;
        callSequence = (callSequenceNext + 27) % 128;
        if (callSequence % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reverses trackWebView for every tracked view, then empties all state, so the same views can
     * be tracked again afterwards.
     */
    public final void getDelegate() {
        // Cleanup observers and trackers
        Iterator<WebView> it = trackersByView.keySet().iterator();
        callSequence = (callSequenceNext + 19) % 128;
        while (it.hasNext()) {
            callSequence = (callSequenceNext + 17) % 128;
            WebView wv = it.next();
            wv.removeOnLayoutChangeListener(this);
            WebViewMonitor tracker = trackersByView.get(wv);
            if (callSequence % 2 == 0) {
                int unused = 77 / 0;
            }
            // Each monitor is asked to remove every listener, not only its own, because the list
            // does not record which monitor a listener belongs to.
            for (WebViewListener listener : listeners) {
                tracker.removeListener(listener);
            }
        }
        listeners.clear();
        primaryTracker = null;
        trackersByView.clear();
    }

    /**
     * Returns the first tracked view's WebView as its monitor reports it; null before any tracking
     * or after getDelegate.
     */
    public final WebView getWebView() {
        if (primaryTracker == null) {
            callSequence = (callSequenceNext + 23) % 128;
            return null;
        }
        // Return web view from primary tracker
        WebView wv = primaryTracker.getWebView();
        callSequenceNext = (callSequence + 51) % 128;
        if (callSequenceNext % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return wv;
    }

    /**
     * postLoad treats a null result as a reason to skip, so nothing is reported before the first
     * view is tracked.
     */
    final WebViewClientProvider getReport() {
        callSequenceNext = (callSequence + 31) % 128;
        if (!(primaryTracker != null)) {
            return null;
        }
        // Return client object from primary tracker
        callSequence = (callSequenceNext + 13) % 128;
        return primaryTracker.getClient();
    }

    public final void trackWebView(WebView webView) {
        callSequenceNext = (callSequence + 27) % 128;
        if (callSequenceNext % 2 != 0) {
            ((WebViewDataCollector) null).baseHashCode();
        }
        // A null view is ignored. An already-tracked view is skipped by the containsKey check, so
        // each view gets exactly one monitor, listener and layout listener.
        if (webView == null) {
            return;
        }
        if (!trackersByView.containsKey(webView)) {
            WebViewMonitor tracker = WebViewMonitor.forView(webView,
                    decryptString(-1552303646 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            "", "",
                            (char) View.combineMeasuredStates(0, 0), "").intern(),
                    windowCheckEnabled);
            // The first view ever tracked (since the last getDelegate) becomes the primary one.
            if (primaryTracker == null) {
                primaryTracker = tracker;
            }
            trackersByView.put(webView, tracker);
            WebViewListener listener = createListener();
            listeners.add(listener);
            tracker.addListener(listener);
            // Checks immediately, so a page that has already finished is handled without waiting
            // for the next callback.
            checkWebView(webView);
            // Registered last, so a layout pass can only re-check a view whose monitor is already
            // in the map.
            webView.addOnLayoutChangeListener(this);
            callSequenceNext = (callSequence + 65) % 128;
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        callSequenceNext = (callSequence + 101) % 128;
        try {
            // Only tracked WebViews are checked. Any Throwable is logged rather than propagated
            // into the view's layout pass.
            if ((view instanceof WebView) && trackersByView.containsKey(view)) {
                checkWebView((WebView) view);
                callSequenceNext = (callSequence + 21) % 128;
            }
        } catch (Throwable throwable) {
            AdQualityLogger.logErrorDetailed(decryptString(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                            "",
                            "", (char) (Drawable.resolveOpacity(0, 0) + 16316),
                            "").intern(),
                    decryptString(View.MeasureSpec.getMode(0) + 380650587,
                            "",
                            "", (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            "").intern(), throwable, false);
        }
    }

    /**
     * A null list is ignored. Each element goes through trackWebView, so null entries and
     * duplicates are skipped there.
     */
    public final void trackWebViews(List<WebView> webViews) {
        if (!(webViews == null)) {
            Iterator<WebView> it = webViews.iterator();
            callSequence = (callSequenceNext + 79) % 128;
            while (it.hasNext()) {
                callSequence = (callSequenceNext + 107) % 128;
                trackWebView(it.next());
                if (callSequence % 2 == 0) {
                    int unused = 43 / 0;
                }
            }
        }
    }

    private WebViewListener createListener() {
        WebViewListener listener = new WebViewListener() {
            @Override
            public final void onLoadResource(WebView webView, String url) {
                // A check runs when the URL contains any allowed host as a substring. For example,
                // the host "abc" matches any URL with "abc" anywhere in it, and the first match
                // ends the loop.
                if (allowedHosts == null || url == null) {
                    return;
                }
                for (String host : allowedHosts) {
                    if (url.contains(host)) {
                        checkWebView(webView);
                        return;
                    }
                }
            }

            @Override
            public final void logTag(WebView webView, String msg) {
            }

            @Override
            public final void postLoad(WebView webView, String msg) {
                // The message is URL-decoded and parsed as JSON; only a non-empty object triggers
                // a check. A message that decodes to {} gives length 0, so no check runs.
                if (!trackingEnabled || getReport() == null) {
                    return;
                }
                if (decodeJson(msg).length() > 0) {
                    checkWebView(webView);
                }
            }

            @Override
            public final void onPageFinished(WebView webView, String str) {
                checkWebView(webView);
            }
        };
        callSequenceNext = (callSequence + 25) % 128;
        return listener;
    }

    /**
     * The view must already be tracked, because the monitor lookup is dereferenced without a null
     * check; every caller here ensures that. Nothing happens until diagnostics are on and the page
     * has finished.
     */
    final void checkWebView(WebView webView) {
        callSequenceNext = (callSequence + 41) % 128;
        WebViewMonitor tracker = trackersByView.get(webView);
        if (logEnabled && tracker.isPageFinished()) {
            // The view client is attached only when WebViewInspector says not to override, but the
            // report page is loaded in either case.
            if (!WebViewInspector.shouldOverride(webView)) {
                tracker.attachViewClient();
                callSequence = (callSequenceNext + 87) % 128;
            }
            notifyWebView(webView);
        }
    }

    private void notifyWebView(WebView webView) {
        callSequenceNext = (callSequence + 87) % 128;
        // Loads the report page set up in configure into the view.
        reportConfig.loadInto(webView);
        if (callSequenceNext % 2 != 0) {
            ((WebViewDataCollector) null).baseHashCode();
        }
    }

    /**
     * Always returns an object. An empty decoded string falls through to an empty JSONObject. A
     * null message, bad escapes or invalid JSON throw inside the try; the error is logged and an
     * empty object is returned.
     */
    private static JSONObject decodeJson(String js) {
        callSequenceNext = (callSequence + 47) % 128;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The charset name given to URLDecoder.decode comes from decryptString.
            String decoded = URLDecoder.decode(js,
                    decryptString(1930659724 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            "", "",
                            (char) (10951 - TextUtils.lastIndexOf("", '0', 0, 0)), "").intern());
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
            callSequenceNext = (callSequence + 3) % 128;
        } catch (Exception e) {
            AdQualityLogger.logErrorWithException(decryptString(View.combineMeasuredStates(0, 0),
                            "",
                            "", (char) (16316 - Drawable.resolveOpacity(0, 0)),
                            "").intern(),
                    decryptString(ViewConfiguration.getJumpTapTimeout() >> 16,
                            "",
                            "", (char) (Color.green(0) + 26440), "").intern(), e);
        }
        return new JSONObject();
    }

    /**
     * Stored as given, including null; getUserAgentString returns it unchanged and ignores its
     * argument.
     */
    public final void setUserAgentString(String ua) {
        callSequence = (callSequenceNext + 69) % 128;
        this.userAgentString = ua;
        callSequenceNext = (callSequence + 1) % 128;
    }

    @Override
    public final String getUserAgentString(Object ignored) {
        callSequenceNext = (callSequence + 51) % 128;
        String ua = userAgentString;
        callSequenceNext = (callSequence + 121) % 128;
        return ua;
    }

    /**
     * Writes true only when the view has a window token, i.e. it is attached to a window. A null
     * view writes nothing, and a JSONException leaves the object without the key.
     */
    private static void putWindowAttached(JSONObject json, WebView webView) {
        if (webView != null) {
            try {
                String key = JsonKeys.ATTACHED_TO_WINDOW;
                boolean attached = false;
                if (webView.getWindowToken() != null) {
                    callSequence = (callSequenceNext + 91) % 128;
                    attached = true;
                }
                json.put(key, attached);
                return;
            } catch (JSONException ignored) {
            }
        }
        callSequenceNext = (callSequence + 107) % 128;
        if (callSequenceNext % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The attachment flag is written before DataCollector's own collection runs with the same
     * arguments.
     */
    public final void fillData(JSONObject json, WebView webView, T context) {
        callSequence = (callSequenceNext + 101) % 128;
        putWindowAttached(json, webView);
        super.collectData(json, webView, context);
        callSequence = (callSequenceNext + 117) % 128;
    }

    private void removeIgnoredKeys(JSONObject json, WebView webView, T context) {
        callSequenceNext = (callSequence + 103) % 128;
        // JSONObject.remove does nothing when the key is absent, so this is safe to call
        // repeatedly before the superclass cleanup.
        json.remove(JsonKeys.TRANSIENT_DATA);
        super.cleanData(json, webView, context);
        callSequence = (callSequenceNext + 49) % 128;
        if (callSequence % 2 == 0) {
            ((WebViewDataCollector) null).baseHashCode();
        }
    }

    // Decodes an obfuscated string constant
    private static String decryptString(int offset, String data, String key, char keyMask, String state) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // The loop uses static DecodeState fields as its index and scratch character, so
        // concurrent calls must be serialized on this lock. The output always has the same length
        // as data.
        synchronized (DecodeState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int total = dataChars.length;
            char[] output = new char[total];
            DecodeState.index = 0;
            while (DecodeState.index < total) {
                int stateIdx = (DecodeState.index + 2) % 4;
                int keyIdx = (DecodeState.index + 3) % 4;
                DecodeState.currentChar = (char) ((keyCopy[DecodeState.index % 4] * 32718 + stateCopy[stateIdx]) % 65535);
                stateCopy[keyIdx] = (char) ((keyCopy[keyIdx] * 32718 + stateCopy[stateIdx]) / 65535);
                keyCopy[keyIdx] = DecodeState.currentChar;
                output[DecodeState.index] = (char) (keyCopy[keyIdx] ^ dataChars[DecodeState.index] ^ xorLongKey ^ xorIntKey ^ xorCharKey);
                DecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Maps a tracked view to the client object for a subclass; the shown subclasses return its
     * activity or root view.
     */
    abstract T resolveClient(WebView webView);

    private int baseHashCode() {
        return super.hashCode();
    }
}
