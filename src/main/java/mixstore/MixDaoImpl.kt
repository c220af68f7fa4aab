/*
 * Implements MixDao on the Room database. The saved-mix list is a flow kept current through the
 * invalidation tracker. Writes and channel reads are suspend calls run on Room's query executor.
 * Inserting and deleting a mix each run in one transaction, so a failure in either write rolls
 * back both.
 */
package mixstore

import app.storage.mix.MixChannelEntity
import app.storage.mix.MixDao
import app.storage.mix.MixEntityInsertAdapter
import app.storage.mix.SavedMixEntity
import com.evdatec.frequencysleep.data.local.AppDatabase_Impl
import roomsupport.io
import roomsupport.observe
import roomsupport.queryList

class MixDaoImpl(private val database: AppDatabase_Impl) : MixDao {
    private val mixInsert = MixEntityInsertAdapter(database, 1)
    private val channelInsert = MixEntityInsertAdapter(database, 2)

    /**
     * The query runs again only when saved_mixes is written; a write to mix_channels alone does
     * not trigger it.
     */
    override fun observeMixes() = database.observe("saved_mixes") {
        // SQLite's default BINARY collation sorts by byte value, so "Zebra" comes before "apple".
        database.queryList("SELECT `id`, `name`, `createdAt`, `updatedAt` FROM `saved_mixes` ORDER BY `name`", null) {
            SavedMixEntity(it.getString(0), it.getString(1), it.getLong(2), it.getLong(3))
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
        database.queryList("SELECT `soundId`, `volume`, `enabled` FROM `mix_channels` WHERE `mixId` = ? ORDER BY rowid", arrayOf(mixId)) {
            // enabled is stored as an integer, and any nonzero value reads as true.
            MixChannelEntity(mixId, it.getString(0), it.getFloat(1), it.getInt(2) != 0)
        }
    }

    override suspend fun deleteMix(mixId: String) = database.io {
        database.runInTransaction(Runnable {
            val db = database.openHelper.writableDatabase
            // Channels are deleted before their mix row, and both deletes sit inside the same
            // transaction.
            db.delete("mix_channels", "mixId = ?", arrayOf(mixId))
            db.delete("saved_mixes", "id = ?", arrayOf(mixId))
        })
    }
}
