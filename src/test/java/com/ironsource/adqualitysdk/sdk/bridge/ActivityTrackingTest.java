package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import dk.jaltator.player.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {

    @Test
    public void holderAndMonitorFollowTheMainActivity() throws Exception {
        ActivityHolder.getInstance().init(RuntimeEnvironment.getApplication());
        final List<String> events = new ArrayList<>();
        ActivityMonitor monitor = new ActivityMonitor(new ActivityStateCallbacks() {
            public void onActivityVisible(Activity activity) {
                events.add("visible " + activity.getClass().getSimpleName());
            }

            public void onActivityHidden(Activity activity) {
                events.add("hidden " + activity.getClass().getSimpleName());
            }
        });
        ActivityController<? extends Activity> main = AppStart.start(null);
        assertSame(main.get(), ActivityHolder.getInstance().getActivity());

        main.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(true, monitor.backgrounded);
        main.resume();
        // The monitor reports a pause that lasted as "visible" and the resume after it as "hidden".
        assertEquals(List.of("visible TactileUnityPlayerNativeActivity", "hidden TactileUnityPlayerNativeActivity"), events);
        monitor.release();
    }

    @Test
    public void taskExecutorRunsPostedAndScheduledTasks() {
        final List<String> ran = new ArrayList<>();
        TaskExecutor.execute(new Task2() {
            public void runTask() {
                ran.add("posted");
            }
        });
        Task2 cancelled = new Task2() {
            public void runTask() {
                ran.add("cancelled");
            }
        };
        TaskExecutor.schedule(new Task2() {
            public void execute() {
                ran.add("scheduled");
            }
        }, 100);
        TaskExecutor.schedule(cancelled, 100);
        TaskExecutor.cancel(cancelled);
        assertEquals(List.of(), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("posted", "scheduled"), ran);
    }
}
