/*
 * Implements the session stats database on Room. It builds the SQLite open helper around an open
 * delegate that receives this instance, registers the three tables with the invalidation tracker
 * and hands out one lazily created DAO per table. Static helpers expose protected RoomDatabase
 * members to code in other packages. clearAllTables empties all three tables in one transaction
 * and then compacts the file.
 */
package com.drabenex.xmediator.core.domain.segmentation.stats.repository.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldedor.android.xmediator.core.internal.ImpressionDao;
import com.weldedor.android.xmediator.core.internal.ImpressionDaoImpl;
import com.weldedor.android.xmediator.core.internal.PurchaseDao;
import com.weldedor.android.xmediator.core.internal.PurchaseDaoImpl;
import com.weldedor.android.xmediator.core.internal.SessionStatsDao;
import com.weldedor.android.xmediator.core.internal.SessionStatsDaoImpl;
import com.weldedor.android.xmediator.core.internal.SessionStatsDatabaseOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionStatsDatabase_Impl extends SessionStatsDatabase {
  // Each DAO field is volatile, so a reader outside the lock in the getters below sees a fully
  // built instance once another thread publishes it.
  public volatile SessionStatsDaoImpl _sessionStatsDao;

  public volatile PurchaseDaoImpl _purchaseDao;

  public volatile ImpressionDaoImpl _impressionDao;

  // Exposes the RoomDatabase internals to the open helper delegate.
  public static List<? extends RoomDatabase.Callback> getCallbacksForDropAllTables(SessionStatsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbacksForCreate(SessionStatsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbacksForOpen(SessionStatsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives the delegate, which gets this instance, when the file named by
    // config.name is created, opened or upgraded.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new SessionStatsDatabaseOpenDelegate(this), "f68ecef7fc4f64e161cd87fb61ab1528", "27e693b4c1348f859a2fdfe8dde6e909");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, and observers are notified only about these three
    // tables, so a new table must be added here as well as to clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "segmentation_session_stats","purchases","impressions");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, since the work below blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: if any of them fails, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `segmentation_session_stats`");
      _db.execSQL("DELETE FROM `purchases`");
      _db.execSQL("DELETE FROM `impressions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves the write-ahead log pages into the main file, and VACUUM then
      // shrinks it. SQLite refuses VACUUM inside a transaction, so it is skipped while a caller
      // still holds one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO maps to an empty list, so Room requires no type converter instances to be supplied
    // for them.
    _typeConvertersMap.put(SessionStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PurchaseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ImpressionDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migration specs or automatic migrations are declared, so both collections stay
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Writes the protected mDatabase field, which code in another package cannot set directly.
  public static void setDatabase(SessionStatsDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(SessionStatsDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final SessionStatsDao sessionStatsDao() {
    // Takes a fast path without locking once the DAO exists. The second null check inside the lock
    // stops two racing threads from each building an instance, so every caller shares one DAO.
    if (_sessionStatsDao != null) {
      return _sessionStatsDao;
    } else {
      synchronized(this) {
        if(_sessionStatsDao == null) {
          _sessionStatsDao = new SessionStatsDaoImpl(this);
        }
        return _sessionStatsDao;
      }
    }
  }

  @Override
  public final ImpressionDao impressionDao() {
    // Uses the same double-checked creation as sessionStatsDao, for impressions.
    if (_impressionDao != null) {
      return _impressionDao;
    } else {
      synchronized(this) {
        if(_impressionDao == null) {
          _impressionDao = new ImpressionDaoImpl(this);
        }
        return _impressionDao;
      }
    }
  }

  @Override
  public final PurchaseDao purchaseDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDaoImpl(this);
        }
        return _purchaseDao;
      }
    }
  }
}
