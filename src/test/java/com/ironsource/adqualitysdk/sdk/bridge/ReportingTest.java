/*
 * Covers the bridge's reporting side: session counts fed by touches and crashes, the chain of
 * uncaught-exception handlers, one event posted to a local HTTP server with its answer passed to
 * listeners, and a pending revenue report setting the connection delay to zero. SessionManager,
 * ConnectionState and SdkInitializer are reached through getInstance and outlive a single test, so
 * counts are compared with an earlier snapshot. The network test sleeps and idles the main looper
 * in turn until both callbacks have been heard.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Test
    public void sessionFollowsTheActivitiesAndCountsTouchesAndCrashes() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityHolder.getInstance().init(app);
        SessionManager sessions = SessionManager.getInstance();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Other tests' activities may still run in this process: the counts are compared with those before.
        SessionStats before = sessions.getStats();
        assertTrue(before.getStartTime() > 0);
        assertTrue(SessionInfo.getSessionId() != null);

        TouchCountingLayout layout = new TouchCountingLayout(sessions, activity.get());
        // The assertions below expect attempts and errors each to rise by exactly one after this
        // down/up pair and the single handleCrash call.
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        new ReportTracker(app, "key").handleCrash();
        assertEquals(before.getAttempts() + 1, sessions.getStats().getAttempts());
        assertEquals(before.getErrors() + 1, sessions.getStats().getErrors());
        activity.pause().stop().destroy();
    }

    @Test
    public void crashHandlerKeepsThePreviousOneToChainTo() {
        Thread.UncaughtExceptionHandler previous = (thread, error) -> { };
        // The default handler is set before the tracker is built. The assertions show that
        // construction installs a ReportCrashHandler and keeps the handler that was there before.
        Thread.setDefaultUncaughtExceptionHandler(previous);
        ReportTracker tracker = new ReportTracker(RuntimeEnvironment.getApplication(), "key");
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ReportCrashHandler);
        assertSame(previous, ReportTracker.previousHandlerOf(tracker));
    }

    @Test
    public void eventSentAtOnceReachesTheServerAndItsAnswerTheListeners() throws Exception {
        final List<String> received = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system choose a free port. It is read back through getAddress() when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler records the raw request body as UTF-8 text and answers 200 with a small JSON
        // object. Closing the exchange ends the response.
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        final List<String> heard = new ArrayList<>();
        try {
            ReportTracker tracker = new ReportTracker(RuntimeEnvironment.getApplication(), "key");
            List<Storage.SettingsListener> settings = new ArrayList<>();
            settings.add(() -> heard.add("settings changed"));
            ResponseListener listener = new ResponseListener() {
                public void onSuccess(ServerMessage message) {
                    heard.add("success " + message.getPayload());
                }

                public void onFailure(ServerMessage message, String error) {
                    heard.add("failure " + error);
                }
            };
            // The expected order below shows that the response listener's onSuccess runs before
            // the settings listeners are told.
            ImmediateReportListener sent = new ImmediateReportListener(tracker, new JSONArray(), settings, listener);
            ReportTracker.senderOf(tracker).dispatch("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    new JSONObject().put("event", 1), new ImmediateReportCallback(sent));
            // Waits up to about five seconds (100 rounds of 50 ms), idling the main looper each
            // round so that callbacks queued there can run.
            for (int i = 0; i < 100 && heard.size() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The server is stopped even if the wait throws, so its port and thread do not outlive
            // the test.
            server.stop(0);
        }
        assertEquals(List.of("{\"event\":1}"), received);
        assertEquals(List.of("success {\"ok\":true}", "settings changed"), heard);
    }

    @Test
    public void revenueStillPendingWhenTheActivityGoesIsSentAtOnceLater() {
        ActivityHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // The delay starts out positive. It drops to zero once an activity is destroyed while a
        // MediationRevenueReporter exists.
        assertTrue(ConnectionState.getInstance().getDelay() > 0);
        new MediationRevenueReporter(SdkInitializer.getInstance());
        Robolectric.buildActivity(Activity.class).setup().destroy();
        assertEquals(0, ConnectionState.getInstance().getDelay());
    }
}
