/*
 * Checks two things: the session-stats database upgrade from a hand-written version 1 file, and
 * the JSON round trip of waterfall instances. The first test writes the old table straight into
 * the file the builder opens, so the builder's first access runs the migrations on it.
 */
package com.weldedor.android.xmediator.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /** A version 1 file keeps its sessions through the four migrations and takes purchases and impressions after. */
    @Test
    public void sessionStatsMigrateFromTheFirstVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // The name must be the one the builder opens; any other name would start an empty database
        // and lose s1.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("xmediator_session_stats.db"), null);
        old.execSQL("CREATE TABLE `segmentation_session_stats` (`session_id` TEXT PRIMARY KEY NOT NULL, `start_time` INTEGER NOT NULL, `app_key` TEXT NOT NULL)");
        old.execSQL("INSERT INTO `segmentation_session_stats` VALUES ('s1', 10, 'key')");
        // The SQLite user version of 1 is what makes Room run the migrations from version 1
        // upward.
        old.setVersion(1);
        old.close();

        SessionStatsDatabase db = StorageKt.buildSessionStatsDatabase(context);
        assertEquals("s1", db.sessionStatsDao().sessions().get(0).getSessionId());
        db.purchaseDao().insert(new PurchaseEntity(0, "s1", "gems", 1.99, "EUR", 20));
        db.impressionDao().insert(new ImpressionEntity(0, "s1", "rewarded", "loomit_simulation", 0.02, null, 30));
        assertEquals("EUR", db.purchaseDao().purchases().get(0).getCurrency());
        assertNull(db.impressionDao().impressions().get(0).getAdSpace());
        // Four migrations starting from version 1 end at version 5.
        assertEquals(5, db.getOpenHelper().getReadableDatabase().getVersion());
        db.close();
    }

    /** A waterfall's instances come back from their stored JSON, a missing error as null. */
    @Test
    public void waterfallInstancesRoundTrip() {
        XMediatorConverter converter = new XMediatorConverter();
        InstanceEntity instance = converter.toInstances(converter.fromInstances(
                Collections.singletonList(new InstanceEntity("a", "net", 1.5, true, null)))).get(0);
        assertEquals("a", instance.getId());
        assertEquals(1.5, instance.getEcpm(), 0);
        assertNull(instance.getError());
    }
}
