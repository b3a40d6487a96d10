/*
 * The SDK's two Room databases, written by hand where Room's processor would generate code: the
 * entities, DAOs and their implementations, the open delegates with the schema, the session stats
 * migrations and the converters. XMediatorDatabase keeps the event viewer's data (waterfall results
 * and impression details); SessionStatsDatabase keeps the segmentation stats (sessions, purchases,
 * impressions). EventRecorder is where the SDK writes both.
 */
package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase_Impl
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// ---- XMediatorDatabase: waterfall_results, impression_details ----

class InstanceEntity(val id: String, val network: String, val ecpm: Double, val filled: Boolean, val error: String?)

/**
 * Rows are written without their id, so the default 0 is never stored: SQLite's AUTOINCREMENT
 * assigns it, and reads fill it back in. The instances list is kept in one TEXT column as JSON
 * through XMediatorConverter.
 */
class WaterfallResultEntity(
    val id: Long = 0,
    val waterfallId: String,
    val placementId: String,
    val adType: String,
    val timestamp: Long,
    val network: String?,
    val instances: List<InstanceEntity>,
)

/**
 * network and instanceId map to NOT NULL columns while adSpace may be null; the id is handled as
 * in WaterfallResultEntity.
 */
class ImpressionDetailEntity(
    val id: Long = 0,
    val waterfallId: String,
    val placementId: String,
    val adType: String,
    val adSpace: String?,
    val network: String,
    val instanceId: String,
    val revenue: Double,
    val timestamp: Long,
)

/** Turns a waterfall's instances into the JSON text stored in waterfall_results.instances. */
class XMediatorConverter {
    /**
     * org.json drops a key whose value is put as null, so an instance with no error is written
     * without an "error" key, for example {"id":"a","network":"n","ecpm":1.5,"filled":true}.
     */
    fun fromInstances(instances: List<InstanceEntity>): String = JSONArray(instances.map {
        JSONObject().put("id", it.id).put("network", it.network).put("ecpm", it.ecpm).put("filled", it.filled).put("error", it.error)
    }).toString()

    fun toInstances(json: String): List<InstanceEntity> = JSONArray(json).let { array ->
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            // optString gives an empty string for a missing key, so takeIf(has) turns an absent
            // "error" back into null and keeps it apart from an empty error text. getString,
            // getDouble and getBoolean throw JSONException when their key is missing.
            InstanceEntity(o.getString("id"), o.getString("network"), o.getDouble("ecpm"), o.getBoolean("filled"), o.optString("error").takeIf { o.has("error") })
        }
    }
}

/**
 * Both insert overloads return the new row id; the argument's type picks the table.
 */
interface WaterfallDao {
    fun insert(result: WaterfallResultEntity): Long
    fun insert(impression: ImpressionDetailEntity): Long
    fun waterfallResults(): List<WaterfallResultEntity>
    fun waterfallResult(waterfallId: String): WaterfallResultEntity?
    fun impressions(): List<ImpressionDetailEntity>
}

class WaterfallDaoImpl(private val db: RoomDatabase) : WaterfallDao {
    private val converter = XMediatorDatabase.converter

    /**
     * The id column is left out so SQLite numbers the row; instances are bound as the converter's
     * JSON text.
     */
    override fun insert(result: WaterfallResultEntity): Long = db.insert(
        "INSERT INTO `waterfall_results` (`waterfall_id`,`placement_id`,`ad_type`,`timestamp`,`network`,`instances`) VALUES (?,?,?,?,?,?)",
        result.waterfallId, result.placementId, result.adType, result.timestamp, result.network, converter.fromInstances(result.instances),
    )

    override fun insert(impression: ImpressionDetailEntity): Long = db.insert(
        "INSERT INTO `impression_details` (`waterfall_id`,`placement_id`,`ad_type`,`ad_space`,`network`,`instance_id`,`revenue`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)",
        impression.waterfallId, impression.placementId, impression.adType, impression.adSpace, impression.network,
        impression.instanceId, impression.revenue, impression.timestamp,
    )

