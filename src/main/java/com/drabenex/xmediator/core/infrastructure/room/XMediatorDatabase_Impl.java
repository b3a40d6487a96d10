/*
 * Implements the waterfall database on Room: an open helper built around a delegate that gets this
 * instance, invalidation tracking for the waterfall_results and impression_details tables, and a
 * lazily created DAO. Static helpers expose protected RoomDatabase members to code in other
 * packages.
 */
package com.drabenex.xmediator.core.infrastructure.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldedor.android.xmediator.core.internal.WaterfallDao;
import com.weldedor.android.xmediator.core.internal.WaterfallDaoImpl;
import com.weldedor.android.xmediator.core.internal.XMediatorDatabaseOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XMediatorDatabase_Impl extends XMediatorDatabase {
  // Volatile, so the unlocked read in waterfallDao sees a fully constructed DAO once it is
  // published.
  public volatile WaterfallDaoImpl _waterfallDao;

  // Exposes the RoomDatabase internals to the open helper delegate.
  public static List<? extends RoomDatabase.Callback> getCallbacksForDropAllTables(XMediatorDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbacksForCreate(XMediatorDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCallbacksForOpen(XMediatorDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives the delegate through table creation, opening and upgrades of the file
    // named by config.name.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new XMediatorDatabaseOpenDelegate(this), "8076848e50679fe2826e679ee79c8698", "3e0faaad785ea07a58f8a252743ea24c");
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
    // Tracks two tables; a table added to the schema must also be listed here and in
    // clearAllTables so that observers and clearing cover it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "waterfall_results","impression_details");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure in either one rolls back both when
      // endTransaction is reached without the success mark.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `waterfall_results`");
      _db.execSQL("DELETE FROM `impression_details`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves write-ahead log pages into the main file before VACUUM rebuilds
      // and shrinks it. VACUUM is skipped while an enclosing transaction is still open, because
      // SQLite refuses it there.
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
    // The single DAO needs no type converter instances.
    _typeConvertersMap.put(WaterfallDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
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

  // Sets the protected mDatabase field, which code in another package cannot write directly.
  public static void setDatabase(XMediatorDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(XMediatorDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  @Override
  public final WaterfallDao waterfallDao() {
    // Double-checked lazy creation: the second null test under the lock keeps racing threads from
    // creating two DAOs.
    if (_waterfallDao != null) {
      return _waterfallDao;
    } else {
      synchronized(this) {
        if(_waterfallDao == null) {
          _waterfallDao = new WaterfallDaoImpl(this);
        }
        return _waterfallDao;
      }
    }
  }
}
