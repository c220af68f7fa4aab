/*
 * Serves two roles, picked by constructor. Built with a configuration and a RoomDelegate, it is
 * the SQLite open-helper callback and forwards every lifecycle call to a RoomOpenHelper made from
 * them. Built with the database and a variant, it serves channel states and preferences. Its reads
 * are flows that run again on table writes, and its writes run in a transaction on the query
 * executor through a MixEntityInsertAdapter. Each constructor leaves the other role's lateinit
 * fields unset, so calling the other role's methods throws UninitializedPropertyAccessException.
 */
package roomsupport

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storage.mix.ChannelStateDao
import app.storage.mix.ChannelStateEntity
import app.storage.mix.MixEntityInsertAdapter
import app.storage.mix.PreferencesDao
import app.storage.mix.UserPreferencesEntity
import com.evdatec.frequencysleep.data.local.AppDatabase_Impl

/**
 * Passed as both the identity hash and the legacy hash, so RoomOpenHelper checks the hash stored
 * in the file against this string.
 */
private const val IDENTITY_HASH = "frequency_sleep_1"

/**
 * The open-helper callback (hands on to Room's RoomOpenHelper), or in variant 4 the channel-state
 * DAO and in variant 5 the preferences DAO.
 */
class MigrationCallback : SupportSQLiteOpenHelper.Callback, ChannelStateDao, PreferencesDao {
    private lateinit var roomHelper: RoomOpenHelper
    private lateinit var database: AppDatabase_Impl
    private lateinit var insertAdapter: MixEntityInsertAdapter

    /**
     * super(delegate.version) gives the open helper the version that decides whether onCreate or
     * onUpgrade runs.
     */
    constructor(config: DatabaseConfiguration, delegate: RoomDelegate) : super(delegate.version) {
        roomHelper = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
    }

    constructor(database: AppDatabase_Impl, variant: Int) : super(1) {
        this.database = database
        // Variant 4 selects adapter kind 0, and every other variant selects kind 3.
        insertAdapter = MixEntityInsertAdapter(database, if (variant == 4) 0 else 3)
    }

    /**
     * Each callback forwards unchanged, so table creation, migration and opening all follow
     * RoomOpenHelper and the delegate.
     */
    override fun onConfigure(db: SupportSQLiteDatabase) = roomHelper.onConfigure(db)

    override fun onCreate(db: SupportSQLiteDatabase) = roomHelper.onCreate(db)

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
        roomHelper.onUpgrade(db, oldVersion, newVersion)

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
        roomHelper.onDowngrade(db, oldVersion, newVersion)

    override fun onOpen(db: SupportSQLiteDatabase) = roomHelper.onOpen(db)

    /**
     * Re-reads every row whenever channel_states is written; the rows come back in no stated
     * order.
     */
    override fun observeAll() = database.observe("channel_states") {
        database.queryList("SELECT `soundId`, `volume`, `enabled` FROM `channel_states`", null) {
            // The constructor takes volume (column 1) first, which differs from the column order
            // of the select.
            ChannelStateEntity(it.getFloat(1), it.getString(0), it.getInt(2) != 0)
        }
    }

    /**
     * The delete and the insert share one transaction, so a failed insert also restores the
     * deleted rows, and an empty list leaves the table empty.
     */
    override suspend fun replaceAll(states: List<ChannelStateEntity>) = database.io {
        database.runInTransaction(Runnable {
            database.openHelper.writableDatabase.delete("channel_states", null, null)
            insertAdapter.insert(states)
        })
    }

    override fun observe() = database.observe("user_preferences") {
        // Takes the first row with no ORDER BY, and emits null when the table is empty.
        database.query("SELECT `id`, `lastTimerMinutes`, `masterVolume` FROM `user_preferences` LIMIT 1", null).use { cursor ->
            if (cursor.moveToFirst()) UserPreferencesEntity(cursor.getInt(0), cursor.getInt(1), cursor.getFloat(2)) else null
        }
    }

    /**
     * Inserts a one-element list through the same transactional path as insert.
     */
    override suspend fun upsert(preferences: UserPreferencesEntity) = insert(listOf(preferences))

    private suspend fun insert(entities: List<Any>) = database.io {
        database.runInTransaction(Runnable { insertAdapter.insert(entities) })
    }
}