    /**
     * Newest first; rows with the same timestamp fall back to the higher id, so the later insert
     * comes first.
     */
    override fun waterfallResults(): List<WaterfallResultEntity> =
        db.select("SELECT * FROM `waterfall_results` ORDER BY `timestamp` DESC, `id` DESC") { it.toWaterfallResult() }

    /**
     * waterfall_id has no unique constraint in the table, so this takes whichever matching row the
     * query returns first, or null when none matches.
     */
    override fun waterfallResult(waterfallId: String): WaterfallResultEntity? =
        db.select("SELECT * FROM `waterfall_results` WHERE `waterfall_id` = ?", waterfallId) { it.toWaterfallResult() }.firstOrNull()

    override fun impressions(): List<ImpressionDetailEntity> =
        db.select("SELECT * FROM `impression_details` ORDER BY `timestamp` DESC, `id` DESC") {
            // The !! reads follow the table's NOT NULL columns; only ad_space may come back null.
            ImpressionDetailEntity(
                it.long("id"), it.string("waterfall_id")!!, it.string("placement_id")!!, it.string("ad_type")!!,
                it.string("ad_space"), it.string("network")!!, it.string("instance_id")!!, it.double("revenue"), it.long("timestamp"),
            )
        }

    /**
     * Shared by both waterfall reads; the instances text is parsed with the same converter that
     * wrote it.
     */
    private fun Cursor.toWaterfallResult() = WaterfallResultEntity(
        long("id"), string("waterfall_id")!!, string("placement_id")!!, string("ad_type")!!, long("timestamp"),
        string("network"), converter.toInstances(string("instances")!!),
    )
}

/**
 * Room calls these hooks when it creates, opens or drops the version 1 file; both tables are made
 * in createAllTables.
 */
