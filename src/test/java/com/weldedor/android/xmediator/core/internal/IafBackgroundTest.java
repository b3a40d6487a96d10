/*
 * Drives the background activity through state held on its companion: a deferred it completes by
 * the end of setup, a ready flag that keeps it open while true, and a created flag. The deferred
 * and the flag are set before the activity is built. The test then clears the flag and pumps the
 * main looper until the activity finishes.
 */
package com.weldedor.android.xmediator.core.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;
import java.time.Duration;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IafBackgroundTest {
    /** The background signals ready, ignores back while the sequence holds it, and closes once it ends. */
    @Test
    public void holdsTheBackgroundUntilTheSequenceEnds() throws Exception {
        CompletableDeferred<Unit> ready = CompletableDeferredKt.CompletableDeferred(null);
        IAFBackgroundActivity.Companion.setReadyDeferred(ready);
        IAFBackgroundActivity.Companion.getReadyState().setValue(true);
        ActivityController<IAFBackgroundActivity> controller = Robolectric.buildActivity(IAFBackgroundActivity.class).setup();
        IAFBackgroundActivity activity = controller.get();
        assertTrue(ready.isCompleted());
        // Polls up to 100 times at 10 ms, about a second, since the created flag may be set after
        // setup returns.
        for (int i = 0; i < 100 && !IAFBackgroundActivity.Companion.getCreatedState().getValue(); i++) Thread.sleep(10);
        assertTrue(IAFBackgroundActivity.Companion.getCreatedState().getValue());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        IAFBackgroundActivity.Companion.getReadyState().setValue(false);
        // Each round advances the main looper 10 ms and sleeps 5 ms of real time, for at most 200
        // rounds.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(activity.isFinishing());
    }
}
