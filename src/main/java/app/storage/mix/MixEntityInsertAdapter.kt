/*
 * Writes entity rows into one of four Room tables with INSERT OR REPLACE, and entityType, fixed at
 * construction, picks the table. b supplies the SQL for that table. bind copies one entity's
 * fields into the statement's numbered parameters in the same column order. insert runs bind and
 * then executeInsert once per element, all on a single statement.
 */
package app.storage.mix

import androidx.room.x_2
import com.evdatec.frequencysleep.data.local.AppDatabase_Impl
import sqlite.SqliteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MixEntityInsertAdapter : x_2 {
  // Selects the table: 0 channel states, 1 saved mixes, 2 mix channels, anything else user preferences
  @JvmField
  val entityType: Int

  public constructor(database: AppDatabase_Impl, entityType: Int) : super(database) {
    this.entityType = entityType
  }

  /**
   * Rows whose key already exists are replaced; entityType 3, or any value other than 0 to 2,
   * targets user_preferences.
   */
  public override fun b(): String =
      when (entityType) {
        0 -> "INSERT OR REPLACE INTO `channel_states` (`soundId`,`volume`,`enabled`) VALUES (?,?,?)"
        1 -> "INSERT OR REPLACE INTO `saved_mixes` (`id`,`name`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `mix_channels` (`mixId`,`soundId`,`volume`,`enabled`) VALUES (?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `user_preferences` (`id`,`lastTimerMinutes`,`masterVolume`) VALUES (?,?,?)"
      }

  /**
   * entity must match entityType or the cast throws ClassCastException; for example, type 2 given
   * a SavedMixEntity fails.
   */
  fun bind(statement: SqliteStatement, entity: Any?) {
    when (entityType) {
      0 -> {
        val channelState = entity as ChannelStateEntity
        statement.bindString(1, channelState.soundId)
        statement.bindDouble(2, channelState.volume.toDouble())
        // Booleans are stored as 1 or 0, and Float volumes are widened to Double.
        statement.bindLong(3, if (channelState.enabled) 1L else 0L)
      }
      1 -> {
        val mix = entity as SavedMixEntity
        statement.bindString(1, mix.id)
        statement.bindString(2, mix.name)
        statement.bindLong(3, mix.createdAt)
        statement.bindLong(4, mix.updatedAt)
      }
      2 -> {
        val mixChannel = entity as MixChannelEntity
        statement.bindString(1, mixChannel.mixId)
        statement.bindString(2, mixChannel.soundId)
        statement.bindDouble(3, mixChannel.volume.toDouble())
        statement.bindLong(4, if (mixChannel.enabled) 1L else 0L)
      }
      else -> {
        val preferences = entity as UserPreferencesEntity
        statement.bindLong(1, preferences.id.toLong())
        statement.bindLong(2, preferences.lastTimerMinutes.toLong())
        statement.bindDouble(3, preferences.masterVolume.toDouble())
      }
    }
  }

  fun insert(entities: Iterable<*>) {
    // One statement serves every element, so an empty iterable executes no insert.
    val statement = a()
    try {
      for (entity in entities) {
        bind(statement, entity)
        statement.executeInsert()
      }
    } finally {
      c(statement)
    }
  }
}