class XMediatorDatabaseOpenDelegate(private val impl: XMediatorDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `waterfall_results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `waterfall_id` TEXT NOT NULL, `placement_id` TEXT NOT NULL, `ad_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `network` TEXT, `instances` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `impression_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `waterfall_id` TEXT NOT NULL, `placement_id` TEXT NOT NULL, `ad_type` TEXT NOT NULL, `ad_space` TEXT, `network` TEXT NOT NULL, `instance_id` TEXT NOT NULL, `revenue` REAL NOT NULL, `timestamp` INTEGER NOT NULL)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `waterfall_results`")
        db.execSQL("DROP TABLE IF EXISTS `impression_details`")
        // The callbacks registered on the builder hear of the destructive migration only after
        // both tables are gone.
        XMediatorDatabase_Impl.getCallbacksForDropAllTables(impl)?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        XMediatorDatabase_Impl.getCallbacksForCreate(impl)?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The implementation gets the database handle before the invalidation tracker and the open
        // callbacks, which work through it.
        XMediatorDatabase_Impl.setDatabase(impl, db)
        XMediatorDatabase_Impl.initInvalidationTracker(impl, db)
        XMediatorDatabase_Impl.getCallbacksForOpen(impl)?.forEach { it.onOpen(db) }
    }

    /**
     * Reports the schema as valid without reading it, so the file opens whatever tables it holds.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}

// ---- SessionStatsDatabase: segmentation_session_stats, purchases, impressions ----

class SessionStatsEntity(val sessionId: String, val startTime: Long, val appKey: String)

/**
 * currency maps to a nullable column because rows written before version 4 got NULL when the
 * column was added.
 */
class PurchaseEntity(val id: Long = 0, val sessionId: String, val productId: String?, val price: Double, val currency: String?, val timestamp: Long)

/**
 * adType holds the stored text of an AdType; adSpace is null for rows from before version 5.
 */
class ImpressionEntity(val id: Long = 0, val sessionId: String, val adType: String, val network: String, val revenue: Double, val adSpace: String?, val timestamp: Long)

/** Turns an ad type into the text stored for it and back. */
class SessionStatsConverter {
    fun fromAdType(adType: AdType): String = adType.value
    /**
     * Text that matches no AdType gives null instead of throwing.
     */
    fun toAdType(value: String): AdType? = AdType.values().firstOrNull { it.value == value }
}

interface SessionStatsDao {
    fun insert(stats: SessionStatsEntity)
    fun sessions(): List<SessionStatsEntity>
}

interface PurchaseDao {
    fun insert(purchase: PurchaseEntity): Long
    fun purchases(): List<PurchaseEntity>
}

interface ImpressionDao {
    fun insert(impression: ImpressionEntity): Long
    fun impressions(): List<ImpressionEntity>
}

class SessionStatsDaoImpl(private val db: RoomDatabase) : SessionStatsDao {
    override fun insert(stats: SessionStatsEntity) {
        // session_id is the primary key and the statement is INSERT OR REPLACE, so recording the
        // same session id again overwrites its start time and app key instead of failing.
        db.insert("INSERT OR REPLACE INTO `segmentation_session_stats` (`session_id`,`start_time`,`app_key`) VALUES (?,?,?)", stats.sessionId, stats.startTime, stats.appKey)
    }

    /**
     * Oldest session first.
     */
    override fun sessions(): List<SessionStatsEntity> =
        db.select("SELECT * FROM `segmentation_session_stats` ORDER BY `start_time`") { SessionStatsEntity(it.string("session_id")!!, it.long("start_time"), it.string("app_key")!!) }
}

class PurchaseDaoImpl(private val db: RoomDatabase) : PurchaseDao {
    override fun insert(purchase: PurchaseEntity): Long = db.insert(
        "INSERT INTO `purchases` (`session_id`,`product_id`,`price`,`currency`,`timestamp`) VALUES (?,?,?,?,?)",
        purchase.sessionId, purchase.productId, purchase.price, purchase.currency, purchase.timestamp,
    )

    /**
     * In insert order, since the autoincrement id grows with each row.
     */
    override fun purchases(): List<PurchaseEntity> = db.select("SELECT * FROM `purchases` ORDER BY `id`") {
        PurchaseEntity(it.long("id"), it.string("session_id")!!, it.string("product_id"), it.double("price"), it.string("currency"), it.long("timestamp"))
    }
}

class ImpressionDaoImpl(private val db: RoomDatabase) : ImpressionDao {
    override fun insert(impression: ImpressionEntity): Long = db.insert(
        "INSERT INTO `impressions` (`session_id`,`ad_type`,`network`,`revenue`,`ad_space`,`timestamp`) VALUES (?,?,?,?,?,?)",
        impression.sessionId, impression.adType, impression.network, impression.revenue, impression.adSpace, impression.timestamp,
    )

    /**
     * In insert order; ad_type comes back as the stored text, not as an AdType.
     */
    override fun impressions(): List<ImpressionEntity> = db.select("SELECT * FROM `impressions` ORDER BY `id`") {
        ImpressionEntity(it.long("id"), it.string("session_id")!!, it.string("ad_type")!!, it.string("network")!!, it.double("revenue"), it.string("ad_space"), it.long("timestamp"))
    }
}

/**
 * The schema's history: version 1 held the sessions, 2 added purchases, 3 impressions, 4 the
 * purchase currency and 5 the impression's ad space.
 */
class SessionStatsFirstMigration : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps this harmless when the table is already there, which matters because
        // createAllTables also runs the migrations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `product_id` TEXT, `price` REAL NOT NULL, `timestamp` INTEGER NOT NULL)")
    }
}

class SessionStatsSecondMigration : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `impressions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT NOT NULL, `ad_type` TEXT NOT NULL, `network` TEXT NOT NULL, `revenue` REAL NOT NULL, `timestamp` INTEGER NOT NULL)")
    }
}

