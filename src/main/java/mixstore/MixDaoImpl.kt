package mixstore

import app.storage.mix.MixChannelEntity
import app.storage.mix.MixDao
import app.storage.mix.MixEntityInsertAdapter
import app.storage.mix.SavedMixEntity
import com.evdatec.frequencysleep.data.local.AppDatabase_Impl
import roomsupport.io
import roomsupport.observe

class MixDaoImpl(private val database: AppDatabase_Impl) : MixDao {
    private val mixInsert = MixEntityInsertAdapter(database, 1)
    private val channelInsert = MixEntityInsertAdapter(database, 2)

    override fun observeMixes() = database.observe("saved_mixes") {
        database.query("SELECT `id`, `name`, `createdAt`, `updatedAt` FROM `saved_mixes` ORDER BY `name`", null).use { cursor ->
            List(cursor.count) {
                cursor.moveToNext()
                SavedMixEntity(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3))
            }
        }
    }

    override suspend fun insertMix(mix: SavedMixEntity, channels: List<MixChannelEntity>) = database.io {
        database.runInTransaction(Runnable {
            mixInsert.insert(listOf(mix))
            channelInsert.insert(channels)
        })
    }

    // rowid order keeps the channels in the order they were saved.
    override suspend fun channelsOf(mixId: String) = database.io {
        database.query("SELECT `soundId`, `volume`, `enabled` FROM `mix_channels` WHERE `mixId` = ? ORDER BY rowid", arrayOf(mixId)).use { cursor ->
            List(cursor.count) {
                cursor.moveToNext()
                MixChannelEntity(mixId, cursor.getString(0), cursor.getFloat(1), cursor.getInt(2) != 0)
            }
        }
    }

    override suspend fun deleteMix(mixId: String) = database.io {
        database.runInTransaction(Runnable {
            val db = database.openHelper.writableDatabase
            db.delete("mix_channels", "mixId = ?", arrayOf(mixId))
            db.delete("saved_mixes", "id = ?", arrayOf(mixId))
        })
    }
}
