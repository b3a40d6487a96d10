/*
 * Finds web views inside the app's views and attaches a collector to each, with events reaching
 * the report methods inherited from AbstractEventTracker. A TrackerConfig read from JSON drives
 * each choice: the class to load, which activities to skip, the package prefixes and filters, and
 * how each collector is set up. Views announced by the ViewTracker singleton get one shared layout
 * listener, and its layout changes call trackWebViews, which hands the view to a
 * WebViewCollectTask through TaskExecutor. trackViews, reached through WebViewTrackTask, handles
 * each view of a list. The viewOwners map remembers handled views so each is set up once, and
 * release undoes the listener wiring.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Events reach the inherited reportStart, reportClick, reportView, reportFinish and reportLayout
 * methods in two ways: from trackView directly, and from each collector through the adapter built
 * by createCallback.
 */
public final class WebViewSessionTracker extends AbstractEventTracker {
    /**
     * Four key chars read by decryptStringA in each of its sixteen rounds; sKeyA and sKeyC mix
     * into the second char of a pair, sKeyD and sKeyB into the first.
     */
    private static char sKeyA = '\u6692';
    private static char sKeyB = '\u9262';
    private static char sKeyC = '\u2c34';
    private static char sKeyD = '\u5963';
    /**
     * Kept so that release can unregister this same instance from ViewTracker.
     */
    private ViewListener viewWatcher;
    /**
     * One listener instance is shared by every watched view, so release can remove it from each
     * view by identity.
     */
    private View.OnLayoutChangeListener layoutListener;
    /**
     * Collector per web view; the weak keys mean the map itself does not keep a web view alive.
     */
    private final Map<WebView, WebViewDataCollector> trackers = new WeakHashMap<>();
    /**
     * Only ever maps a view to this tracker, so it works as a set of views already handled;
     * trackView checks it before reporting or attaching a collector.
     */
    private final Map<View, WebViewSessionTracker> viewOwners = new WeakHashMap<>();
    /**
     * Views that carry layoutListener right now: filled and emptied by the ViewTracker callbacks,
     * and walked by release.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    /**
     * Optional filter; when it is null, shouldTrack accepts every view.
     */
    private ViewPredicate callback;
    /**
     * Starts as an all-default config until the constructor replaces it through applyConfig.
     */
    TrackerConfig config = new TrackerConfig();
    final List<View> views = new ArrayList<>();
    /**
     * Loaded lazily by trackWebViews from config.className and cached after the first successful
     * load.
     */
    Class webViewClass;

    /**
     * The static accessors from here down to configOf give other classes in the package access to
     * the tracker's fields and to trackViews and collectViewsFor.
     */
    static List viewsOf(WebViewSessionTracker tracker) {
        return tracker.views;
    }

    static void trackViewsOf(WebViewSessionTracker tracker, List list) {
        tracker.trackViews(list);
    }

    static Class webViewClassOf(WebViewSessionTracker tracker) {
        return tracker.webViewClass;
    }

    static Map layoutListenersOf(WebViewSessionTracker tracker) {
        return tracker.layoutListeners;
    }

    /**
     * Wrapper over collectViewsFor that takes raw types.
     */
    static void collectWebViewsFor(Activity activity, View view, Class cls, boolean z, List list, List list2, List list3) {
        collectViewsFor(activity, view, cls, z, list, list2, list3);
    }

    static View.OnLayoutChangeListener layoutListenerOf(WebViewSessionTracker tracker) {
        return tracker.layoutListener;
    }

    static TrackerConfig configOf(WebViewSessionTracker tracker) {
        return tracker.config;
    }

    /**
     * Returns null through emptyString; no session id is derived from the object passed in.
     */
    @Override
    protected final String getSessionId(Object o) {
        return emptyString();
    }

    /**
     * Config and predicate are in place before initListeners registers the watcher, so anything
     * its callbacks trigger sees them.
     */
    WebViewSessionTracker(JSONObject jSONObject, ViewPredicate viewPredicate) {
        applyConfig(jSONObject, viewPredicate);
        initListeners();
    }