class SessionStatsThirdMigration : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite fills the new column with NULL for purchases already in the table.
        db.execSQL("ALTER TABLE `purchases` ADD COLUMN `currency` TEXT")
    }
}

class SessionStatsFourthMigration : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing impressions get NULL for ad_space.
        db.execSQL("ALTER TABLE `impressions` ADD COLUMN `ad_space` TEXT")
    }
}

/**
 * Room compares SESSION_STATS_VERSION with the version stored in the file to decide whether to
 * create the file or which registered migrations to run.
 */
class SessionStatsDatabaseOpenDelegate(private val impl: SessionStatsDatabase_Impl) : RoomOpenHelper.Delegate(SESSION_STATS_VERSION) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `segmentation_session_stats` (`session_id` TEXT PRIMARY KEY NOT NULL, `start_time` INTEGER NOT NULL, `app_key` TEXT NOT NULL)")
        // A new file gets only the version 1 table here, and then every migration in
        // SessionStatsDatabase.migrations runs over it, so later tables and columns come from the
        // same statements an upgrade uses.
        SessionStatsDatabase.migrations.forEach { it.migrate(db) }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `segmentation_session_stats`")
        db.execSQL("DROP TABLE IF EXISTS `purchases`")
        db.execSQL("DROP TABLE IF EXISTS `impressions`")
        // The drop callbacks run only after all three tables are gone.
        SessionStatsDatabase_Impl.getCallbacksForDropAllTables(impl)?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        SessionStatsDatabase_Impl.getCallbacksForCreate(impl)?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        SessionStatsDatabase_Impl.setDatabase(impl, db)
        SessionStatsDatabase_Impl.initInvalidationTracker(impl, db)
        // Open callbacks run after the implementation holds the database and its invalidation
        // tracker.
        SessionStatsDatabase_Impl.getCallbacksForOpen(impl)?.forEach { it.onOpen(db) }
    }

    /**
     * No table check is made; any file at the current version opens.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}

/**
 * Must equal the target of the last migration (4 to 5); Room throws when it finds no migration
 * path from a file's version to this one.
 */
const val SESSION_STATS_VERSION = 5

/**
 * Each call builds a new Room instance and also stores it in XMediatorDatabase.instance;
 * ServiceLocator builds it once through lazy. No migrations are added because its delegate is
 * still at version 1. allowMainThreadQueries stops Room from throwing when a query runs on the
 * main thread.
 */
fun buildXMediatorDatabase(context: Context): XMediatorDatabase =
    Room.databaseBuilder(context, XMediatorDatabase::class.java, "xmediator.db")
        .allowMainThreadQueries()
        .build()
        .also { XMediatorDatabase.instance = it }

/**
 * The migrations are registered so that a file at an older version is upgraded in place when Room
 * opens it.
 */
fun buildSessionStatsDatabase(context: Context): SessionStatsDatabase =
    Room.databaseBuilder(context, SessionStatsDatabase::class.java, "xmediator_session_stats.db")
        .addMigrations(*SessionStatsDatabase.migrations)
        .allowMainThreadQueries()
        .build()

/**
 * Binds args to the ? placeholders by position, starting at 1 as SQLite does. null, String, Double
 * and Long use their own bind calls, and anything else is bound as its toString() text. For
 * example, the purchase insert binds sessionId as text, price as a double and timestamp as a long.
 * The insert runs in a transaction and returns the new rowid, and use closes the statement
 * afterwards.
 */
private fun RoomDatabase.insert(sql: String, vararg args: Any?): Long {
    val statement = compileStatement(sql)
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> statement.bindNull(i + 1)
            is String -> statement.bindString(i + 1, arg)
            is Double -> statement.bindDouble(i + 1, arg)
            is Long -> statement.bindLong(i + 1, arg)
            else -> statement.bindString(i + 1, arg.toString())
        }
    }
    return statement.use { runInTransaction<Long> { it.executeInsert() } }
}

