/*
 * Declares the Room database behind session statistics. It exposes one DAO each for session stats,
 * purchases and impressions, and holds a shared converter and the list of schema migrations.
 */
package com.drabenex.xmediator.core.domain.segmentation.stats.repository.room;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.weldedor.android.xmediator.core.internal.ImpressionDao;
import com.weldedor.android.xmediator.core.internal.PurchaseDao;
import com.weldedor.android.xmediator.core.internal.SessionStatsConverter;
import com.weldedor.android.xmediator.core.internal.SessionStatsDao;
import com.weldedor.android.xmediator.core.internal.SessionStatsFirstMigration;
import com.weldedor.android.xmediator.core.internal.SessionStatsFourthMigration;
import com.weldedor.android.xmediator.core.internal.SessionStatsSecondMigration;
import com.weldedor.android.xmediator.core.internal.SessionStatsThirdMigration;

public abstract class SessionStatsDatabase extends RoomDatabase {
    public static final SessionStatsConverter converter = new SessionStatsConverter();

    /**
     * Lists the four manual migrations from first to fourth; Room picks which ones to run from
     * each migration's start and end versions, so an upgrade from an older version needs an
     * unbroken chain.
     */
    public static final Migration[] migrations = {
        new SessionStatsFirstMigration(),
        new SessionStatsSecondMigration(),
        new SessionStatsThirdMigration(),
        new SessionStatsFourthMigration()
    };

    public abstract SessionStatsDao sessionStatsDao();

    public abstract PurchaseDao purchaseDao();

    public abstract ImpressionDao impressionDao();
}