    /**
     * Replaces the whole config and does not merge with the old one. webViewClass is not reset
     * here, so a new className has no effect once a class has been loaded.
     */
    final void applyConfig(JSONObject jSONObject, ViewPredicate viewPredicate) {
        this.config = new TrackerConfig(jSONObject);
        this.callback = viewPredicate;
    }

    /**
     * webViewTracker2 is just this, captured for use inside the anonymous class.
     */
    private void initListeners() {
        WebViewSessionTracker webViewTracker2 = this;
        // This must be set before addListener below, because onViewAdded attaches this field to
        // each new view.
        this.layoutListener = new WebViewTrackerLayoutListener(this);

        this.viewWatcher = new ViewListener() {

            @Override
            public final void onViewAdded(View view) {
                view.addOnLayoutChangeListener(webViewTracker2.layoutListener);
                // The map records the view so that release can detach the listener later.
                webViewTracker2.layoutListeners.put(view, webViewTracker2.layoutListener);
            }

            @Override
            public final void onViewRemoved(View view) {
                view.removeOnLayoutChangeListener(webViewTracker2.layoutListener);
                webViewTracker2.layoutListeners.remove(view);
            }
        };
        // The registration lives on the singleton, so release has to remove it or this tracker
        // keeps getting view callbacks.
        ViewTracker.getInstance().addListener(this.viewWatcher);
    }