private fun <T> RoomDatabase.select(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
    query(SimpleSQLiteQuery(sql, args)).use { cursor -> generateSequence { if (cursor.moveToNext()) row(cursor) else null }.toList() }

/**
 * getColumnIndexOrThrow throws for a column the result lacks; only string maps SQL NULL to null.
 */
private fun Cursor.string(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
private fun Cursor.double(column: String): Double = getDouble(getColumnIndexOrThrow(column))

/**
 * Writes what the SDK does into the databases, one write after another off the main thread:
 * each session's start, each waterfall's outcome and each impression. The debugging suite's event
 * viewer reads the waterfall results and impression details back.
 */
class EventRecorder(private val database: Lazy<XMediatorDatabase>, private val sessionStats: Lazy<SessionStatsDatabase>) {
    // limitedParallelism(1) lets only one of these jobs run at a time on the IO pool, so two
    // writes never overlap.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    // Read when each record call builds its entity, before the job is queued, so a row keeps the
    // session that was current at the call.
    private val sessionId: String get() = ServiceLocator.adServer.sessionId

    /** The banner events a session had (shown, impression, click). */
    val events = java.util.concurrent.CopyOnWriteArrayList<String>()

    // Only adds to the in-memory list; nothing is written to a database. Readers of a
    // CopyOnWriteArrayList iterate a snapshot while others add.
    fun record(event: String) {
        events.add(event)
    }

    fun recordSession(appKey: String) {
        val stats = SessionStatsEntity(sessionId, System.currentTimeMillis(), appKey)
        // The session database is opened by the lazy inside the job on first use, off the calling
        // thread.
        scope.launch { sessionStats.value.sessionStatsDao().insert(stats) }
    }

    @Suppress("UNCHECKED_CAST")
    fun recordWaterfall(adType: AdType, placementId: String, waterfallId: String, instances: List<Map<String, Any?>>, loadResult: LoadResult) {
        // The timestamp is taken at the call, not when the queued write runs.
        val entity = WaterfallResultEntity(
            waterfallId = waterfallId, placementId = placementId, adType = adType.value, timestamp = System.currentTimeMillis(),
            network = loadResult.networkName,
            instances = loadResult.instanceResults.map { result ->
                val ecpm = instances.firstOrNull { it["id"] == result.id }?.get("ecpm") as? Number
                // The ecpm comes from the server's instance map with the same id; a missing map or
                // a non-number ecpm gives 0.0. For example, an instance {"id":"a","ecpm":2} yields
                // 2.0, and one with no ecpm yields 0.0.
                InstanceEntity(result.id, result.networkName, ecpm?.toDouble() ?: 0.0, result.filled, result.error)
            },
        )
        scope.launch { database.value.waterfallDao().insert(entity) }
    }

    fun recordImpression(adType: AdType, placementId: String, adSpace: String?, ad: LoadedAd, revenue: Double) {
        val now = System.currentTimeMillis()
        // Both rows share the same now, and the detail row is linked to its waterfall through the
        // waterfall id of the ad's load result.
        val detail = ImpressionDetailEntity(0, ad.loadResult.waterfallId, placementId, adType.value, adSpace, ad.networkName, ad.instanceId, revenue, now)
        val impression = ImpressionEntity(0, sessionId, SessionStatsDatabase.converter.fromAdType(adType), ad.networkName, revenue, adSpace, now)
        // The two inserts run in one job, detail first, each into its own database.
        scope.launch {
            database.value.waterfallDao().insert(detail)
            sessionStats.value.impressionDao().insert(impression)
        }
    }

    fun recordPurchase(productId: String?, price: Double, currency: String?) {
        val purchase = PurchaseEntity(0, sessionId, productId, price, currency, System.currentTimeMillis())
        scope.launch { sessionStats.value.purchaseDao().insert(purchase) }
    }
}
