/*
 * Tells RoomOpenHelper how to create and drop the four tables of schema version 1, and hands each
 * opened connection back to the database. createAllTables uses IF NOT EXISTS, so running it
 * against an existing file keeps that file's data. onValidateSchema returns a valid result without
 * reading db.
 */
package roomsupport

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evdatec.frequencysleep.data.local.AppDatabase_Impl

/** The schema (version 1) of the entities in app.storage.mix. */
class RoomDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_mixes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite key allows one row per sound in each mix, so inserting the same soundId
        // twice for a mix conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mix_channels` (`mixId` TEXT NOT NULL, `soundId` TEXT NOT NULL, `volume` REAL NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`mixId`, `soundId`))")
        // The key allows one row per soundId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel_states` (`volume` REAL NOT NULL, `soundId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`soundId`))")
        // Keyed by id; observe reads only the first row, with LIMIT 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_preferences` (`id` INTEGER NOT NULL, `lastTimerMinutes` INTEGER NOT NULL, `masterVolume` REAL NOT NULL, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `saved_mixes`")
        db.execSQL("DROP TABLE IF EXISTS `mix_channels`")
        db.execSQL("DROP TABLE IF EXISTS `channel_states`")
        db.execSQL("DROP TABLE IF EXISTS `user_preferences`")
    }

    /**
     * Nothing is seeded after the tables are created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * AppDatabase.onOpen stores the connection and initializes the invalidation tracker that
     * observe registers with.
     */
    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpen(db)

    override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
}
