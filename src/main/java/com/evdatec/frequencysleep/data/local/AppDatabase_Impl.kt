/*
 * Implements the Room database on the frequency_sleep.db file and registers four tables with the
 * invalidation tracker. It clears those tables in one transaction and creates each DAO lazily on
 * first request. Each DAO field is volatile and is filled under a lock on the database, so
 * concurrent callers get the same instance. No type converters, auto-migration specs or
 * auto-migrations are declared.
 */
package com.evdatec.frequencysleep.data.local

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.storage.mix.ChannelStateDao
import app.storage.mix.MixDao
import app.storage.mix.PreferencesDao
import java.util.Collections
import mixstore.MixDaoImpl
import roomsupport.MigrationCallback
import roomsupport.RoomDelegate
import sqlite.SqliteOpenHelper
import sqliteframework.FrameworkOpenHelper

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  @Volatile
  private var _mixDao: MixDao? = null

  @Volatile
  private var _channelStateDao: ChannelStateDao? = null

  @Volatile
  private var _preferencesDao: PreferencesDao? = null

  public override fun createOpenHelper(config: DatabaseConfiguration): SqliteOpenHelper {
    // The delegate is bound to this database and passed, with the configuration, into the helper's
    // open callback.
    val _openCallback = MigrationCallback(config, RoomDelegate(this))
    val context: Context = config.context
    return FrameworkOpenHelper(context, "frequency_sleep.db", _openCallback)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // No shadow tables or views are registered, and the four listed table names are the ones
    // observers can watch.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "saved_mixes", "mix_channels",
        "channel_states", "user_preferences")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db = (super.openHelper as FrameworkOpenHelper).writableDatabase()
    try {
      super.beginTransaction()
      // Foreign key checks are deferred until commit, so the deletes can run in any order without
      // failing on rows that still reference each other.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `saved_mixes`")
      _db.execSQL("DELETE FROM `mix_channels`")
      _db.execSQL("DELETE FROM `channel_states`")
      _db.execSQL("DELETE FROM `user_preferences`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally after the transaction ends, so the write-ahead log is checkpointed
      // even when a delete throws. VACUUM only runs when no outer transaction is still open,
      // because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(MixDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(ChannelStateDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(PreferencesDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun mixDao(): MixDao {
    // The fast path reads the volatile field without locking. The second null check inside
    // synchronized stops two threads from both creating a DAO.
    _mixDao?.let { return it }
    synchronized(this) {
      if (_mixDao == null) {
        _mixDao = MixDaoImpl(this)
      }
      return _mixDao!!
    }
  }

  public override fun channelStateDao(): ChannelStateDao {
    _channelStateDao?.let { return it }
    synchronized(this) {
      if (_channelStateDao == null) {
        _channelStateDao = MigrationCallback(this, 4)
      }
      return _channelStateDao!!
    }
  }

  public override fun preferencesDao(): PreferencesDao {
    _preferencesDao?.let { return it }
    synchronized(this) {
      if (_preferencesDao == null) {
        _preferencesDao = MigrationCallback(this, 5)
      }
      return _preferencesDao!!
    }
  }
}
