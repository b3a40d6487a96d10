/*
 * Ties event reporting to storage and delivery. report sends an event through the lazily built
 * EventReporter to a QueuedReportListener, which tells the subscribers, stores the request and
 * then asks for the stored count, after which ReportFlushScheduler posts a flush on the tracker's
 * own HandlerThread. flush reads up to ten stored requests and sends each on the pool, handing it
 * to the dispatcher's submit after a 2xx reply or when it cannot become JSON. The static accessors
 * give those helper classes the private state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's reports: events are built by the EventReporter, told to the subscribers, kept in the storage and sent
 * to the server in batches (or at once, with a listener); it is also the crash handler, which records the crash
 * and hands it on to the handler that was there before.
 */
public final class ReportTracker {
    /**
     * One name serves both the dispatcher and its Storage.
     */
    private static final String STORE_NAME = "adquality_reports";
    /**
     * Both the most requests one flush reads and the stored count that makes a flush start at
     * once.
     */
    private static final int BATCH_SIZE = 10;
    /**
     * Wait before a flush when fewer than BATCH_SIZE reports are stored, and before a retry after
     * a failed flush.
     */
    private static final long FLUSH_INTERVAL_MILLIS = 60000L;

    private final Context context;
    private final String appKey;
    /**
     * Read before this tracker installs its own handler, so crashes can be passed on.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Runs on a dedicated HandlerThread; all flush scheduling is posted here.
     */
    private final Handler handler;
    private final Sender sender = new Sender();
    private final List<EventSubscriber> subscribers = new ArrayList<>();
    /**
     * Built on first use; read it through dispatcher().
     */
    private RequestDispatcher dispatcher;
    private EventReporter reporter;

    public interface Callback {
        void onResponse(ServerMessage message);

        void onError(String message);
    }

    // Posts a report's JSON to the server's URL on the pool.
    static final class Sender {
        /**
         * The URL comes from the dispatcher on each send.
         */
        final String resolve(RequestDispatcher dispatcher) {
            return dispatcher.buildUrl();
        }

        /**
         * The post runs on the pool, not the caller's thread; an IOException becomes onError with
         * its message, or "null" when it has none.
         */
        final void dispatch(final String url, final JSONObject body, final Callback callback) {
            TaskExecutor.runOnPool(new Runnable() {
                public void run() {
                    try {
                        callback.onResponse(HttpClient.post(url, body.toString()));
                    } catch (IOException e) {
                        callback.onError(String.valueOf(e.getMessage()));
                    }
                }
            });
        }
    }

    public ReportTracker(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        // The earlier default handler must be read before the new one is set, or crashes would be
        // passed back to this tracker's own handler.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ReportCrashHandler(this));
        SessionManager.getInstance();
        HandlerThread thread = new HandlerThread(ReportTracker.class.getSimpleName());
        // The thread is started before getLooper so the Handler gets a running looper.
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /**
     * synchronized so concurrent first calls build one dispatcher.
     */
    private synchronized RequestDispatcher dispatcher() {
        if (dispatcher == null) {
            dispatcher = new RequestDispatcher(appKey, STORE_NAME, new Storage(context, STORE_NAME));
        }
        return dispatcher;
    }

    private synchronized EventReporter reporter() {
        if (reporter == null) {
            reporter = new EventReporter(context, new DeviceSettings(context, appKey), 0, appKey);
        }
        return reporter;
    }

    public final void subscribe(EventSubscriber subscriber) {
        // record copies the list under the same lock.
        synchronized (subscribers) {
            subscribers.add(subscriber);
        }
    }

    /** An event kept and sent with the next batch. */
    public final void report(JSONObject event) {
        reporter().sendEvent(null, event, null, true, new QueuedReportListener(this));
    }

    /** Events sent at once; the listener hears the server's answer, the settings listeners its success. */
    public final void send(JSONArray events, List<Storage.SettingsListener> listeners, ResponseListener listener) {
        reporter().sendEvents(events, true, new ImmediateReportListener(this, events, listeners, listener));
    }

    final void record(JSONObject event) {
        synchronized (subscribers) {
            // A copy is posted so later subscribe calls cannot change the list while the task
            // iterates it; subscribers hear the event when TaskExecutor runs the task, not here.
            TaskExecutor.post(new ReportSubscribersTask(new ArrayList<>(subscribers), event));
        }
    }

    final void handleCrash() {
        SessionManager.getInstance().recordCrash();
    }

    private void flush() {
        final RequestDispatcher requests = dispatcher();
        // Each of at most BATCH_SIZE requests is sent in its own pool task.
        requests.queryList(BATCH_SIZE, new RequestDispatcher.ListCallback() {
            public void onListReady(List<Request> list) {
                for (final Request request : list) {
                    try {
                        sender.dispatch(sender.resolve(requests), request.toJson(), new Callback() {
                            public void onResponse(ServerMessage message) {
                                // Only codes 200 to 299 pass; e.g. 204/100 = 2 calls submit,
                                // 404/100 = 4 does not.
                                if (message.getMeta().getCode() / 100 == 2) {
                                    requests.submit(request);
                                }
                            }

                            // Network errors are ignored: no submit and no retry is scheduled from
                            // here.
                            public void onError(String message) {
                            }
                        });
                    } catch (org.json.JSONException e) {
                        requests.submit(request);
                    }
                }
            }
        });
    }

    static Sender senderOf(ReportTracker tracker) {
        return tracker.sender;
    }

    static Sender resolvingSenderOf(ReportTracker tracker) {
        return tracker.sender;
    }

    static RequestDispatcher dispatcherOf(ReportTracker tracker) {
        return tracker.dispatcher();
    }

    static long flushIntervalOf(ReportTracker tracker) {
        return FLUSH_INTERVAL_MILLIS;
    }

    static Handler handlerOf(ReportTracker tracker) {
        return tracker.handler;
    }

    /**
     * Runs flush on the calling thread; ReportFlushTask calls it from the handler.
     */
    static void flushNow(ReportTracker tracker) {
        tracker.flush();
    }

    // A failed flush: tried again after the interval.
    static void retryFlushLater(ReportTracker tracker) {
        // Posts a stored-count query, not a direct flush, so ReportFlushScheduler chooses the
        // delay again.
        tracker.handler.postDelayed(() -> queryStoredReports(tracker), FLUSH_INTERVAL_MILLIS);
    }

    /**
     * e.g. count 9 gives false, 10 or more true.
     */
    static boolean isBatchFull(ReportTracker tracker, int count) {
        return count >= BATCH_SIZE;
    }

    static Thread.UncaughtExceptionHandler previousHandlerOf(ReportTracker tracker) {
        return tracker.previousHandler;
    }

    static void queryStoredReports(ReportTracker tracker) {
        // With force false, the flush starts at once only when the count fills a batch.
        tracker.dispatcher().queryIndex(new ReportFlushScheduler(tracker, false));
    }

    static ReportTracker trackerOf(ReportTracker tracker) {
        return tracker;
    }

    static void sendReport(ReportTracker tracker, JSONObject event, Runnable onStored) {
        // The Runnable goes to sendRequest with the new Request; QueuedReportListener passes a
        // ReportFlushCheckTask here.
        tracker.dispatcher().sendRequest(new Request(event), onStored);
    }
}
