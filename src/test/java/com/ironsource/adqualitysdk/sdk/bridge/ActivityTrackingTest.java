/*
 * Checks the bridge's activity, task and frame tracking on Robolectric's main looper, where posted
 * work runs only when the test idles the looper for a stretch of fake time. The first test sets up
 * ActivityHolder and an ActivityMonitor before the app's activity exists, then moves that activity
 * through pause, stop, restart and resume. The second posts, schedules and cancels TaskBase work.
 * The third registers a ViewTracker listener and runs FrameTicker with Choreographer frames
 * advanced by hand. The holder, tracker and ticker are reached through getInstance, so listeners
 * and monitors are removed or released once their checks are done.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import dk.jaltator.player.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {

    @Test
    public void holderAndMonitorFollowTheMainActivity() throws Exception {
        // The holder is initialised before AppStart creates the activity. The assertSame below
        // shows that the holder then reports that activity as current.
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

        // Leaving the app stops the activity before the pause has lasted.
        main.pause().stop();
        // Idling 600 ms of fake time runs every callback posted with a delay up to that. By then
        // the monitor must have set backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(true, monitor.backgrounded);
        main.restart().resume();
        // The monitor reports a pause that lasted as "visible" and the resume after it as "hidden".
        assertEquals(List.of("visible TactileUnityPlayerNativeActivity", "hidden TactileUnityPlayerNativeActivity"), events);
        monitor.release();
    }

    @Test
    public void taskExecutorRunsPostedAndScheduledTasks() {
        final List<String> ran = new ArrayList<>();
        // execute does not run the task at once. The empty list asserted after the scheduling
        // calls shows this.
        TaskExecutor.execute(new TaskBase() {
            public void runTask() {
                ran.add("posted");
            }
        });
        TaskBase cancelled = new TaskBase() {
            public void runTask() {
                ran.add("cancelled");
            }
        };
        // This task overrides execute, while the posted one overrides runTask. Both show up in the
        // list, so both entry points reach the task's code.
        TaskExecutor.schedule(new TaskBase() {
            public void execute() {
                ran.add("scheduled");
            }
        }, 100);
        TaskExecutor.schedule(cancelled, 100);
        // Cancelling within the 100 ms delay drops the pending run. Without it, the 200 ms idle
        // below would have run this task too.
        TaskExecutor.cancel(cancelled);
        assertEquals(List.of(), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The order follows due time: the posted task had no delay, and the scheduled one had 100
        // ms.
        assertEquals(List.of("posted", "scheduled"), ran);
    }

    @Test
    public void viewTrackerFollowsTheWindowsOnEachFrame() throws Exception {
        ActivityController<? extends Activity> controller = AppStart.start(null);
        Activity main = controller.get();
        final List<View> added = new ArrayList<>();
        final List<View> removed = new ArrayList<>();
        ViewListener listener = new ViewListener() {
            public void onViewAdded(View view) {
                added.add(view);
            }

            public void onViewRemoved(View view) {
                removed.add(view);
            }
        };
        // With the Choreographer paused and a 16 ms frame delay, frames come only as looper time
        // moves on. Each 100 ms idle yields six frames (100 / 16 = 6.25).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ViewTracker.getInstance().addListener(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The main decor view was attached before the listener existed, yet it is reported as
        // added within the first frames after registration.
        assertTrue(added.contains(main.getWindow().getDecorView()));

        // The ticker pauses with the activity and ticks again once it is back.
        ActivityHolder.getInstance().init(main);
        FrameTicker.getInstance().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.resume();
        // The dialog adds a second window with its own decor view. The tracker is still ticking
        // after resume, so it reports that view as added and, after dismiss, as removed.
        Dialog dialog = new Dialog(main);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View dialogView = dialog.getWindow().getDecorView();
        assertTrue(added.contains(dialogView));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // removed holds only the dialog's view, so the main decor view stayed tracked through the
        // pause and resume.
        assertEquals(List.of(dialogView), removed);
        ViewTracker.getInstance().removeListener(listener);
    }
}