    /**
     * Undoes initListeners. View callbacks are stopped first, so no view joins layoutListeners
     * while it is being emptied.
     */
    final void release() {
        shouldTrack(null);
        ViewTracker.getInstance().removeListener(this.viewWatcher);
        // The keys are copied because the map is cleared next. The copy also holds each view
        // strongly for the rest of the loop.
        Set hashSet = new HashSet(this.layoutListeners.keySet());
        this.layoutListeners.clear();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ((View) it.next()).removeOnLayoutChangeListener(this.layoutListener);
        }
    }

    /**
     * Returns null, not an empty string; getSessionId passes that on.
     */
    private static String emptyString() {
        return null;
    }

    /**
     * Entry point from the layout listener. It runs the quick checks here and passes the view
     * collection to a WebViewCollectTask through TaskExecutor. Any Throwable is logged with the
     * class name and its message and is not rethrown; this includes ClassNotFoundException for a
     * bad className.
     */
    public final void trackWebViews(View view) {
        try {
            // A failed load leaves the field null, so the next call tries again.
            if (this.webViewClass == null) {
                this.webViewClass = Class.forName(this.config.className);
            }

            // With no current activity there is nothing to scan, so the call ends without logging.
            Activity currentActivity = ActivityHolder.getInstance().getActivity();
            if (currentActivity == null) {
                return;
            }

            // Skip views that belong to one of the filtered activities
            if (!this.config.classFilter.isEmpty()) {
                // A view whose activity cannot be resolved is never filtered out.
                Activity activity = ViewUtils.getActivity(view);
                if (activity != null && this.config.classFilter.contains(activity.getClass().getName())) {
                    return;
                }
            }

            // The task gets the current activity, which can differ from the view's own activity
            // checked above.
            TaskExecutor.execute(new WebViewCollectTask(this, currentActivity, view));
        } catch (Throwable e) {
            // The log tag and message parts are strings decoded at runtime, placed around the
            // class name and the error text.
            AdQualityLogger.logErrorForTag(decryptStringA("", View.resolveSize(0, 0) + 14).intern(), decryptStringA("", (ViewConfiguration.getTouchSlop() >> 8) + 20).intern() + this.config.className + decryptStringA("", 2 - MotionEvent.axisFromString("")).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Reads this.config on every step, so a config swapped by applyConfig partway through applies
     * to the remaining views.
     */
    final void trackViews(List<View> list) {
        int i = 0;
        while (i < list.size()) {
            trackView(list.get(i), this.config);
            i++;
        }
    }

    /**
     * With a view, only that view's subtree is searched. Without one, the whole activity is
     * searched. The three lists are the index filter, the package filter and the output, in the
     * order trackView passes them.
     */
    static <E extends View> void collectViewsFor(Activity activity, View view, Class<E> cls, boolean z, List<Integer> list, List<String> list2, List<E> list3) {
        if (view != null) {
            ViewUtils.collectViewsIn(view, cls, false, z, list, list2, list3);
            return;
        }
        ViewUtils.collectViews(activity, cls, z, list, list2, list3);
    }

    /**
     * There are two modes, chosen by trackerConfig.enabled: report the view itself, or find web
     * views inside it and attach a collector to each. Both modes need shouldTrack to accept the
     * view first.
     */
    private void trackView(View view, TrackerConfig trackerConfig) {
        if (shouldTrack(view)) {
            if (trackerConfig.enabled) {
                // In this mode reportStart gets an empty JSON object, the view, and a null
                // activity.
                WebViewSessionTracker webViewTracker2 = this.viewOwners.get(view);

                // First sighting: the view is marked as handled and reported once.
                if (webViewTracker2 == null) {
                    this.viewOwners.put(view, this);
                    reportStart(new JSONObject(), view, null);
                    return;
                }
                // Seen before: the view is reported again only when skipInitial is set. With it
                // off, each view gives exactly one start report.
                if (trackerConfig.skipInitial) {
                    reportStart(new JSONObject(), view, null);
                }
                return;
            }

            List<WebView> webViews = new ArrayList<>();
            // Searches the view's subtree with the config's filters; the view itself is added
            // explicitly when it is a web view.
            ViewUtils.collectViewsIn(view, WebView.class, false, trackerConfig.reportEnabled, trackerConfig.indexFilter, trackerConfig.packageFilter, webViews);
            if (view instanceof WebView) {
                webViews.add((WebView) view);
            }

            for (WebView webView : webViews) {
                // Skips a web view already handled and one whose class name lacks the packageName
                // prefix. Example: with prefix "com.foo", a subclass named "com.foo.ads.AdWebView"
                // passes and android.webkit.WebView does not.
                if (this.viewOwners.get(webView) == null && webView.getClass().getName().startsWith(trackerConfig.packageName)) {
                    ActivityWebViewCollector firstWebViewTracker = new ActivityWebViewCollector();

                    String str;
                    List arrayList;
                    // The collector is stored under its web view before it is set up.
                    this.trackers.put(webView, firstWebViewTracker);
                    str = trackerConfig.jsTag;
                    // The script is split into a list on a separator decoded at runtime, and
                    // String.split reads that separator as a regular expression. An empty or
                    // missing script passes null instead of a list.
                    if (TextUtils.isEmpty(trackerConfig.injectedScript)) {
                        arrayList = null;
                    } else {
                        arrayList = Arrays.asList(trackerConfig.injectedScript.split(decryptStringA("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
                    }
                    // Configuration, delegate and tracking are set in this order, and only then is
                    // the web view marked as owned. The delegate sends collector events back to
                    // this tracker's report methods.
                    firstWebViewTracker.configure(str, arrayList, trackerConfig.debugMode, trackerConfig.logEvents, trackerConfig.active, trackerConfig.trackClicks);
                    firstWebViewTracker.setDelegate(createCallback());
                    firstWebViewTracker.trackWebView(webView);
                    // The web view's identity hash, in hex, is given to the collector through
                    // setUserAgentString.
                    firstWebViewTracker.setUserAgentString(Integer.toHexString(webView.hashCode()));
                    this.viewOwners.put(webView, this);
                }
            }
        }
    }

    /**
     * Adapter from the collector's untyped events to the tracker's typed report methods. Each
     * override casts its WebView and Activity arguments and forwards them; an argument of another
     * type throws ClassCastException.
     */
    private EventHandler<WebView, Activity> createCallback() {
        WebViewSessionTracker webViewTracker2 = this;
        return new SessionRegistry.Callback() {

            @Override
            public final void reportStart(JSONObject jSONObject, Object obj, Object obj2) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj2;
                webViewTracker2.reportStart(jSONObject, webView, activity);
            }

            @Override
            public final void reportClick(JSONObject jSONObject, Object obj, Object obj2) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj2;
                webViewTracker2.reportClick(jSONObject, webView, activity);
            }

            @Override
            public final void reportView(JSONObject jSONObject, Object obj, Object obj2) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj2;
                webViewTracker2.reportView(jSONObject, webView, activity);
            }

            // In the four-argument forms, the third argument passes through unchanged and the
            // activity comes fourth.
            @Override
            public final void reportView(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj3;
                webViewTracker2.reportView(jSONObject, webView, obj2, activity);
            }

            @Override
            public final void reportFinish(JSONObject jSONObject, Object obj, Object obj2) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj2;
                webViewTracker2.reportFinish(jSONObject, webView, activity);
            }

            @Override
            public final void reportFinish(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj3;
                webViewTracker2.reportFinish(jSONObject, webView, obj2, activity);
            }

            @Override
            public final void reportLayout(JSONObject jSONObject, Object obj, Object obj2) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj2;
                webViewTracker2.reportLayout(jSONObject, webView, activity);
            }

            @Override
            public final void reportLayout(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
                WebView webView = (WebView) obj;
                Activity activity = (Activity) obj3;
                webViewTracker2.reportLayout(jSONObject, webView, obj2, activity);
            }
        };
    }

    /**
     * With a predicate, a view must match the package list and also pass the predicate. The
     * package check runs first, so the predicate is never asked about views outside the listed
     * packages. For a null view with a non-empty list, the package check fails before the
     * predicate is called.
     */
    private boolean shouldTrack(View view) {
        if (this.callback == null) {
            return true;
        }
        if (matchesPackage(view, this.config.excludedPackages) && this.callback.test(view)) {
            return true;
        }
        return false;
    }

    // An empty or missing list matches every view
    private static boolean matchesPackage(View view, List<String> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        if (view == null) {
            return false;
        }
        // This is a prefix test on the package name, with each entry cut to three segments first.
        // An entry with five segments matches any package that starts with its first three.
        String name = view.getClass().getPackage().getName();
        for (String trimPackage : list) {
            String trimPackage2 = trimPackage(trimPackage);
            if (!TextUtils.isEmpty(trimPackage2) && name.startsWith(trimPackage2)) {
                return true;
            }
        }
        return false;
    }

    // Keeps at most the first three segments of the given name
    private static String trimPackage(String str) {
        // Empty input returns null, and matchesPackage skips null entries.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List asList = Arrays.asList(str.split(decryptStringA("", ExpandableListView.getPackedPositionChild(0L) + 4).intern()));
        // With three or fewer pieces the input comes back as given and is not rejoined.
        if (asList.size() <= 3) {
            return str;
        }
        // Example: five pieces keep pieces 0 to 2, joined again with a second string decoded at
        // runtime.
        return TextUtils.join(decryptStringA("", -TextUtils.indexOf("", '0', 0)).intern(), asList.subList(0, 3));
    }

    /**
     * Decodes chars in pairs: each pair goes through sixteen rounds, and each round subtracts from
     * one char a mix of the other char, a running sum and two static keys. Only the first n
     * decoded chars are kept. Input is read two chars at a time, so its length must be even, and n
     * must not exceed that length.
     */
    private static String decryptStringA(String string, int n) {
        char[] cArray = string != null ? string.toCharArray() : null;
        Object object = StringCipher.lock;
        // StringCipher.index is a shared static used as the loop counter, so the lock stops
        // concurrent calls from overwriting each other's position.
        synchronized (object) {
            int n2;
            int n3;
            char[] cArray2 = new char[cArray.length];
            StringCipher.index = 0;
            char[] cArray3 = new char[2];
            while (StringCipher.index < cArray.length) {
                cArray3[0] = cArray[StringCipher.index];
                cArray3[1] = cArray[StringCipher.index + 1];
                // The running sum restarts for each pair and drops by a fixed step after every
                // round.
                n2 = 58224;
                for (n3 = 0; n3 < 16; ++n3) {
                    cArray3[1] = (char)(cArray3[1] - (n2 + cArray3[0] ^ (cArray3[0] << 4) + sKeyA ^ (cArray3[0] >>> 5) + sKeyC));
                    cArray3[0] = (char)(cArray3[0] - (n2 + cArray3[1] ^ (cArray3[1] << 4) + sKeyD ^ (cArray3[1] >>> 5) + sKeyB));
                    n2 -= 40503;
                }
                cArray2[StringCipher.index] = cArray3[0];
                cArray2[StringCipher.index + 1] = cArray3[1];
                StringCipher.index += 2;
            }
            string = new String(cArray2, 0, n);
        }
        return string;
    }

    /**
     * Settings parsed once from JSON. With the no-argument constructor every flag is false, every
     * string null and every list empty.
     */
    public final class TrackerConfig {
        /**
         * Static keys read by decryptStringB and decryptStringC.
         */
        private static char sKeyE;
        private static long sKeyF;
        private static int sSeed = 1983472874;
        private static char[] sKeyArray = {};
        private static long sKeyLong = 6881772741571562253L;
        /**
         * Chooses trackView's mode: report the view itself when true, attach collectors to web
         * views inside it when false.
         */
        private boolean enabled;
        /**
         * When true, a view that was already seen is reported again on every trackView call.
         */
        private boolean skipInitial;
        /**
         * Passed as the boolean argument of the subtree search in trackView.
         */
        boolean reportEnabled;
        boolean trackNestedViews;
        private boolean debugMode;
        private boolean trackClicks;
        private boolean logEvents;
        private String className;
        /**
         * Prefix a web view's class name must have before a collector is attached to it.
         */
        private String packageName;
        private String jsTag;
        /**
         * Split into the script list given to each collector.
         */
        private String injectedScript;
        private boolean active;
        /**
         * The list fields start empty and are only replaced by non-null lists, so readers never
         * see null.
         */
        List<Integer> indexFilter = new ArrayList();
        /**
         * Activity class names whose views trackWebViews skips.
         */
        private List<String> classFilter = new ArrayList();
        List<String> packageFilter = new ArrayList();
        /**
         * Prefixes a view's package must match for shouldTrack to accept the view; an empty list
         * sets no limit.
         */
        private List<String> excludedPackages = new ArrayList();

        /**
         * Static accessors that let code outside TrackerConfig read its private fields.
         */
        static List getExcludedPackages(TrackerConfig trackerConfig) {
            return trackerConfig.excludedPackages;
        }

        static String getInjectedScript(TrackerConfig trackerConfig) {
            return trackerConfig.injectedScript;
        }

        static boolean getDebugMode(TrackerConfig trackerConfig) {
            return trackerConfig.debugMode;
        }

        static boolean getLogEvents(TrackerConfig trackerConfig) {
            return trackerConfig.logEvents;
        }

        static boolean isActiveOf(TrackerConfig trackerConfig) {
            return trackerConfig.active;
        }

        static boolean getTrackClicks(TrackerConfig trackerConfig) {
            return trackerConfig.trackClicks;
        }

        static String getJsTag(TrackerConfig trackerConfig) {
            return trackerConfig.jsTag;
        }

        static boolean getTrackNestedViews(TrackerConfig trackerConfig) {
            return trackerConfig.trackNestedViews;
        }

        static boolean getSkipInitial(TrackerConfig trackerConfig) {
            return trackerConfig.skipInitial;
        }

        static String getTrackedPackageName(TrackerConfig trackerConfig) {
            return trackerConfig.packageName;
        }

        static boolean isEnabledOf(TrackerConfig trackerConfig) {
            return trackerConfig.enabled;
        }

        static List getClassFilter(TrackerConfig trackerConfig) {
            return trackerConfig.classFilter;
        }

        static List getIndexFilter(TrackerConfig trackerConfig) {
            return trackerConfig.indexFilter;
        }

        static boolean getReportEnabled(TrackerConfig trackerConfig) {
            return trackerConfig.reportEnabled;
        }

        static List getPackageFilter(TrackerConfig trackerConfig) {
            return trackerConfig.packageFilter;
        }

        static String getWebViewClassName(TrackerConfig trackerConfig) {
            return trackerConfig.className;
        }

        public TrackerConfig() {
        }

        /**
         * Each setting is read under a key decoded at runtime. Missing strings come back from
         * optString as empty strings and missing booleans as false, except debugMode and
         * trackNestedViews, which default to true.
         */
        public TrackerConfig(JSONObject jSONObject) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            setClassName(jSONObject.optString(decryptStringB((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 925329272, "", "", (char) (124 - TextUtils.indexOf("", "", 0)), "\0\0\0\0").intern()));
            setPackageName(jSONObject.optString(decryptStringB(-80906675 - KeyEvent.keyCodeFromString(""), "", "", (char) (7870 - TextUtils.getOffsetBefore("", 0)), "\0\0\0\0").intern()));
            setInjectedScript(jSONObject.optString(decryptStringB(android.os.Process.getThreadPriority(0) + 20 >> 6, "", "", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), "\0\0\0\0").intern()));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            setActive(jSONObject.optBoolean(decryptStringC(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, TextUtils.getTrimmedLength("") + 16, (char) (ImageFormat.getBitsPerPixel(0) + 41553)).intern()));
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            jSONObject.optBoolean(decryptStringB(offset, "", "", (char) ((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 47407), "\0\0\0\0").intern());
            setJsTag(jSONObject.optString(decryptStringC(16 - (ViewConfiguration.getTapTimeout() >> 16), 57 - AndroidCharacter.getMirror('0'), (char) (48040 - AndroidCharacter.getMirror('0'))).intern()));
            float complexToFloat = TypedValue.complexToFloat(0);
            setEnabled(jSONObject.optBoolean(decryptStringB(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, "", "", (char) (ViewConfiguration.getTouchSlop() >> 8), "\0\0\0\0").intern()));
            setSkipInitial(jSONObject.optBoolean(decryptStringC((ViewConfiguration.getScrollBarSize() >> 8) + 25, TextUtils.indexOf("", '0', 0, 0) + 19, (char) Gravity.getAbsoluteGravity(0, 0)).intern()));
            setReportEnabled(jSONObject.optBoolean(decryptStringB((ViewConfiguration.getWindowTouchSlop() >> 8) + 846666503, "", "", (char) (android.os.Process.myTid() >> 22), "\0\0\0\0").intern()));
            setDebugMode(jSONObject.optBoolean(decryptStringC(42 - (byte) KeyEvent.getModifierMetaStateMask(), 13 - TextUtils.getOffsetBefore("", 0), (char) (View.resolveSize(0, 0) + 20074)).intern(), true));
            setTrackClicks(jSONObject.optBoolean(decryptStringB(View.resolveSize(0, 0), "", "", (char) (ViewConfiguration.getFadingEdgeLength() >> 16), "\0\0\0\0").intern()));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            setLogEvents(jSONObject.optBoolean(decryptStringC((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 55, Color.green(0) + 27, (char) View.MeasureSpec.getMode(0)).intern()));
            setTrackNestedViews(jSONObject.optBoolean(decryptStringC(ExpandableListView.getPackedPositionChild(0L) + 84, (ViewConfiguration.getWindowTouchSlop() >> 8) + 24, (char) (ImageFormat.getBitsPerPixel(0) + 58211)).intern(), true));
            // Each JSON array goes through JsonHelper.toList, and the setter keeps the empty
            // default whenever it is given null.
            setIndexFilter(JsonHelper.toList(jSONObject.optJSONArray(decryptStringB(-348158908 - TextUtils.getTrimmedLength(""), "", "", (char) KeyEvent.normalizeMetaState(0), "\0\0\0\0").intern())));
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            setClassFilter(JsonHelper.toList(jSONObject.optJSONArray(decryptStringB((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 1, "", "", (char) (50349 - (ViewConfiguration.getLongPressTimeout() >> 16)), "\0\0\0\0").intern())));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            setPackageFilter(JsonHelper.toList(jSONObject.optJSONArray(decryptStringB(-73593810 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "", "", (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 14179), "\0\0\0\0").intern())));
            int excludedKey = TextUtils.lastIndexOf("", '0', 0, 0) + 1149439883;
            long uptimeMillis = SystemClock.uptimeMillis();
            setExcludedPackages(JsonHelper.toList(jSONObject.optJSONArray(decryptStringB(excludedKey, "", "", (char) (47554 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "\0\0\0\0").intern())));
        }

        private TrackerConfig setClassName(String string) {
            this.className = string;
            return this;
        }

        private TrackerConfig setPackageName(String string) {
            this.packageName = string;
            return this;
        }

        private TrackerConfig setInjectedScript(String string) {
            this.injectedScript = string;
            return this;
        }

        private TrackerConfig setActive(boolean bl) {
            this.active = bl;
            return this;
        }

        private TrackerConfig setJsTag(String string) {
            this.jsTag = string;
            return this;
        }

        private TrackerConfig setEnabled(boolean bl) {
            this.enabled = bl;
            return this;
        }

        private TrackerConfig setSkipInitial(boolean bl) {
            this.skipInitial = bl;
            return this;
        }

        private TrackerConfig setReportEnabled(boolean bl) {
            this.reportEnabled = bl;
            return this;
        }

        private TrackerConfig setDebugMode(boolean bl) {
            this.debugMode = bl;
            return this;
        }

        private TrackerConfig setTrackClicks(boolean bl) {
            this.trackClicks = bl;
            return this;
        }

        private TrackerConfig setLogEvents(boolean bl) {
            this.logEvents = bl;
            return this;
        }

        private TrackerConfig setTrackNestedViews(boolean bl) {
            this.trackNestedViews = bl;
            return this;
        }

        /**
         * These four list setters ignore null, so the existing list stays in place.
         */
        private TrackerConfig setIndexFilter(List<Integer> list) {
            if (list == null) {
                return this;
            }
            this.indexFilter = list;
            return this;
        }

        private TrackerConfig setClassFilter(List<String> list) {
            if (list == null) {
                return this;
            }
            this.classFilter = list;
            return this;
        }

        private TrackerConfig setPackageFilter(List<String> list) {
            if (list != null) {
                this.packageFilter = list;
            }
            return this;
        }

        private TrackerConfig setExcludedPackages(List<String> list) {
            if (list != null) {
                this.excludedPackages = list;
            }
            return this;
        }

        /**
         * Two four-char state arrays are copied from the inputs; c is mixed into the first and n
         * into the second. Each output char is the input char XORed with a fresh state value and
         * the static keys. The output has the length of the first string, and both state strings
         * need at least four chars because indices run mod 4.
         */
        private static String decryptStringB(int n, String string, String string2, char c, String string3) {
            char[] cArray2 = string3 != null ? string3.toCharArray() : null;
            char[] cArray1 = string2 != null ? string2.toCharArray() : null;
            char[] cArray3 = string != null ? string.toCharArray() : null;
            Object object = SharedState2.lock;
            // SharedState2.index and SharedState2.marker are shared statics, so calls take turns
            // on its lock.
            synchronized (object) {
                int n2;
                char[] cArray4 = (char[])cArray1.clone();
                char[] cArray5 = (char[])cArray2.clone();
                cArray4[0] = (char)(c ^ cArray4[0]);
                cArray5[2] += (char) n;
                int length = cArray3.length;
                char[] cArray6 = new char[length];
                SharedState2.index = 0;
                while (SharedState2.index < length) {
                    n2 = (SharedState2.index + 2) % 4;
                    int n3 = (SharedState2.index + 3) % 4;
                    // The new value is a product plus a carry, mod 65535; the quotient of a
                    // matching product is stored as the carry for a later slot.
                    char marker = SharedState2.marker = (char)((cArray4[SharedState2.index % 4] * 32718 + cArray5[n2]) % 65535);
                    cArray5[n3] = (char)((cArray4[n3] * 32718 + cArray5[n2]) / 65535);
                    cArray4[n3] = marker;
                    cArray6[SharedState2.index] = (char) (int) (cArray4[n3] ^ cArray3[SharedState2.index] ^ sKeyF ^ sSeed ^ sKeyE);
                    SharedState2.index++;
                }
                return new String(cArray6);
            }
        }

        /**
         * Produces n2 chars, where char i is sKeyArray[n + i] XORed with i times sKeyLong and with
         * c. sKeyArray must therefore hold at least n + n2 entries.
         */
        private static String decryptStringC(int n, int n2, char c) {
            Object object = SharedState.lock;
            // SharedState.sharedCounter is a loop counter shared by all callers, so the work runs
            // under the lock.
            synchronized (object) {
                char[] cArray = new char[n2];
                SharedState.sharedCounter = 0;
                while (SharedState.sharedCounter < n2) {
                    cArray[SharedState.sharedCounter] = (char) (int) (sKeyArray[SharedState.sharedCounter + n] ^ SharedState.sharedCounter * sKeyLong ^ c);
                    SharedState.sharedCounter++;
                }
                return new String(cArray);
            }
        }
    }
}
